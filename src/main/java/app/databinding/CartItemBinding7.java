/*
 * Binds one cart item row. Setters store product strings, the cart item, storage and two flags,
 * each ORing its own bit into mDirtyFlags under the lock and requesting a rebind. executeBindings
 * snapshots and clears the bits, derives visibility for the quantity stepper, badge icon and check
 * container, loads an image into checkIcon and sets the options and note text, touching only views
 * whose mask is set. Bit 16384 comes from invalidateAll and is part of every mask. The included
 * quantity picker binding, kept as stepper, is executed after this row's views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.FontUtils;
import app.util.ViewUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

public class CartItemBinding7 extends FreshCartItemBinding3   {

    public static final IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    static {
        // The include sits inside the view at slot 11, and its checkout_quantity_picker binding is
        // stored in slot 15, which the constructor casts to QuantityPickerBinding2.
        INCLUDED_LAYOUTS = new IncludedLayouts(22);
        INCLUDED_LAYOUTS.setIncludes(11, new String[]{"checkout_quantity_picker"}, new int[]{15}, new int[]{R.layout.checkout_quantity_picker});
        // Slots 16 to 27 are found by view id, and all twelve are passed to the base constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.item_title_layout, 16);
        VIEWS_WITH_IDS.put(R.id.options_layout, 17);
        VIEWS_WITH_IDS.put(R.id.extralayout, 18);
        VIEWS_WITH_IDS.put(R.id.make_it_a_meal_layout, 19);
        VIEWS_WITH_IDS.put(R.id.iv_miam, 20);
        VIEWS_WITH_IDS.put(R.id.imageView2, 21);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.deposit_text, 22);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.edit_button, 23);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.remove_button, 24);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.promo_layout, 25);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.promo_text, 26);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.unavailable_text, 27);
    }

    public CartItemBinding7(DataBindingComponent bindingComponent, View root) {
        // 28 slots cover every index from 0 to 27 that the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    public CartItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observed fields the base class tracks. Each cast must match
        // the view type at its slot, or it throws ClassCastException.
        super(bindingComponent, root, 1, (TextView) bindings[5], (RelativeLayout) bindings[11], (QuantityPickerBinding2) bindings[15], (TextView) bindings[7], (ImageView) bindings[6], (RelativeLayout) bindings[12], (ImageView) bindings[1], (LinearLayout) bindings[18], (ImageView) bindings[21], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (RelativeLayout) bindings[16], (ImageView) bindings[20], (TextView) bindings[10], (CardView) bindings[19], (RelativeLayout) bindings[17], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        // All bits stay set only until invalidateAll below replaces them with 16384.
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.badgeContainer.setTag(null);
        // Registers stepper as a contained binding of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.stepper);
        this.discountText.setTag(null);
        this.badgeIcon.setTag(null);
        this.checkContainer.setTag(null);
        this.checkIcon.setTag(null);
        this.helperText.setTag(null);
        this.labelText.setTag(null);
        this.noteText.setTag(null);
        this.originalPriceText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.savingsText.setTag(null);
        this.titleText.setTag(null);
        this.totalText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setQuantityText(String QuantityText) {
        quantityText = QuantityText;
    }

    @Override
    public void setSelected(boolean hasDiscount) {
        hasDiscount = hasDiscount;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        imageUrl = imageUrl;
    }

    /**
     * Stores the value in productId and marks bit 512. productId and priceText are the two inputs
     * of the image load, which runs under mask 20992 = 16384 | 4096 | 512.
     */
    @Override
    public void setProductName(String productId) {
        this.productId = productId;
        synchronized(this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Stores the value in priceText and marks bit 4096, the other image-load bit.
     */
    @Override
    public void setProductId(String priceText) {
        this.priceText = priceText;
        synchronized(this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    /**
     * Bit 1024 reruns the options text. That text also depends on storage through bit 256, so its
     * mask is 17664 = 16384 | 1024 | 256.
     */
    @Override
    public void setCartItem(OrderFreshCartSummaryResponse.CartItem cartItem) {
        this.cartItem = cartItem;
        synchronized(this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    /**
     * Stores the value in removable and marks bit 64, which is part of mask 16472 = 16384 | 64 |
     * 16 | 8 that drives the check container's visibility.
     */
    @Override
    public void setEditing(boolean removable) {
        this.removable = removable;
        synchronized(this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }

    /**
     * Stores the value in selected and marks bit 16. That bit drives mask 16400 = 16384 | 16 for
     * the stepper and badge icon, and mask 16472 as well.
     */
    public void setRemovable(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(371);
        super.requestRebind();
    }

    /**
     * Stores the value in productName and marks bit 8192. Only the note text reads it, under mask
     * 24576 = 16384 | 8192.
     */
    @Override
    public void setPriceText(String productName) {
        this.productName = productName;
        synchronized(this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(410);
        super.requestRebind();
    }

    /**
     * Bit 256 makes the next pass recompute the options text, because getOptionsOnView takes
     * storage.
     */
    @Override
    public void setStorage(Storage storage) {
        this.storage = storage;
        synchronized(this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(585);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them in one locked step, so setters called
        // during the pass mark work for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each field is read once into a local: editing feeds test, selected drives the stepper
        // and badge, and removable drives the check container.
        boolean hasDiscount = this.editing;
        boolean hasMealAndImg = this.selected;
        boolean removable = this.removable;
        Storage storage = this.storage;
        String productId = this.productId;
        OrderFreshCartSummaryResponse.CartItem cartItem = this.cartItem;
        String priceText = this.priceText;
        String productName = this.productName;
        int i = 0;
        boolean test;
        // test is true when editing is false; outside mask 16472 it stays false.
        if ((dirtyFlags & 16472) != 0) {
            test = !hasDiscount;
            if ((dirtyFlags & 16472) != 0) {
                if (test) {
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 524288;
                }
            }
        } else {
            test = false;
        }
        boolean notSelected;
        int pickerVisibility;
        int unselectedIconVisibility;
        // Example: selected true gives the stepper VISIBLE and the badge icon GONE, and false
        // gives the reverse. The VISIBLE defaults in the else branch are never applied, because
        // both views are set only under this same mask.
        if ((dirtyFlags & 16400) != 0) {
            if ((dirtyFlags & 16400) != 0) {
                if (hasMealAndImg) {
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }
            pickerVisibility = hasMealAndImg ? View.VISIBLE : View.GONE;
            notSelected = !hasMealAndImg;
            if ((dirtyFlags & 16400) != 0) {
                if (notSelected) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            unselectedIconVisibility = notSelected ? View.VISIBLE : View.GONE;
        } else {
            notSelected = false;
            pickerVisibility = View.VISIBLE;
            unselectedIconVisibility = View.VISIBLE;
        }
        // The options text is computed only under mask 17664 with a non-null cartItem; a null
        // cartItem sets the helper text to null.
        String name = (dirtyFlags & 17664) != 0 && cartItem != null ? cartItem.getOptionsOnView(storage) : null;
        // removable is forced to false when editing is true, so after this block it holds !editing
        // && removable.
        if ((dirtyFlags & 16472) != 0) {
            if (!test) {
                removable = false;
            }
            if ((dirtyFlags & 16472) != 0) {
                if (removable) {
                    dirtyFlags |= 16777216;
                } else {
                    dirtyFlags |= 8388608;
                }
            }
        } else {
            removable = false;
        }
        // Needed when the pass came from bit 64 or 8 alone. The earlier block was skipped and left
        // notSelected false, so it is derived again here from selected.
        if ((dirtyFlags & 16777216) != 0) {
            if ((dirtyFlags & 16400) != 0) {
                if (hasMealAndImg) {
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }
            notSelected = !hasMealAndImg;
            if ((dirtyFlags & 16400) != 0) {
                if (notSelected) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
        }
        // The remove layout is only shown when not editing, removable and not selected.
        int removeLayoutVisibility;
        // Worked case: editing false, removable true and selected false give notSelected true and
        // visibility 0 (VISIBLE); every other combination gives 8 (GONE).
        if ((dirtyFlags & 16472) != 0) {
            if (!removable) {
                notSelected = false;
            }
            if ((dirtyFlags & 16472) != 0) {
                if (notSelected) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            removeLayoutVisibility = !notSelected ? 8 : i;
        } else {
            removeLayoutVisibility = View.VISIBLE;
        }
        // Fonts are applied only after invalidateAll, never on a single property change.
        if ((dirtyFlags & 16384) != 0) {
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.discountText, this.discountText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.helperText, this.helperText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.labelText, this.labelText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.noteText, this.noteText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.originalPriceText, this.originalPriceText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.savingsText, this.savingsText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.totalText, this.totalText.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.unitText, this.unitText.getResources().getString(R.string.book));
        }
        if ((dirtyFlags & 16400) != 0) {
            // The stepper is shown or hidden through its root view, so the whole included layout
            // changes together.
            this.stepper.getRoot().setVisibility(pickerVisibility);
            this.badgeIcon.setVisibility(unselectedIconVisibility);
        }
        if ((16472 & dirtyFlags) != 0) {
            this.checkContainer.setVisibility(removeLayoutVisibility);
        }
        if ((20992 & dirtyFlags) != 0) {
            // A change to productId or priceText passes both strings to
            // ViewUtils.loadImageWithPrefix for checkIcon.
            ViewUtils.loadImageWithPrefix(this.checkIcon, productId, priceText);
        }
        if ((dirtyFlags & 17664) != 0) {
            TextViewBindingAdapter.setText(this.helperText, name);
        }
        if ((dirtyFlags & 24576) != 0) {
            TextViewBindingAdapter.setText(this.noteText, productName);
        }
        // Runs the stepper's pending bindings on every pass, even when none of this row's masks
        // matched.
        executeBindingsOn(this.stepper);
    }

    /**
     * Reports pending work if this row has dirty bits or the stepper does. The stepper is checked
     * outside this row's lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.stepper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with 16384, which is in every mask, and invalidates the stepper too, so
     * both refresh fully on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16384;
        }
        this.stepper.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setHasDiscount(boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }


}
