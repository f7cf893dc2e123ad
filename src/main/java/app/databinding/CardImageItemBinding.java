/*
 * Gives typed access to a card item made of a card, an image and a label; the three views come in
 * through the constructor and are stored as final fields, with no binding logic here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardImageItemBinding extends ViewDataBinding {

    public final CardView mCard;
    public final ImageView mImageView;
    public final TextView mLabel;

    public CardImageItemBinding(Object bindingComponent, View root, int localFieldCount,
                                CardView card, ImageView imageView, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.mCard = card;
        this.mImageView = imageView;
        this.mLabel = label;
    }

}
