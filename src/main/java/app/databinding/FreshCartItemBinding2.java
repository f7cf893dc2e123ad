/*
 * Describes one cart row: eleven view references and one nested binding, all fixed at
 * construction, plus six bound values whose setters are left abstract. A subclass supplies the
 * views and decides how each setter refreshes them. isSelected is the only concrete accessor, and
 * it reads the stored field rather than any view state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import androidx.databinding.ViewDataBinding;

public abstract class FreshCartItemBinding2 extends ViewDataBinding {
    public final ImageView productImage;
    public final LinearLayout rowLayout;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView quantityText;
    public final ImageView removeIcon;
    public final RelativeLayout quantityLayout;
    public final RelativeLayout actionsLayout;
    public final TextView totalText;
    public final TextView discountText;
    public final TextView taxText;
    /**
     * priceDetails is the binding of an included layout, so its views and setters are reached
     * through that object, not through fields of this class.
     */
    public final SearchFieldBinding priceDetails;
    /**
     * These six fields hold the last bound values only if the subclass setters store them; the
     * abstract declarations here write nothing, so a subclass that skips the assignment leaves
     * them at their defaults (null or false).
     */
    public OrderFreshCartSummaryResponse.CartItem mCartItem;
    public boolean mSelected;
    public Storage mStorage;
    public String mImageUrl;
    public boolean mEditable;
    public boolean mShowQuantity;

    public FreshCartItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView productImage, LinearLayout rowLayout, TextView nameText, TextView priceText,
        TextView quantityText, ImageView removeIcon, RelativeLayout quantityLayout,
        RelativeLayout actionsLayout, TextView totalText, TextView discountText, TextView taxText,
        SearchFieldBinding priceDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.rowLayout = rowLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.removeIcon = removeIcon;
        this.quantityLayout = quantityLayout;
        this.actionsLayout = actionsLayout;
        this.totalText = totalText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.priceDetails = priceDetails;
    }
    public abstract void setCartItem(OrderFreshCartSummaryResponse.CartItem mCartItem);

    /**
     * This setter is named setSelectedState, but the field it pairs with is mSelected, which is
     * what isSelected returns.
     */
    public abstract void setSelectedState(boolean mSelected);

    public abstract void setStorage(Storage mStorage);

    public abstract void setImageUrl(String mImageUrl);

    public abstract void setEditable(boolean mEditable);

    public abstract void setShowQuantity(boolean mShowQuantity);

    /**
     * Returns the stored field directly, so it shows the last value given to setSelectedState only if
     * the subclass stores it.
     */
    public boolean isSelected() {
        return mSelected;
    }
}
