/*
 * Shows a single string in valueText. setValue stores it in the superclass, sets bit 0x1 and
 * requests a rebind, and executeBindings writes the text on bit 0x1 or the full-rebind bit 0x2.
 * The regular font is applied only on a full rebind, which invalidateAll triggers and the
 * constructor runs once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * PayPal Info View Binding Class
 */
public class PaypalInfoBinding extends StoreInfoBinding3 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;

        // cl_paypal, iv_info and iv_close are found by id into slots 2 to 4; slots 0 and 1 hold
        // the root layout and valueText.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cl_paypal, 2);
        VIEW_IDS.put(R.id.iv_info, 3);
        VIEW_IDS.put(R.id.iv_close, 4);
    }

    public PaypalInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setValue(String value) {
        super.mValue = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(465);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String value = super.mValue;

        // Mask 0x3 covers a new value or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, value);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                TextView textView = this.valueText;
                FontUtils.applyFont(textView, textView.getResources().getString(R.string.graphik_regular));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x2, which both masks in executeBindings include.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public PaypalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[2], //ViewId = cl_paypal
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[4], // ViewId = iv_close
                (ImageView) bindings[3], //ViewId = iv_info
                (TextView) bindings[1]);

        // Only the two tag-located views have their tags cleared; the id-mapped views keep theirs.
        this.bottomLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public long mDirtyFlags = -1;
}
