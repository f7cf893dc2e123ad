/*
 * Binds a layout of a LinearLayout root and one TextView, and gives that TextView a font named by
 * a string resource. The constructor maps the views and calls invalidateAll, which sets the only
 * dirty bit and requests a rebind. executeBindings later reads and clears the flags under the
 * lock, and applies the font when that bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

public class BookButtonBindingImpl extends SingleTextBinding {

    public static final SparseIntArray sViewsWithIds;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final LinearLayout root;

    // 0x1: full rebind
    public long mDirtyFlags = -1L;

    public BookButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a two-slot array: slot 0 is cast to the LinearLayout root and slot
        // 1 to the TextView passed to the superclass, so the layout must keep that order.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public BookButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                        , (TextView) bindings[1]
                );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        // Assigned rather than OR-ed, since bit 0x1 alone means a full rebind.
        synchronized (this) {
            mDirtyFlags = 1;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a flag set during this pass survives for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets bit 0x1, so the font is applied on the first bind and on later
        // full invalidations, not on every pass.
        if ((dirtyFlags & 0x1L) != 0) {
                FontUtils.applyFont(this.textView, this.textView.getResources().getString(R.string.book));
        }
    }
}
