/*
 * Abstract data-binding base for a layout with two buttons, a checkbox, an image, two text views,
 * a linear layout and a card. A concrete subclass finds those views and passes them to the
 * constructor, which keeps each one as a final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class ChoiceBindingBase extends androidx.databinding.ViewDataBinding {

    public final Button button;

    public final Button button2;

    public final LinearLayout linearLayout;

    public final CheckBox checkBox;

    public final ImageView imageView;

    public final TextView textView;

    public final TextView textView2;

    public final CardView cardView;

    /**
     * Arguments are assigned to fields in the same order. Swapping two arguments of the same type,
     * such as button and button2, would still compile but would point each field at the other
     * view.
     */
    public ChoiceBindingBase(Object bindingComponent, View view, int localFieldCount, Button button, Button button2, LinearLayout linearLayout, CheckBox checkBox, ImageView imageView, TextView textView, TextView textView2, CardView cardView) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.button2 = button2;
        this.linearLayout = linearLayout;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
        this.cardView = cardView;
    }
}
