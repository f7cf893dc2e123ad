/*
 * Binds one tax row. setTax and setIsVisible store their value, set bit 0x1 or 0x2 under the lock,
 * notify observers and request a rebind. executeBindings then applies the pending bits to the
 * divider, the two text views and their fonts. invalidateAll sets 0x4, which every mask in
 * executeBindings includes, so the constructor's call fills every view on the first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import app.util.CurrencyFormatter;
import app.util.FontUtils;

public class TaxSummaryBinding extends TaxBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ids to map, mapBindings fills all four slots from tagged views, which the
     * constructor reads by index 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final RelativeLayout taxRow;

    public TaxSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setIsVisible(boolean IsVisible) {
        this.mIsActive = IsVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    public void setTax(OrderFreshCartSummaryResponse.Tax Tax) {
        this.mTax = Tax;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(593);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderFreshCartSummaryResponse.Tax tax = mTax;
        boolean isActive = mIsActive;
        String labelText = null;
        // The name is read only when the tax or a full invalidation is pending. A null tax yields
        // a null name, which leaves the label empty.
        String taxName = (dirtyFlags & 0x5L) != 0L && tax != null ? tax.getName() : null;
        int dividerVisibility = View.VISIBLE;
        long activeFlags = dirtyFlags & 0x7L;
        // Any pending bit in 0x7 adds 0x10 when active or 0x8 when not. One of the two is always
        // added, so the amount block below runs on every bind that has work.
        if (activeFlags != 0L) {
            if (activeFlags != 0L) {
                if (isActive) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= isActive ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0L && isActive) {
                dividerVisibility = View.GONE;
            }
        }
        String taxFormattedTaxAmount;
        String formattedPriceString;
        if ((dirtyFlags & 0x18L) != 0L) {
            if (tax != null) {
                taxFormattedTaxAmount = tax.getFormattedTaxAmount();
            } else {
                taxFormattedTaxAmount = null;
            }
            // Only the active case runs the amount through CurrencyFormatter. For example,
            // setIsVisible(true) gives dirty 0x2, then 0x52, so the divider goes GONE and mAmount
            // gets the formatted price, while mLabel is untouched because 0x5 is clear.
            formattedPriceString = (dirtyFlags & 0x10L) != 0L
                    ? CurrencyFormatter.formatPriceString(taxFormattedTaxAmount) : null;
        } else {
            taxFormattedTaxAmount = null;
            formattedPriceString = null;
        }
        long labelFlags = dirtyFlags & 0x7L;
        if (labelFlags != 0L) {
            // mAmount shows the amount and the label shows the tax name.
            labelText = isActive ? formattedPriceString : taxFormattedTaxAmount;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            this.mDivider.setVisibility(dividerVisibility);
        }
        if (labelFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAmount, labelText);
        }
        // Fonts are applied only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0L) {
            FontUtils.applyFont(this.mLabel, mLabel.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mAmount, mAmount.getResources().getString(R.string.graphik_regular));
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabel, taxName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than ORing. Because 0x4 sits in the 0x5, 0x6 and 0x7 masks, it
            // alone refreshes the name, divider, amount and fonts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public TaxSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDivider.setTag(null);
        // The root row is the only view stored in a field declared here; the other three go to the
        // parent constructor and are read back as mDivider, mLabel and mAmount.
        this.taxRow = (RelativeLayout) bindings[0];
        this.taxRow.setTag(null);
        this.mLabel.setTag(null);
        this.mAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
