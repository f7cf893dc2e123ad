/*
 * Binds a LinearLayout root and its one TextView, giving the text the regular font whenever dirty
 * bit 0x1 is set. mapBindings collects two slots, and the array constructor hands slot 1 to the
 * base class and keeps slot 0 as container, clears their tags and calls invalidateAll.
 * executeBindings copies and zeroes mDirtyFlags inside the lock before touching the view, so a
 * flag set during the pass is kept for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RegularTextLinearBinding extends RegularTextLinearBindingBase {
    public static final SparseIntArray sViewsWithIds = null;
    public static final IncludedLayouts sIncludes = null;
    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll replaces it with 0x1
     * before any pass runs; hasPendingBindings reports true for any nonzero value.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public RegularTextLinearBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((1L & dirtyFlags) != 0L) {
            FontUtils.applyFont(titleText, titleText.getResources().getString(R.string.graphik_regular));
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public RegularTextLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        this.titleText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
