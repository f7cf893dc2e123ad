/*
 * Binds a quantity picker row made of two text views, a picker view and its layout, and binds no
 * values. Its only work is setting fonts on the label and price text. The constructor maps five
 * view slots and invalidateAll sets bit 0x1. executeBindings applies both fonts only when that bit
 * was set, so the fonts are set once per full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.order.productcarousel.views.CheckoutBlackQuantityPicker;

import app.util.FontUtils;

public class QuantityPickerBinding3 extends QuantityPickerBinding2 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // quantity_picker_layout and quantity_picker are found by id at slots 3 and 4.
        sViewsWithIds.put(R.id.quantity_picker_layout, 3);
        sViewsWithIds.put(R.id.quantity_picker, 4);
    }

    public final LinearLayout mQuantityPickerLayout;

    public QuantityPickerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root,
                5, sIncludes, sViewsWithIds));

    }
    public QuantityPickerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 0, the root LinearLayout, stays in this class; the other four slots go to the
        // parent in its parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (CheckoutBlackQuantityPicker) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.label.setTag(null);
        this.mQuantityPickerLayout = (android.widget.LinearLayout) bindings[0];
        this.mQuantityPickerLayout.setTag(null);
        this.priceView.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an invalidateAll made during the pass is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(label, label.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(priceView, priceView.getResources().getString(R.string.graphik_medium));
        }
    }
    // one bit per binding that still has to be applied
    public long mDirtyFlags = -1L;
}
