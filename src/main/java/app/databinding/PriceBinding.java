/*
 * Shows a purchase total as formatted currency in a summary layout. setTotal stores the amount,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll replaces all pending bits with
 * 0x4. executeBindings takes and clears the bits under the lock. It writes the formatted amount
 * when either bit is set, and applies fonts to the title and amount only for 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CurrencyFormatter;
import app.util.FontUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;

public class PriceBinding extends BaseSummaryBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_payment_type, 3);
    }

    public long mDirtyFlags;

    public PriceBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // The array has four slots because the highest slot any view uses is index 3.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSummary(PurchaseSummary summary) {
        mSummary = summary;
    }

    @Override
    public void setTotal(double total) {
        mTotal = total;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(461);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }

        double total = mTotal;
        String formattedTotal = null;

        // Mask 0x5 joins the total bit and the full-rebind bit. For example, after setTotal(12.5)
        // the bits are 0x1, so the amount text is reformatted. Because 0x1 & 0x4 is 0, the fonts
        // are left as they were.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            formattedTotal = CurrencyFormatter.formatAmountWithSymbol(total);
        }

        if ((dirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(summaryAmount, formattedTotal);
        }

        // 0x4 is only set by invalidateAll(), so fonts are applied on a full rebind
        if ((dirtyFlags & 0x4L) != 0x0L) {
            FontUtils.applyFont(summaryTitle, summaryTitle.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(summaryAmount, summaryAmount.getResources().getString(R.string.graphik_regular));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Slot 3 is filled through the id map, and slots 0 to 2 are read directly here. invalidateAll
     * then leaves only 0x4 pending, so the first pass sets the amount and both fonts.
     */
    public PriceBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[3], (TextView) bindings[1],
                (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.summaryTitle.setTag(null);
        this.summaryLayout.setTag(null);
        this.summaryAmount.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
