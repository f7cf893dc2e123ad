/*
 * Binds one cart row: a quantity picker included from another layout, text views, an icon, and
 * margins and visibilities driven by flags. Each setter stores a value, sets a dirty bit under the
 * lock, notifies observers and calls requestRebind. executeBindings then reads the bits and
 * updates only the views whose masks they hit. A full invalidation sets 0x10000, which every mask
 * includes, so it refreshes all views and fonts. The quantity picker has its own binding, which is
 * invalidated, checked and executed together with this one.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CartItemRowBinding extends OrderItemBinding  {

    /**
     * Sized for the 26 views of this layout; the static block registers one included layout under
     * the view at index 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout mboundView1;
    public final View mboundView16;

    static {
        // The quantity picker layout is included inside view 1 and takes view index 17, which the
        // constructor casts to the picker binding.
        sIncludes.setIncludes(1,
            new String[] {"checkout_quantity_picker"},
            new int[] {17},
            new int[] {R.layout.checkout_quantity_picker});
        // Views that have ids but no binding tag are found through this map, each at a fixed index
        // from 18 to 25 in the array mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_title_layout, 18);
        sViewsWithIds.put(R.id.options_layout, 19);
        sViewsWithIds.put(R.id.extralayout, 20);
        sViewsWithIds.put(R.id.make_it_a_meal_layout, 21);
        sViewsWithIds.put(R.id.rl_miam, 22);
        sViewsWithIds.put(R.id.iv_miam_applied, 23);
        sViewsWithIds.put(R.id.make_it_a_meal_remove, 24);
        sViewsWithIds.put(R.id.imageView2, 25);
    }

    public CartItemRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(java.lang.String Title) {
        // Writes the quantity field under bit 0x400; executeBindings reads that field as the first
        // value passed to ViewUtils.loadImage.
        this.quantity = Title;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setPrice(java.lang.String Price) {
        // Writes storeName under bit 0x2000; executeBindings passes it as the second loadImage
        // value.
        this.storeName = Price;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setCartItem(com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem CartItem) {
        // Bit 0x2 rebuilds the options text shown in subtitleText from this item and the storage.
        this.cartItem = CartItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean Editable) {
        // Writes isLoading under bit 0x20; executeBindings reads it as selected, which picks the
        // contentLayout and mboundView16 top margins.
        this.isLoading = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Writes isExpanded under bit 0x40; executeBindings reads it as available, which helps
        // decide contentLayout's visibility.
        this.isExpanded = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        // Writes isAvailable under bit 0x10; executeBindings reads it as expanded, which toggles
        // the quantity picker against the action text.
        this.isAvailable = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(371);
        super.requestRebind();
    }
    @Override
    public void setDescription(java.lang.String Description) {
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(410);
        super.requestRebind();
    }
    @Override
    public void setAvailable(boolean Available) {
        // Writes isSelected under bit 0x100; executeBindings reads it as itemSelected, which
        // affects the top margin of mboundView1.
        this.isSelected = Available;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(560);
        super.requestRebind();
    }
    @Override
    public void setStorage(com.gallavex.mobile.subwayapp03.model.storage.Storage Storage) {
        // Bit 0x200 rebuilds the options text, because getOptionsOnView takes the storage as
        // input.
        this.storage = Storage;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(585);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a setter that runs during this pass
        // keeps its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals below take their values from fields with different names: expanded from
        // isAvailable, selected from isLoading, available from isExpanded, itemSelected from
        // isSelected, price from quantity and subtitle from storeName.
        OrderFreshCartSummaryResponse.CartItem cartItem = this.cartItem;
        // No setter in this class writes isEditable.
        boolean editable = this.isEditable;
        boolean expanded = this.isAvailable;
        boolean selected = this.isLoading;
        boolean available = this.isExpanded;
        boolean itemSelected = this.isSelected;
        Storage storage = this.storage;
        String price = this.quantity;
        String subtitle = this.storeName;
        String description = this.description;
        // Built only when the cart item, the storage or a full invalidation is dirty and the item
        // is non-null. Otherwise it is null, and subtitleText is written under the same mask, so a
        // null item clears that text.
        String cartItemOptionsText = (dirtyFlags & 0x10202L) != 0L && cartItem != null ? cartItem.getOptionsOnView(storage) : null;
        // Zero equals View.VISIBLE and is used as contentLayout's shown state.
        int visible = 0;
        // Each dirty-flag bit marks a bound variable that changed since the last pass.
        long editableFlags = dirtyFlags & 0x10058L;
        // Bits ORed into the local copy record which branch ran; of them, only 0x8000000 and
        // 0x400000000 are tested again, and none overlaps a mask that guards a view update.
        boolean notEditable;
        if (editableFlags != 0L) {
            notEditable = !editable;
            if (editableFlags != 0L) {
                dirtyFlags |= notEditable ? 67108864L : 33554432L;
            }
        } else {
            notEditable = false;
        }
        long expandedFlags = dirtyFlags & 0x10010L;
        int quantityPickerVisibility;
        boolean notExpanded;
        int actionTextVisibility;
        if (expandedFlags != 0L) {
            if (expandedFlags != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            // For example, expanded=false gives picker GONE and action text VISIBLE; expanded=true
            // gives the reverse.
            quantityPickerVisibility = expanded ? View.VISIBLE : View.GONE;
            notExpanded = !expanded;
            if ((dirtyFlags & 0x10010L) != 0L) {
                if (notExpanded) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            actionTextVisibility = notExpanded ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, because the views are updated only under the same
            // 0x10010 mask.
            quantityPickerVisibility = View.VISIBLE;
            notExpanded = false;
            actionTextVisibility = View.VISIBLE;
        }
        // Holds a resource id, not a pixel size; the margins below come from getDimension, which
        // returns pixels.
        int zeroDp = R.dimen._0dp;
        long selectedFlags = dirtyFlags & 0x10020L;
        float mboundView16Margin;
        float contentLayoutMargin;
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                if (selected) {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x40000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x20000000L;
                }
            }
            Resources resources = mboundView16.getResources();
            // A true selected puts both margins at 0dp; false gives mboundView16 the _20dp size
            // and contentLayout the _15dp size.
            mboundView16Margin = selected ? resources.getDimension(R.dimen._0dp)
                    : resources.getDimension(R.dimen._20dp);
            contentLayoutMargin = this.contentLayout.getResources().getDimension(!selected ? R.dimen._15dp : zeroDp);
        } else {
            mboundView16Margin = 0.0F;
            contentLayoutMargin = 0.0F;
        }
        long itemSelectedFlags = dirtyFlags & 0x10120L;
        if (itemSelectedFlags != 0L && itemSelectedFlags != 0L) {
            if (itemSelected) {
                dirtyFlags |= 0x10000000L;
            } else {
                dirtyFlags |= 0x8000000L;
            }
        }
        if ((dirtyFlags & 0x8000000L) != 0L && (dirtyFlags & 0x10020L) != 0L) {
            if (selected) {
                dirtyFlags = dirtyFlags | 0x100000L | 0x40000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x80000L | 0x20000000L;
            }
        }
        // available keeps setSelected's value only when editable is false; otherwise it becomes
        // false. A true result sets bit 0x400000000, which triggers the recompute further down.
        long availableFlags = dirtyFlags & 0x10058L;
        if (availableFlags != 0L) {
            if (!notEditable) {
                available = false;
            }
            if (availableFlags != 0L) {
                dirtyFlags |= available ? 17179869184L : 8589934592L;
            }
        } else {
            available = false;
        }
        long paymentFlags = dirtyFlags & 0x10120L;
        float paymentLayoutMargin;
        if (paymentFlags != 0L) {
            // The payment margin counts the row as selected when either setEditable's or
            // setAvailable's value is true; this widening comes after the two margins above were
            // taken from setEditable's value alone.
            if (itemSelected) {
                selected = true;
            }
            if (paymentFlags != 0L) {
                dirtyFlags |= selected ? 16777216L : 8388608L;
            }
            // Both choices give pixels: 0dp when selected, the payment_button_margin_sides size
            // when not.
            paymentLayoutMargin = mboundView1.getResources()
                    .getDimension(selected ? R.dimen._0dp : R.dimen.payment_button_margin_sides);
        } else {
            paymentLayoutMargin = 0.0F;
        }
        // Runs when available came out true. It recomputes notExpanded from expanded, which
        // matters when only setSelected's bit is dirty and the expanded block above left
        // notExpanded false.
        if ((0x400000000L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x10010L) != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            notExpanded = !expanded;
            if ((dirtyFlags & 0x10010L) != 0L) {
                if (notExpanded) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        long contentFlags = dirtyFlags & 0x10058L;
        int contentLayoutVisibility;
        // contentLayout is visible only when available is true and expanded is false. Trace
        // editable=false, setSelected(true), setExpanded(false): notEditable true, available true,
        // bit 0x400000000 set, notExpanded true, so VISIBLE. Any other mix gives GONE.
        if (contentFlags != 0L) {
            if (!available) {
                notExpanded = false;
            }
            if (contentFlags != 0L) {
                dirtyFlags |= notExpanded ? 4194304L : 2097152L;
            }
            contentLayoutVisibility = !notExpanded ? View.GONE : visible;
        } else {
            contentLayoutVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x10010L) != 0L) {
            this.quantityPicker.getRoot().setVisibility(quantityPickerVisibility);
            this.actionText.setVisibility(actionTextVisibility);
        }
        // No setter raises 0x10000, so fonts are set only on a full invalidation.
        if ((dirtyFlags & 0x10000L) != 0) {
            app.util.FontUtils.applyFont(this.actionText, this.actionText.getResources().getString(R.string.graphik_medium));
            app.util.FontUtils.applyFont(this.boldText, this.boldText.getResources().getString(R.string.bold));
            app.util.FontUtils.applyFont(this.codeText, this.codeText.getResources().getString(R.string.graphik_regular));
            app.util.FontUtils.applyFont(this.descriptionText, this.descriptionText.getResources().getString(R.string.graphik_cond_medium));
            app.util.FontUtils.applyFont(this.nameText, this.nameText.getResources().getString(R.string.graphik_medium));
            app.util.FontUtils.applyFont(this.noteText, this.noteText.getResources().getString(R.string.book));
            app.util.FontUtils.applyFont(this.priceText, this.priceText.getResources().getString(R.string.graphik_medium));
            app.util.FontUtils.applyFont(this.quantityText, this.quantityText.getResources().getString(R.string.graphik_cond_medium));
            app.util.FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.graphik_regular));
            app.util.FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_medium));
            app.util.FontUtils.applyFont(this.totalText, this.totalText.getResources().getString(R.string.graphik_regular));
            app.util.FontUtils.applyFont(this.taxText, this.taxText.getResources().getString(R.string.graphik_regular));
        }
        if ((dirtyFlags & 0x10020L) != 0L) {
            // Top margins are set in pixels, as getDimension returned them.
            app.checkout.CartAdapter.setTopMargin(this.contentLayout, contentLayoutMargin);
            app.checkout.CartAdapter.setTopMargin(this.mboundView16, mboundView16Margin);
        }
        if ((dirtyFlags & 0x10058L) != 0L) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x12400L) != 0) {
            // Receives the values stored by setTitle and setPrice, and runs when either changes or
            // on a full invalidation.
            app.util.ViewUtils.loadImage(this.iconImage, price, subtitle);
        }
        if ((dirtyFlags & 0x10202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, cartItemOptionsText);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x10120L) != 0L) {
            app.checkout.CartAdapter.setTopMargin(this.mboundView1, paymentLayoutMargin);
        }
        // Runs the included picker's own pending bindings after this row's views are set.
        executeBindingsOn(this.quantityPicker);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work left in the included picker also counts as pending for this row.
        if (this.quantityPicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10000 is part of every mask in executeBindings, so
                // nothing earlier is lost and one pass refreshes every view.
                mDirtyFlags = 0x10000L;
        }
        this.quantityPicker.invalidateAll();
        requestRebind();
    }

    public CartItemRowBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 1 is the count of local observable fields given to ViewDataBinding; the other
        // arguments are views taken by index from the mapped array.
        super(bindingComponent, root, 1
                , (app.databinding.QuantityPickerBinding2) views[17]
                , (android.widget.TextView) views[6]
                , (android.widget.RelativeLayout) views[13]
                , (android.widget.ImageView) views[2]
                , (android.widget.LinearLayout) views[20]
                , (android.widget.ImageView) views[25]
                , (android.widget.TextView) views[7]
                , (android.widget.TextView) views[5]
                , (android.widget.TextView) views[4]
                , (android.widget.TextView) views[3]
                , (android.widget.RelativeLayout) views[18]
                , (android.widget.ImageView) views[23]
                , (android.widget.TextView) views[9]
                , (android.widget.RelativeLayout) views[21]
                , (android.widget.ImageView) views[24]
                , (android.widget.RelativeLayout) views[19]
                , (android.widget.RelativeLayout) views[22]
                , (android.widget.TextView) views[11]
                , (android.widget.TextView) views[10]
                , (android.widget.TextView) views[8]
                , (android.widget.TextView) views[12]
                , (android.widget.TextView) views[15]
                , (android.widget.TextView) views[14]
        );
        // Registers the picker as a child binding of this row.
        setContainedBinding(this.quantityPicker);
        // Clearing each bound view's tag after lookup frees the tag for other use; the binding
        // tags are needed only by mapBindings.
        this.actionText.setTag(null);
        this.contentLayout.setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.quantityText.setTag(null);
        this.descriptionText.setTag(null);
        this.priceText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) views[1];
        this.mboundView1.setTag(null);
        this.mboundView16 = (View) views[16];
        this.mboundView16.setTag(null);
        this.titleText.setTag(null);
        this.codeText.setTag(null);
        this.totalText.setTag(null);
        this.taxText.setTag(null);
        this.boldText.setTag(null);
        this.noteText.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLabel(java.lang.String Label) {
        // This and the setters below only store a value; they set no dirty bit and request no
        // rebind. Of their fields, executeBindings reads only storeName.
        this.label = Label;
    }

    @Override
    public void setCaption(java.lang.String Caption) {
        this.caption = Caption;
    }

    @Override
    public void setHeading(java.lang.String Heading) {
        this.heading = Heading;
    }

    @Override
    public void setHint(java.lang.String Hint) {
        this.hint = Hint;
    }

    @Override
    public void setStoreName(String storeName) {
        // Writes the field loadImage reads, but with no dirty bit, so the image picks it up only
        // on a later pass whose flags hit 0x12400.
        this.storeName = storeName;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
