/*
 * Describes the view structure of one cart entry. The constructor stores eighteen views and a
 * nested SearchFieldBinding in final fields. The abstract setters declare the variables a concrete
 * subclass binds into those views: a cart item, removable, checkout, stock and notes flags,
 * storage and a note. The public fields beside the setters hold those values for code that reads
 * them back, as isExpanded does. No binding logic runs here, so values reach the views only
 * through the subclass's setter implementations.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

public abstract class CartItemBinding3 extends ViewDataBinding {

    public final RelativeLayout rowLayout;

    public final LinearLayout detailsLayout;

    public final TextView quantityText;

    public final TextView totalText;

    /**
     * This is a child binding, not a view, so the search field's own views are reached through it
     * rather than directly.
     */
    public final SearchFieldBinding searchField;

    public final RelativeLayout notesLayout;

    public final TextView notesText;

    public final TextView inStockText;

    public final RelativeLayout storageLayout;

    public final TextView outOfStockText;

    public final ImageView favoriteIcon;

    public final TextView depositText;

    public final TextView discountText;

    public final ImageView removeIcon;

    public final TextView unitPriceText;

    public final TextView productNameText;

    public final TextView priceText;

    public final TextView optionsText;

    public final TextView comboText;

    /**
     * The parameter order differs from the field declarations above. Callers must follow this
     * signature, and a swapped pair of same-typed views would compile but bind the wrong views.
     */
    public CartItemBinding3(Object bindingComponent, View root, int localFieldCount, TextView depositText, ImageView favoriteIcon, TextView priceText, RelativeLayout rowLayout, LinearLayout detailsLayout, TextView quantityText, TextView totalText, TextView discountText, TextView unitPriceText, TextView productNameText, ImageView removeIcon, RelativeLayout notesLayout, RelativeLayout storageLayout, TextView inStockText, TextView outOfStockText, TextView notesText, SearchFieldBinding searchField,
            TextView optionsText, TextView comboText) {
        super(bindingComponent, root, localFieldCount);
        this.depositText = depositText;
        this.favoriteIcon = favoriteIcon;
        this.priceText = priceText;
        this.rowLayout = rowLayout;
        this.detailsLayout = detailsLayout;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.unitPriceText = unitPriceText;
        this.productNameText = productNameText;
        this.removeIcon = removeIcon;
        this.notesLayout = notesLayout;
        this.storageLayout = storageLayout;
        this.inStockText = inStockText;
        this.outOfStockText = outOfStockText;
        this.notesText = notesText;
        this.searchField = searchField;
        this.optionsText = optionsText;
        this.comboText = comboText;
    }
    public boolean removable;
    public abstract void setRemovable(boolean removable);

    /**
     * A reference field like this one stays null until setCartItem is called, as do storage and
     * note with their setters.
     */
    public OrderFreshCartSummaryResponse.CartItem cartItem;
    public abstract void setCartItem(OrderFreshCartSummaryResponse.CartItem cartItem);

    public boolean expanded;
    /**
     * Returns the field as it stands. This class declares no setter for expanded, so it reads
     * false unless something writes the public field directly.
     */
    public boolean isExpanded() {
        return expanded;
    }

    public boolean checkoutEnabled;
    public abstract void setCheckoutEnabled(boolean checkoutEnabled);

    public boolean inStock;
    public abstract void setInStock(boolean inStock);

    public boolean hasNotes;
    public abstract void setHasNotes(boolean hasNotes);

    /**
     * Unlike the other setters, this one has no matching field here, so the value is kept only if
     * the subclass stores it.
     */
    public abstract void setStorageVisible(boolean storageVisible);

    public Storage storage;
    public abstract void setStorage(Storage storage);

    public String note;
    public abstract void setNote(String note);

}
