package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract binding for a header with a toolbar, an app bar, a button, four images and eight text
 * views, and no bound variables.
 */
public abstract class HeaderBindingBase extends androidx.databinding.ViewDataBinding {

    public final Button button;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    public final Toolbar toolbar;

    public final ImageView imageView;

    public final AppBarLayout appBarLayout;

    public final ImageView imageView2;

    public final TextView textView4;

    public final ImageView imageView3;

    public final TextView textView5;

    public final ImageView imageView4;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;

    /**
     * The superclass takes the first three arguments; each remaining view becomes a final field in
     * parameter order.
     */
    public HeaderBindingBase(Object obj, View view, int i, Button button, TextView textView, TextView textView2, TextView textView3, Toolbar toolbar, ImageView imageView, AppBarLayout appBarLayout, ImageView imageView2, TextView textView4, ImageView imageView3, TextView textView5, ImageView imageView4, TextView textView6, TextView textView7, TextView textView8) {
        super(obj, view, i);
        this.button = button;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.appBarLayout = appBarLayout;
        this.imageView2 = imageView2;
        this.textView4 = textView4;
        this.imageView3 = imageView3;
        this.textView5 = textView5;
        this.imageView4 = imageView4;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }
}
