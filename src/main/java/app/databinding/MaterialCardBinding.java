/*
 * Gives typed access to a card layout: a RelativeLayout root, an outer CardView, an inner
 * MaterialCardView, title, description and action labels, a content row and a LinearLayout footer.
 * It only stores view references.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding extends androidx.databinding.ViewDataBinding {

    public final RelativeLayout contentRow;

    public final RelativeLayout root;

    public final TextView actionLabel;

    public final TextView descriptionLabel;

    public final MaterialCardView innerCard;

    public final CardView outerCard;

    public final TextView titleLabel;

    public final LinearLayout footer;


    /**
     * The three TextViews are split by contentRow (title, then contentRow, description, action),
     * so callers must keep this order to avoid swapping labels.
     */
    public MaterialCardBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, CardView outerCard, MaterialCardView innerCard, TextView titleLabel, RelativeLayout contentRow, TextView descriptionLabel, TextView actionLabel, LinearLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.outerCard = outerCard;
        this.innerCard = innerCard;
        this.titleLabel = titleLabel;
        this.contentRow = contentRow;
        this.descriptionLabel = descriptionLabel;
        this.actionLabel = actionLabel;
        this.footer = footer;

    }

}
