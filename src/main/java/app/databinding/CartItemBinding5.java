/*
 * Binds one cart item to its row views. Each setter stores its value in the superclass, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits and
 * updates only the views whose inputs changed. Bits 0x2, 0x4, 0x8, 0x20 and 0x40 stand for
 * editable, cart item, storage, image URL and selected state, and 0x100 is the full-rebind bit set
 * by invalidateAll. Higher bits are set only on the local copy inside executeBindings, to record
 * which branch was taken. The included price-details binding is invalidated, checked for pending
 * work and executed together with this one.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.CurrencyFormatter;
import app.util.FontUtils;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binding for a cart item row.
 */
public class CartItemBinding5 extends FreshCartItemBinding2 {

    /**
     * Describes the one included layout: the view in binding slot 6 holds a save_favorites layout
     * whose binding goes to slot 10. The table covers 12 slots, the same count passed to
     * mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(6,
                new String[] {"save_favorites"},
                new int[] {10},
                new int[] { R.layout.save_favorites});

        // Views found by resource id rather than by binding tag; item_layout lands in slot 11.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.item_layout, 11);
    }

    /**
     * Collects the 12 views and the included binding under the inflated root into an array in slot
     * order, then hands it to the array constructor.
     */
    public CartItemBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    /**
     * Bit 0x4 drives the price, quantity, favorite-name and description updates in
     * executeBindings. It is set under the lock so it cannot be lost while executeBindings copies
     * and clears the flags.
     */
    @Override
    public void setCartItem(OrderFreshCartSummaryResponse.CartItem cartItem) {
        super.mCartItem = cartItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Bit 0x20 only affects the description text, which is rebuilt from the cart item options.
     */
    @Override
    public void setImageUrl(String imageUrl) {
        super.mImageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    /**
     * Bit 0x40 selects the expand arrow and the visibility of quantityLayout.
     */
    @Override
    public void setSelectedState(boolean selectedState) {
        super.mSelected = selectedState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    /**
     * Bit 0x2 controls productImage visibility and also feeds the description text.
     */
    @Override
    public void setEditable(boolean editable) {
        super.mEditable = editable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is only part of mask 0x12e, so a storage change rebuilds the description text and
     * nothing else.
     */
    @Override
    public void setStorage(Storage storage) {
        super.mStorage = storage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(585);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every input once, so all views in this pass are built from the same snapshot.
        boolean editable = super.mEditable;
        OrderFreshCartSummaryResponse.CartItem item = super.mCartItem;
        Storage storage = super.mStorage;
        String imageUrl = super.mImageUrl;
        boolean selectedState = super.mSelected;

        int imageVisibility = 0, quantityVisibility = 0, favoriteVisibility = 0, appearance_needed= 0;

        double lineItemPrice = 0;
        String favoriteName = null;
        String  description1 = null, cartItemDescription = null, totalPriceText = null, quantityFont = null;
        int quantity = 0;
        boolean multipleItems = false;

        // Mask 0x12e matches any of editable, cart item, storage, image URL or a full rebind.
        if ((dirtyFlags & 0x12eL) != 0) {
            if ((dirtyFlags & 0x102L) != 0) {
                if (editable) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // When editable is true, imageVisibility stays 0, which equals View.VISIBLE. Only
            // non-editable rows hide the image, and INVISIBLE keeps its space in the layout.
            if ((dirtyFlags & 0x102L) != 0) {
                if (!editable) {
                    imageVisibility = View.INVISIBLE;
                }
            }


            // With a null item the defaults stay: no favorite name, price 0 and quantity 0. The
            // quantity text then gets a null product name, and the total is a formatted zero.
            if ((dirtyFlags & 0x104L) != 0) {
                if (item != null) {
                    favoriteName = item.favoriteName;
                    lineItemPrice = item.getLineItemPrice();
                    quantity = item.getQuantity();
                }

                // Items without a favorite name get the medium font and hide the favorite name
                appearance_needed = (favoriteName == null) ? 1 : 0;
                // A quantity of 1 or 0 counts as a single item and shows just the product name.
                multipleItems = quantity > 1;

                if ((dirtyFlags & 0x104L) != 0) {
                    if (appearance_needed != 0) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                    }
                }

                if ((dirtyFlags & 0x104L) != 0) {
                    if (multipleItems) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                TextView quantityView = quantityText;
                quantityFont = quantityView.getResources().getString(appearance_needed != 0 ? R.string.graphik_medium : R.string.graphik_regular);

                favoriteVisibility = appearance_needed != 0  ? View.GONE : View.VISIBLE;

                // The price is cast to float for the single-item pattern. Example: a line price of
                // 2.5 and quantity 3 put 2.5 into taxText and a total formatted from 7.5 into
                // priceText.
                description1 = String.format(taxText.getResources().getString(R.string.order_details_single_item_price), (float) lineItemPrice);

                totalPriceText = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(lineItemPrice * quantity));
            }

            // Cart Item description text
            if (item != null) {
                // This depends on storage, image URL and editable as well as the item, so it is
                // recomputed on any bit of mask 0x12e. With a null item it stays null.
                cartItemDescription = item.getOptionsString(storage, imageUrl, editable);
            }
        }

        Drawable arrowDrawable = null;
        // Mask 0x140 is a selected-state change or a full rebind. Selected shows quantityLayout
        // with the up arrow; unselected hides it with GONE and shows the down arrow.
        if ((dirtyFlags & 0x140L) != 0) {
            if ((dirtyFlags & 0x140L) != 0) {
                if (selectedState) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
                }
            }
            if (selectedState) {
                quantityVisibility = View.VISIBLE;
            } else {
                quantityVisibility = View.GONE;
            }
            int drawable = selectedState ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down;
            arrowDrawable = AppCompatResources.getDrawable(removeIcon.getContext(), drawable);
        }

        String productName = null;
        String multipleItemsString = null;

        // Bits 0x800 and 0x1000 are set above only when mask 0x104 matched, so productName is
        // fetched only then. The multiple-items string is built only when the quantity is above 1.
        if ((dirtyFlags & 0x1800L) != 0) {
            if (item != null) {
                productName = item.getProductName();
            }

            if ((dirtyFlags & 0x1000L) != 0) {
                TextView basePriceTextView = quantityText;
                String priceText = basePriceTextView.getResources().getString(R.string.order_details_multiple_items);
                // Example: with quantity 3, the order_details_multiple_items pattern is filled
                // with the product name and 3.
                multipleItemsString = String.format(priceText, productName, quantity);
            }
        }


        String quantityString = null;
        if ((dirtyFlags & 0x104L) != 0) {
            // Evaluated under the same mask as the block that set multipleItems, so both come from
            // this pass.
            quantityString = multipleItems ? multipleItemsString : productName;
        }

        if ((dirtyFlags & 0x102L) != 0) {
            productImage.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x12eL) != 0) {
            TextViewBindingAdapter.setText(nameText, cartItemDescription);
        }
        // Only invalidateAll sets bit 0x100, so these fonts are applied on the first pass and
        // after each full invalidation, not on every setter call.
        if ((dirtyFlags & 0x100L) != 0) {
            TextView nameTextView = nameText;
            String string = nameTextView.getResources().getString(R.string.graphik_regular);
            FontUtils.applyFont(nameTextView, string);

            nameTextView = priceText;
            string = nameTextView.getResources().getString(R.string.medium);
            FontUtils.applyFont(nameTextView, string);

            nameTextView = totalText;
            string = nameTextView.getResources().getString(R.string.graphik_cond_medium);
            FontUtils.applyFont(nameTextView, string);

            nameTextView = discountText;
            string = nameTextView.getResources().getString(R.string.medium);
            FontUtils.applyFont(nameTextView, string);

            nameTextView = taxText;
            string = nameTextView.getResources().getString(R.string.medium);
            FontUtils.applyFont(nameTextView, string);
        }
        // Every value written here was computed in the 0x104 block above. This mask has to match
        // that block, or the views would receive the null and zero defaults.
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, totalPriceText);
            TextViewBindingAdapter.setText(quantityText, quantityString);
            FontUtils.applyFont(quantityText, quantityFont);
            TextViewBindingAdapter.setText(totalText, favoriteName);
            totalText.setVisibility(favoriteVisibility);
            TextViewBindingAdapter.setText(taxText, description1);
        }

        // Expand arrow and visibility of the expandable layout
        if ((dirtyFlags & 0x140L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(removeIcon, arrowDrawable);
            quantityLayout.setVisibility(quantityVisibility);
        }
        // Runs any pending bindings of the included price-details layout in the same pass.
        ViewDataBinding.executeBindingsOn(priceDetails);
    }

    /**
     * Reports pending work when this binding has a dirty bit or the included binding has pending
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (priceDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 0x100, which is part of every mask in executeBindings, so the next
     * pass refreshes every view and reapplies the fonts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        priceDetails.invalidateAll();
        requestRebind();
    }

    /**
     * Receives the views in slot order from mapBindings and passes them to the superclass; slot 10
     * holds the included binding rather than a view.
     */
    public CartItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                1,
                (ImageView) bindings[1],
                (LinearLayout) bindings[11], // ViewId = item_layout
                (TextView) bindings[9],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (ImageView) bindings[4],
                (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (SearchFieldBinding) bindings[10]);

        // Clears the tags of the tag-located views; item_layout, found by id, keeps its tag.
        this.productImage.setTag( null);
        this.nameText.setTag( null);
        this.priceText.setTag( null);
        this.quantityText.setTag( null);
        this.removeIcon.setTag( null);
        this.quantityLayout.setTag( null);
        this.actionsLayout.setTag( null);
        this.totalText.setTag( null);
        this.discountText.setTag( null);
        this.taxText.setTag( null);

        // Registers priceDetails as contained by this binding and links the root view to this
        // binding.
        setContainedBinding(this.priceDetails);
        setRootTag(root);

        // Replaces the initial -1 flags with the full-rebind bit, so the first pass fills every
        // view.
        invalidateAll();
    }

    @Override
    public void setShowQuantity(boolean showQuantity) {
        super.mShowQuantity = showQuantity;
    }

    /**
     * Starts at -1 until the constructor calls invalidateAll; every method here reads and writes
     * it inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
}
