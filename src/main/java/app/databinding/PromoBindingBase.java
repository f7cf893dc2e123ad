/*
 * Abstract binding base for a promo block with two images, two buttons, two text views and a
 * RelativeLayout, plus a String variable. setPromoCode is left abstract for the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class PromoBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * No code in this class reads or writes text, so it stays null until set.
     */
    public String text;

    public final ImageView imageView;

    public final Button button;

    public final Button button2;

    public final TextView textView;

    public final RelativeLayout relativeLayout;

    public final ImageView imageView2;

    public final TextView textView2;

    public PromoBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView imageView, Button button, Button button2, TextView textView, RelativeLayout relativeLayout, ImageView imageView2, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
        this.button = button;
        this.button2 = button2;
        this.textView = textView;
        this.relativeLayout = relativeLayout;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
    }

    public abstract void setPromoCode(String promoCode);
}
