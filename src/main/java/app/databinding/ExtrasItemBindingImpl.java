/*
 * Shows one extra from a cart summary as a title and a price line in a RelativeLayout row.
 * setExtrasListDetails stores the item, sets dirty bit 0x2 and requests a rebind; invalidateAll,
 * run by the constructor, sets bit 0x4. executeBindings reads and clears the flags under the lock,
 * rewrites both texts when either bit is set, and reapplies the regular font only for bit 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

public class ExtrasItemBindingImpl extends ExtrasItemBinding {
    /**
     * May be null; executeBindings then binds a null title and formats the price line with a null
     * argument.
     */
    public OrderFreshCartSummaryResponse.ExtrasListDetails mExtrasListDetails;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final RelativeLayout mboundView0;

    // 0x2: extras details changed, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public ExtrasItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root RelativeLayout, 1 the title TextView and 2 the subtitle
        // TextView, matching the casts in the next constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ExtrasItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                        , (TextView) bindings[1]
                        , (TextView) bindings[2]
                );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than OR-ing, so a pending 0x2 is dropped; nothing is lost because
            // bit 0x4 alone makes executeBindings redo both texts and the fonts.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setExtrasListDetails(OrderFreshCartSummaryResponse.ExtrasListDetails extrasListDetails) {
        this.mExtrasListDetails = extrasListDetails;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        // Observers are told of the change before the rebind is scheduled; the row itself updates
        // only when executeBindings runs.
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy so both getters below read the same object even if the field is replaced
        // mid-pass.
        OrderFreshCartSummaryResponse.ExtrasListDetails extrasListDetails = mExtrasListDetails;
        String extraName = null;
        String extraPriceText = null;

        // Mask 0x6 covers both bits. After only setExtrasListDetails, dirty is 0x2: 0x2 & 0x6 =
        // 0x2, so the texts are rebuilt, while 0x2 & 0x4 = 0, so the fonts are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
                String extraPrice = null;
                if (extrasListDetails != null) {
                    extraName = extrasListDetails.getExtraName();
                    extraPrice = extrasListDetails.getExtraPrice();
                }

                // The price string is formatted even when no details are set, so the subtitle is
                // always rewritten in these passes.
                extraPriceText = subtitleText.getResources().getString(R.string.checkout_extra_price, extraPrice);
        }

        // Repeats the 0x6 test so the values computed above are written only in the same passes
        // that computed them.
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, extraName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, extraPriceText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                FontUtils.applyFont(titleText, titleText.getResources().getString(R.string.graphik_regular));
                FontUtils.applyFont(subtitleText, subtitleText.getResources().getString(R.string.graphik_regular));
        }
    }
}
