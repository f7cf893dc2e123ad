/*
 * Binds a list item: title, price and note labels, a thumbnail and a container, plus name, code,
 * price and note strings and available and selected flags. Every value has an abstract setter, so
 * how it reaches a view is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * These values start null or false; nothing in this class reads them.
     */
    public String mItemName;

    public boolean mIsAvailable;

    public boolean mIsSelected;

    /**
     * There is no TextView here for the item code, so any use of it lies in the subclass.
     */
    public String mItemCode;

    public String mItemPrice;

    public final TextView titleLabel;

    public final ImageView thumbnail;

    public final LinearLayout container;

    public final TextView priceLabel;

    public abstract void setAvailable(boolean isAvailable);

    public String mItemNote;

    public final TextView noteLabel;


    /**
     * titleLabel, priceLabel and noteLabel are not adjacent, but all three are TextViews, so a
     * misplaced argument would still compile.
     */
    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleLabel, ImageView thumbnail, LinearLayout container, TextView priceLabel, TextView noteLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.thumbnail = thumbnail;
        this.container = container;
        this.priceLabel = priceLabel;
        this.noteLabel = noteLabel;

    }

    public abstract void setItemName(String itemName);

    public abstract void setSelected(boolean isSelected);

    public abstract void setItemCode(String itemCode);

    public abstract void setItemPrice(String itemPrice);

    public abstract void setItemNote(String itemNote);

}
