/*
 * Binds one checkout cart row. The constructor maps fourteen slots, hands twelve views plus the
 * included quantity-picker binding to the parent, and registers that picker as a contained
 * binding. Each setter stores its value, sets one dirty bit and requests a rebind: title 2,
 * subtitle 8, onSale 16, enabled 32, selected 128. invalidateAll sets 256, which every mask tested
 * in executeBindings contains, so it redoes every step. executeBindings derives stepper and image
 * visibility from onSale, and bottom padding from enabled. It also derives start padding from
 * enabled and selected together, reloads the badge from title and subtitle, and finally runs the
 * picker's own bindings.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.util.FontUtils;
import app.util.ViewUtils;

public class CheckoutCartItemBinding extends FreshCartItemBinding {

    /**
     * Describes the single included layout; filled in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    /**
     * Bits are title 2, subtitle 8, onSale 16, enabled 32, selected 128 and full refresh 256;
     * higher bits only note which branch a pass took.
     */
    public long mDirtyFlags = -1L;

	public CheckoutCartItemBinding(DataBindingComponent component, View root) {
        // Fourteen slots, indexed 0 to 13.
        this(component, root, mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }

    public CheckoutCartItemBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 1, (TextView)objects[5], (QuantityPickerBinding2)objects[10], (TextView)objects[9], (ImageView)objects[7], (LinearLayout)objects[12], (TextView)objects[4], (TextView)objects[6], (TextView)objects[3], (RelativeLayout)objects[1], (RelativeLayout)objects[8], (ImageView)objects[2], (RelativeLayout)objects[11]
            , (android.view.View) objects[13]
            );
        this.titleView.setTag((Object)null);
        // Makes the included picker a child of this binding so it is tracked along with this row.
        this.setContainedBinding(this.stepper);
        this.imageView.setTag((Object)null);
        this.quantityView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.totalView.setTag((Object)null);
        this.topLayout.setTag((Object)null);
        this.rootLayout = (LinearLayout)objects[0];
        this.rootLayout.setTag((Object)null);
        this.bottomLayout.setTag((Object)null);
        this.badgeView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Properties are read once, after the flags snapshot; a setter called later raises bits
        // for the next pass.
        String title = super.mTitle;
        String subtitle = super.mSubtitle;
        boolean onSale = super.mOnSale;
        boolean enabled = super.mEnabled;
        boolean selected = super.mSelected;
        int stepperVisibility = 0;
        long onSaleFlags = dirtyFlags & 0x110L;
        int imageVisibility;
        if (onSaleFlags != 0L) {
            if (onSaleFlags != 0L) {
                dirtyFlags |= onSale ? 1024L : 512L;
            }
            // Stepper and image always end up opposite. With onSale true, the image gets GONE and
            // the stepper VISIBLE. With onSale false, the stepper stays at its initial 0 (VISIBLE)
            // and moves to the image, while the stepper gets GONE.
            int onSaleVisibility = onSale ? View.VISIBLE : View.GONE;
            boolean invertOnSale = !onSale;
            if ((dirtyFlags & 0x110L) != 0L) {
                dirtyFlags |= invertOnSale ? 4096L : 2048L;
            }
            if (!invertOnSale) {
                stepperVisibility = View.GONE;
            }
            imageVisibility = stepperVisibility;
            stepperVisibility = onSaleVisibility;
        } else {
            // Not used on screen in this case, since the visibility step below shares the 0x110
            // mask.
            imageVisibility = View.VISIBLE;
        }

        // Bottom padding is the 20dp dimension when enabled and the 0dp dimension otherwise;
        // computed before the selected block below can change the local enabled.
        long enabledFlags = dirtyFlags & 0x120L;
        float enabledSpacing;
        if (enabledFlags != 0L) {
            if (enabledFlags != 0L) {
                if (enabled) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            Resources resources = this.topLayout.getResources();
            enabledSpacing = enabled ? resources.getDimension(R.dimen._20dp)
                    : resources.getDimension(R.dimen._0dp);
        } else {
            enabledSpacing = 0.0F;
        }

        long selectedFlags = dirtyFlags & 0x1a0L;
        if (selectedFlags != 0L && selectedFlags != 0L) {
            if (selected) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        }
        if ((dirtyFlags & 0x20000L) != 0L && (dirtyFlags & 0x120L) != 0L) {
            if (enabled) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        }

        // The local enabled is forced true when selected, so only an item neither enabled nor
        // selected gets payment_button_margin_sides as start padding; the bottom padding above has
        // already used the original value.
        long sideFlags = dirtyFlags & 0x1a0L;
        float sideSpacing;
        if (sideFlags != 0L) {
            // enabled or selected items get no side spacing
            if (selected) {
                enabled = true;
            }
            if (sideFlags != 0L) {
                dirtyFlags |= enabled ? 65536L : 32768L;
            }
            sideSpacing = enabled ? this.topLayout.getResources().getDimension(R.dimen._0dp)
                    : this.topLayout.getResources().getDimension(R.dimen.payment_button_margin_sides);
        } else {
            sideSpacing = 0.0F;
        }

        // Fonts, including the picker's label, are set only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0L) {
            FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.stepper.label, this.stepper.label.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.quantityView, this.quantityView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.totalView, this.totalView.getResources().getString(R.string.graphik_cond_medium));
        }

        if ((0x110L & dirtyFlags) != 0L) {
            this.stepper.getRoot().setVisibility(stepperVisibility);
            this.imageView.setVisibility(imageVisibility);
        }

        if ((0x120L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.topLayout, enabledSpacing);
        }

        if ((dirtyFlags & 0x1a0L) != 0L) {
            ViewBindingAdapter.setPaddingStart(this.topLayout, sideSpacing);
        }

        // 0x10a is 0x100, 0x8 and 0x2, so the badge reloads on a full refresh or when subtitle or
        // title changes; it is passed the two strings and a fallback drawable.
        if ((dirtyFlags & 0x10aL) != 0L) {
            ViewUtils.loadImageWithSize(this.badgeView, title, subtitle, R.drawable.photo_makeitameal);
        }

        // Runs any pending bindings of the included picker in the same pass, after this row's own.
        executeBindingsOn(this.stepper);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Also pending while the included picker still has work.
        return this.stepper.hasPendingBindings()?true:false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 256;
        }

        // Invalidates the picker too, so a full refresh covers both bindings.
        this.stepper.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setCartItem(OrderFreshCartSummaryResponse.CartItem cartItem) {
        // Only stores the item; no bit is set, no rebind is requested, and executeBindings does
        // not read it.
        this.cartItem = cartItem;

    }

    @Override
    public void setEnabled(boolean enabled) {
        // Value first, then bit 32 under the lock, then the property notice and rebind request;
        // the other setters follow the same order.
        this.mEnabled = enabled;
        synchronized(this) {
            this.mDirtyFlags |= 32;
        }
        this.notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            this.mDirtyFlags |= 128;
        }
        this.notifyPropertyChanged(560);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setOnSale(boolean onSale) {
        this.mOnSale = onSale;
        synchronized(this) {
            this.mDirtyFlags |= 16;
        }
        this.notifyPropertyChanged(371);
        super.requestRebind();
    }

	static {
        // Fourteen slots. The picker layout is included into slot 10, and the 8 given to
        // setIncludes is the slot of the view that encloses it.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sViewsWithIds = new SparseIntArray();
        String[] layouts = new String[]{"checkout_quantity_picker"};
        int[] indexes = new int[]{10};
        int[] layoutIds = new int[]{R.layout.checkout_quantity_picker};
        sIncludes.setIncludes(8, layouts, indexes, layoutIds);
        // Slots 11 to 13 are found by view id; the others come from tags or the include.
        sViewsWithIds.put(R.id.side_title_layout, 11);
        sViewsWithIds.put(R.id.extralayout, 12);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.price_view, 13);
	}


}
