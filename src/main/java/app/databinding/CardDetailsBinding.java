/*
 * Keeps the views of a card layout as final fields, each set once in the constructor after the
 * binding component, root view and int count go to ViewDataBinding. Four string fields sit beside
 * the views, and no method here reads or writes them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CardDetailsBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView brandImage;
    public final android.widget.ImageView chipImage;
    public final RelativeLayout numberLayout;
    public final TextView numberText;
    public final TextView expiryText;
    public final android.widget.LinearLayout detailsLayout;

    public CardDetailsBinding(
            Object bindingComponent,
            View view,
            int bindingIndex,
            androidx.cardview.widget.CardView cardView,
            android.widget.ImageView brandImage,
            android.widget.ImageView chipImage,
            RelativeLayout numberLayout,
            TextView numberText,
            TextView expiryText,
            android.widget.LinearLayout detailsLayout) {
        // No argument is null-checked, so a null view passed here stays null for the life of the
        // binding.
        super(bindingComponent, view, bindingIndex);

        this.cardView = cardView;
        this.brandImage = brandImage;
        this.chipImage = chipImage;
        this.numberLayout = numberLayout;
        this.numberText = numberText;
        this.expiryText = expiryText;
        this.detailsLayout = detailsLayout;
    }

    /**
     * These strings start as null. Nothing in this class assigns them.
     */
    public String cardNumber;
    public String expiry;
    public String cvv;
    public String holderName;
}
