/*
 * Builds the bottom bar binding from an inflated root. A static table maps six view ids to slots 1
 * to 6, mapBindings fills a seven-slot array with the root in slot 0, and the constructor hands
 * slots 1 to 6 to the base class. The dirty-flag methods share one lock and one flag word, and
 * with no bound variables a rebind only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

public class CheckoutBottomBarBindingImpl extends CheckoutBottomBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id, each value is the index in the bindings array where mapBindings stores
     * that view; for example, R.id.recycler lands in bindings[4].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.bottom_bar_layout, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.hide_button, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.skip_button, 5);
        sViewsWithIds.put(R.id.submit_button, 6);
    }

    public CheckoutBottomBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CheckoutBottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits are replaced; hasPendingBindings
            // then reports true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
