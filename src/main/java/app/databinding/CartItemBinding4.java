/*
 * Binds one cart line's data to its row views. Each setter stores a value, ORs in a dirty bit and
 * requests a rebind. executeBindings later snapshots and clears those bits under the object lock
 * and updates only the views whose bits are set. A full invalidation uses bit 0x200, which every
 * view-writing mask in executeBindings includes, so the first pass after construction sets every
 * view and applies fonts. The pass computes values in dependency order: item values and line
 * total, then stock, arrow and icon visibility, then all view writes, and finally the included
 * child binding's own pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.FontUtils;

/**
 * Uses the bound fields inherited from CartItemBinding3, such as cartItem, note, storage and the
 * boolean flags, and tracks its own dirty bits in mDirtyFlags.
 */
public class CartItemBinding4 extends CartItemBinding3 {
    /**
     * Written only by setExpanded and never read in executeBindings, so changing it does not alter
     * any view.
     */
    public boolean expandedState;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The binding array has 19 slots. Slot 6, the storage RelativeLayout, hosts an included
        // save_favorites layout whose binding is stored in slot 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(6
                , new String[]{"save_favorites"}
                , new int[]{14}
                , new int[]{R.layout.save_favorites});
        // Views that have ids but no bound expressions are mapped to slots 15 to 18, so
        // mapBindings still hands them to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 15);
        sViewsWithIds.put(R.id.item_name_layout, 16);
        sViewsWithIds.put(R.id.options_text, 17);
        sViewsWithIds.put(R.id.combo_text, 18);
    }

    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * Delegates to the three-argument constructor after mapBindings has walked the root and filled
     * a 19-element array with the views and the included binding.
     */
    public CartItemBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public CartItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot of the layout, otherwise
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (app.databinding.SearchFieldBinding) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
        );
        // Clears the tags that mapBindings used to locate each bound view.
        this.depositText.setTag(null);
        this.favoriteIcon.setTag(null);
        this.totalText.setTag(null);
        this.quantityText.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.unitPriceText.setTag(null);
        this.productNameText.setTag(null);
        this.removeIcon.setTag(null);
        this.notesLayout.setTag(null);
        this.storageLayout.setTag(null);
        this.inStockText.setTag(null);
        this.outOfStockText.setTag(null);
        this.notesText.setTag(null);
        // Registers the included binding as a child of this one; invalidateAll and
        // hasPendingBindings below also forward to it.
        setContainedBinding(searchField);
        setRootTag(root);
        // Schedules the first full bind; without it the row would show layout defaults until some
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x200 alone already selects every view-writing block
            // in executeBindings.
            mDirtyFlags = 0x200L;
        }
        // The child is invalidated separately because its views are driven by its own flags, not
        // by this binding's.
        searchField.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any local bit is set or while the included binding still
            // has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchField.hasPendingBindings()) {
        return true;
        }

        return false;
    }

    @Override
    public void setRemovable(boolean Removable) {

        // Stores the argument in the inherited inStock field, which drives depositText visibility
        // through bit 0x40.
        this.inStock = Removable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setCartItem(@Nullable OrderFreshCartSummaryResponse.CartItem CartItem) {

        // Bit 0x8 refreshes product name, favorite name, both prices and the options-based
        // visibility, and also feeds the favoriteIcon check.
        this.cartItem = CartItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setCheckoutEnabled(boolean CheckoutEnabled) {

        // Stores into expanded, which selects the arrow drawable and the notesLayout visibility
        // through bit 0x80.
        this.expanded = CheckoutEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }
    @Override
    public void setInStock(boolean InStock) {

        // Stores into checkoutEnabled, the first condition for showing favoriteIcon.
        this.checkoutEnabled = InStock;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }
    @Override
    public void setHasNotes(boolean HasNotes) {

        // Bit 0x20 is part of mask 0x23a, so changing hasNotes recomputes favoriteIcon visibility.
        this.hasNotes = HasNotes;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    @Override
    public void setNote(@Nullable String Note) {

        // The same note text is written to both discountText and unitPriceText under mask 0x204.
        this.note = Note;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(409);
        super.requestRebind();
    }
    @Override
    public void setStorage(@Nullable Storage Storage) {

        // Storage matters only through the options string and the bag-fee check, which is why 0x10
        // appears in masks 0x218 and 0x23a but not in 0x208.
        this.storage = Storage;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(585);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears in one locked step, so a setter called during this pass sets a
            // fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once so every branch below works on one consistent set of
        // values.
        boolean checkoutEnabled = this.checkoutEnabled;
        String note = this.note;
        OrderFreshCartSummaryResponse.CartItem cartItem = this.cartItem;
        Storage storage = this.storage;
        boolean hasNotes = this.hasNotes;
        boolean inStock = this.inStock;
        boolean expanded = this.expanded;

        // Bits above 0x200 are set only on the local copy and record which branch a condition
        // took, so later steps can test them. Here 0x200000 means checkout is enabled and 0x100000
        // that it is not.
        if ((dirtyFlags & 0x23aL) != 0) {
            if (checkoutEnabled) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
        }
        // Starts as GONE and only the expanded branch raises it to VISIBLE, so a collapsed row
        // hides notesLayout.
        int arrowContainerVisibility = View.GONE;
        String favoriteNameValue;
        double price;
        boolean hasCartItem;
        String singleItemPrice;
        int notesVisibility;
        int favoriteNameVisibility;
        String productName;

        // Mask 0x218 covers a full rebind, a new cart item or new storage.
        if ((dirtyFlags & 0x218L) != 0) {
            // Item values are re-read only when the item itself changed. A storage-only change
            // falls to the defaults below, but those are not written because the view writes are
            // also guarded by 0x208.
            if ((dirtyFlags & 0x208L) != 0) {
                if (cartItem != null) {
                    productName = cartItem.getProductName();
                    favoriteNameValue = cartItem.favoriteName;
                    price = cartItem.getLineItemPrice();
                }
                else {
                    price = 0.0;
                    favoriteNameValue = null;
                    productName = null;
                }
                // Bit 0x2000000 later gates the quantity multiplication, so a null item yields a
                // total of 0.0.
                hasCartItem = cartItem != null;
                if (hasCartItem) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
                boolean noFavoriteName = favoriteNameValue == null;
                dirtyFlags |= noFavoriteName ? 0x800000L : 0x400000L;
                favoriteNameVisibility = noFavoriteName ? View.GONE : View.VISIBLE;
                // The price is narrowed to float before formatting; a line price of 2.5 becomes
                // the single argument of order_details_single_item_price, which is shown in
                // notesText.
                singleItemPrice = String.format(notesText.getResources().getString(R.string.order_details_single_item_price), Float.valueOf((float) price));
            }
            else {
                price = 0.0;
                singleItemPrice = null;
                favoriteNameValue = null;
                productName = null;
                favoriteNameVisibility = View.VISIBLE;
                hasCartItem = false;
            }
            // A null item or an empty options string hides totalText; any non-empty options text
            // shows it.
            boolean optionsStorageIsEmpty = TextUtils.isEmpty(cartItem != null ? cartItem.getOptionsIfComboString(storage) : null);
            dirtyFlags |= optionsStorageIsEmpty ? 0x800L : 0x400L;
            notesVisibility = optionsStorageIsEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            price = 0.0;
            singleItemPrice = null;
            notesVisibility = View.VISIBLE;
            favoriteNameVisibility = View.VISIBLE;
            productName = null;
            favoriteNameValue = null;
            hasCartItem = false;
        }

        int stockVisibility;
        if ((dirtyFlags & 0x240L) != 0) {
            // Here inStock is the field set by setRemovable: true shows depositText, false removes
            // it with GONE.
            dirtyFlags |= inStock ? 0x8000000L : 0x4000000L;
            stockVisibility = inStock ? View.VISIBLE : View.GONE;
        }
        else {
            stockVisibility = View.VISIBLE;
        }

        Drawable arrowDrawable;
        if ((dirtyFlags & 0x280L) != 0) {
            if (expanded) {
                dirtyFlags |= 0x2000L | 0x20000L;
            }
            else {
                dirtyFlags |= 0x1000L | 0x10000L;
            }
            if (expanded) {
                arrowContainerVisibility = View.VISIBLE;
            }
            if (expanded) {
                // Expanded rows get the up arrow and collapsed rows the down arrow, both resolved
                // from removeIcon's context.
                arrowDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(removeIcon.getContext(), R.drawable.ic_arrow_up);
            }
            else {
                arrowDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(removeIcon.getContext(), R.drawable.ic_arrow_down);
            }
        }
        else {
            arrowDrawable = null;
            arrowContainerVisibility = View.VISIBLE;
        }

        double totalLinePrice;
        // Worked example: a line item price of 2.5 with quantity 3 gives a totalLinePrice of 7.5,
        // which is then formatted with the currency symbol for priceText.
        if ((dirtyFlags & 0x2000000L) != 0) {
            int cartItemGetQuantity;
            if (cartItem != null) {
                cartItemGetQuantity = cartItem.getQuantity();
            }
            else {
                cartItemGetQuantity = 0;
            }
            totalLinePrice = price * cartItemGetQuantity;
        }
        else {
            totalLinePrice = 0.0;
        }

        // the checkout icon is shown only for enabled items without notes that are not a bag fee
        boolean showCheckout;
        if ((dirtyFlags & 0x200000L) != 0) {
            showCheckout = !hasNotes;
        }
        else {
            showCheckout = false;
        }
        if ((dirtyFlags & 0x23aL) != 0) {
            if (!checkoutEnabled) {
                showCheckout = false;
            }
            if (showCheckout) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
        }
        else {
            showCheckout = false;
        }

        // When the item changes to null the total still gets formatted from 0.0 and written, so
        // clearing the item writes a zero total instead of keeping the old one.
        String totalPriceText = (dirtyFlags & 0x208L) != 0 ? CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.valueOf(hasCartItem ? totalLinePrice : 0.0))) : null;

        boolean notBagFeeItem;
        if ((dirtyFlags & 0x8000L) != 0) {
            // CartUtils is consulted only when bit 0x8000 shows the earlier checks passed, so
            // disabled rows and rows with notes never call it.
            notBagFeeItem = !CartUtils.isBagFeeItem(cartItem, storage, null);
        }
        else {
            notBagFeeItem = false;
        }
        int checkoutVisibility;
        if ((dirtyFlags & 0x23aL) != 0) {
            if (!showCheckout) {
                notBagFeeItem = false;
            }
            dirtyFlags |= notBagFeeItem ? 0x80000L : 0x40000L;
            // A hidden icon uses INVISIBLE rather than GONE, so it keeps its space in the row
            // layout.
            checkoutVisibility = !notBagFeeItem ? View.INVISIBLE : View.VISIBLE;
        }
        else {
            checkoutVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x240L) != 0) {
            this.depositText.setVisibility(stockVisibility);
        }
        // Fonts depend on no bound value, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            FontUtils.applyFont(this.depositText, this.depositText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.quantityText, this.quantityText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.priceText, this.priceText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.discountText, this.discountText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.unitPriceText, this.unitPriceText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.productNameText, this.productNameText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.inStockText, this.inStockText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.outOfStockText, this.outOfStockText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.notesText, this.notesText.getResources().getString(R.string.medium));
        }
        if ((dirtyFlags & 0x23aL) != 0) {
            this.favoriteIcon.setVisibility(checkoutVisibility);
        }
        if ((dirtyFlags & 0x218L) != 0) {
            this.totalText.setVisibility(notesVisibility);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, totalPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, productName);
            // inStockText shows the favorite name and is removed with GONE when that name is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inStockText, favoriteNameValue);
            this.inStockText.setVisibility(favoriteNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesText, singleItemPrice);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, note);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitPriceText, note);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // The arrow drawable and notesLayout visibility change together on the same bit.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.removeIcon, arrowDrawable);
            this.notesLayout.setVisibility(arrowContainerVisibility);
        }
        // Runs the child's pending bindings at the end of every pass, whatever the local flags
        // were.
        androidx.databinding.ViewDataBinding.executeBindingsOn(searchField);

    }

    public void setExpanded(boolean Expanded) {
        // Unlike the setters above, this sets no dirty bit and requests no rebind.
        this.expandedState = Expanded;
    }

    public boolean storageVisible;

    @Override
    public void setStorageVisible(boolean storageVisible) {
        // Only stored; nothing in this class reads storageVisible.
        this.storageVisible = storageVisible;
    }
}
