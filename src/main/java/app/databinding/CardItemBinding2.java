/*
 * Abstract binding base for a card item with a label and a value text view; a concrete subclass
 * implements the three setters, and the card, label and value views are stored here from the
 * constructor.
 */
package app.databinding;

import android.view.View;

public abstract class CardItemBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.cardview.widget.CardView mCard;
    public final android.widget.TextView mLabel;
    public final android.widget.TextView mValue;
    // variables
    public String mTitle;
    public boolean mSelected;
    public String mDescription;

    public CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , android.widget.TextView label
        , android.widget.TextView value
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCard = card;
        this.mLabel = label;
        this.mValue = value;
    }
    public abstract void setSelected(boolean Selected);
    public abstract void setTitle(String Title);
    public abstract void setSubtitle(String Subtitle);
}
