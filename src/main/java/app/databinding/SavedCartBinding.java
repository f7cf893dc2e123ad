/*
 * Binds a saved cart item: a LinearLayout with title and subtitle TextViews, a CheckBox, two
 * ImageViews and a RecyclerView. Its only bound work is setting fonts on the checkbox, subtitle
 * and title. The one-argument constructor maps seven views, three of them through the id table
 * below. The array constructor stores them, clears the tags and calls invalidateAll, so the next
 * executeBindings applies the fonts once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SavedCartBinding extends SelectableItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set so a pass is pending until invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout containerLayout;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    static {
        // The two icons and the list have ids but no binding tag; this map places them at indices
        // 4 to 6 of the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_close, 4);
        sViewsWithIds.put(R.id.heart_icon, 5);
        sViewsWithIds.put(R.id.list_cart_items, 6);
    }

    public SavedCartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so an invalidation during the pass keeps
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll, so fonts are set once per full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.FontUtils.applyFont(this.selectCheckBox, this.selectCheckBox.getResources().getString(R.string.graphik_regular));
            app.util.FontUtils.applyFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.graphik_medium));
            app.util.FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.graphik_bold));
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public SavedCartBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero local observable fields; the CheckBox, icons and list are passed to the base
        // binding by index.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) views[3]
                , (android.widget.ImageView) views[5]
                , (android.widget.ImageView) views[4]
                , (androidx.recyclerview.widget.RecyclerView) views[6]
        );
        this.selectCheckBox.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) views[0];
        this.containerLayout.setTag(null);
        this.titleView = (android.widget.TextView) views[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) views[2];
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }
}
