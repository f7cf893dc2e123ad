/*
 * Abstract binding base for a toolbar screen: an AppBarLayout with a Toolbar, two
 * ConstraintLayouts, a RecyclerView, a button, a text view and two images. The constructor stores
 * each view as a final field in declaration order. There are no binding variables or setters, so
 * the class only gives typed access to views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBindingBase extends androidx.databinding.ViewDataBinding {

    public final Button button;

    public final ConstraintLayout constraintLayout;

    public final ConstraintLayout constraintLayout2;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final TextView textView;

    public final AppBarLayout appBarLayout;

    public final Toolbar toolbar;

    public final ImageView imageView2;

    /**
     * Nine views follow the three standard ViewDataBinding arguments. The two ConstraintLayouts
     * and the two ImageViews must stay in order, or their fields swap.
     */
    public ToolbarBindingBase(Object bindingComponent, View view, int localFieldCount, Button button, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, RecyclerView recyclerView, TextView textView, AppBarLayout appBarLayout, Toolbar toolbar, ImageView imageView2) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.imageView2 = imageView2;
    }
}
