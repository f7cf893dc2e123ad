/*
 * Binds a linear container with one text label; the only bound effect is setting the label's
 * regular font, done on the pass after invalidateAll sets bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

public class SingleTextBinding3 extends LinearTextBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is found by layout id; both slots come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public SingleTextBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 1 is set only by invalidateAll, so the font is reapplied once per full invalidation.
        if ((dirtyFlags & 1L) != 0L) {
            FontUtils.applyFont(this.label, this.label.getResources().getString(R.string.graphik_regular));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and requestRebind then schedules the pass that applies the
            // font.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public SingleTextBinding3(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Slot 0 is the container and slot 1 the label; the order must match the parent
        // constructor.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],
                (TextView) bindings[1]);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
