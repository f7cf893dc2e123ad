/*
 * Abstract data-binding holder for a card with an image, a title, a subtitle and two buttons; it
 * only stores the inflated child views and binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardButtonsBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The two Buttons come first, primary then secondary, followed by the image, card, title and
     * subtitle; views of the same type are told apart only by position.
     */
    public CardButtonsBinding(Object bindingComponent, View view, int localFieldCount, Button button, Button button2, ImageView imageView2, CardView cardView2, TextView textView, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.imageView = imageView2;
        this.cardView = cardView2;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
