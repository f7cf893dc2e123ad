/*
 * Concrete AppBarRecyclerBinding for a screen with an app bar, a RecyclerView, a button and a
 * header text under a RelativeLayout. mapBindings fills five slots, with
 * category_description_container and parent_recycler found by id into slots 3 and 4. The
 * constructor then clears the tags, registers the root and calls invalidateAll, which marks bit 1.
 * The next executeBindings passes the bold and medium string resources to FontUtils.applyFont for
 * the button and the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

public class CategoryBinding extends AppBarRecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_description_container, 3);
        sViewsWithIds.put(R.id.parent_recycler, 4);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 1 before
     * requesting the first rebind.
     */
    public long mDirtyFlags = -1L;

    public CategoryBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public CategoryBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 0, (AppBarLayout) objects[3], (RelativeLayout) objects[0], (Button) objects[2], (RecyclerView) objects[4], (TextView) objects[1]);
        this.container.setTag(null);
        this.actionButton.setTag(null);
        this.headerText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 1, and 1 & 1 = 1, so the fonts are reapplied; a later
        // pass with nothing invalidated reads 0 and does nothing.
        if ((dirtyFlags & 1) != 0) {
            FontUtils.applyFont(this.actionButton, this.actionButton.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.headerText, this.headerText.getResources().getString(R.string.medium));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
