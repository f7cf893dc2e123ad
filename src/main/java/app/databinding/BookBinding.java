/*
 * Applies one font to the single label of a LabelBinding layout, whose LinearLayout root sits in
 * slot 0 and whose label sits in slot 1. The only bound work is that font step. It runs on the
 * full pass that invalidateAll queues from the constructor; with no setters, later passes happen
 * only if invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;

public class BookBinding extends LabelBinding  {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With a null id map, mapBindings finds none of the views by id.
        sViewsWithIds = null;
    }
    public final LinearLayout rootLayout;

    public BookBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root, 1 for the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it covers the font step.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a concurrent
            // invalidateAll is either seen now or triggers its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The font name is read from the R.string.book resource through the label's own
            // resources.
            FontUtils.applyFont(this.label, this.label.getResources().getString(R.string.book));
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
