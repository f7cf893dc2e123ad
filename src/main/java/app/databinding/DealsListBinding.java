/*
 * Binds a deals list screen whose views switch with a refresh state and a scroll offset. The
 * setters store a value, set bit 0x1 or 0x2 under the lock, notify observers and request a rebind.
 * executeBindings decides the empty layout's visibility from refreshing, and the list and locator
 * visibilities from whether the offset is positive. Fonts on five text views and the button are
 * set only on a full invalidation, which sets bit 0x8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DealsListBinding extends DealsListBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so a pass is pending until the constructor's invalidateAll
     * replaces the value with 0x8.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout locatorLayout;
    public final android.widget.TextView storeTitleView;
    public final android.widget.TextView storeNameView;

    static {
        // Views that have ids but no binding tag go to indices 9 to 15 of the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deals_list_appbarlayout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.store_card, 11);
        sViewsWithIds.put(R.id.store_selected_title, 12);
        sViewsWithIds.put(R.id.locator_view, 13);
        sViewsWithIds.put(R.id.overlay, 14);
        sViewsWithIds.put(R.id.bottom_divider, 15);
    }

    public DealsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public void setScrollOffset(int ScrollOffset) {
        // Bit 0x2 sets the list and locator visibilities from this offset.
        this.scrollOffset = ScrollOffset;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(boolean Refreshing) {
        // Bit 0x1 sets the empty layout's visibility.
        this.isRefreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a setter that runs during the
            // pass keeps its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean refreshing = this.isRefreshing;
        int scrollOffset = this.scrollOffset;
        // Stays VISIBLE unless the scroll mask is dirty, and it is applied only under that same
        // mask.
        int recyclerListVisibility = View.VISIBLE;
        long refreshingFlags = dirtyFlags & 0x9L;
        int emptyLayoutVisibility;
        if (refreshingFlags != 0L) {
            if (refreshingFlags != 0L) {
                dirtyFlags |= refreshing ? 0x80L : 0x40L;
            }
            // The empty layout hides while refreshing and shows otherwise.
            emptyLayoutVisibility = refreshing ? View.GONE : View.VISIBLE;
        } else {
            emptyLayoutVisibility = View.VISIBLE;
        }
        long scrollFlags = dirtyFlags & 0xaL;
        int locatorLayoutVisibility;
        if (scrollFlags != 0L) {
            // Only an offset above zero counts as scrolled. For example, 0 leaves the locator
            // VISIBLE and the list GONE, while 12 hides the locator and shows the list.
            boolean scrolled = scrollOffset > 0;
            if (scrollFlags != 0L) {
                if (scrolled) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x100L;
                }
            }
            locatorLayoutVisibility = scrolled ? View.GONE : View.VISIBLE;
            recyclerListVisibility = scrolled ? View.VISIBLE : View.GONE;
        } else {
            locatorLayoutVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerList.setVisibility(recyclerListVisibility);
            this.locatorLayout.setVisibility(locatorLayoutVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
        }
        // Only invalidateAll raises 0x8, so fonts are set once after each full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            app.util.FontUtils.applyFont(this.actionButton, this.actionButton.getResources().getString(R.string.graphik_cond_medium));
            app.util.FontUtils.applyFont(this.storeNameView, this.storeNameView.getResources().getString(R.string.graphik_regular));
            app.util.FontUtils.applyFont(this.storeTitleView, this.storeTitleView.getResources().getString(R.string.graphik_bold));
            app.util.FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.graphik_medium));
            app.util.FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_medium));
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
                // Assigns 0x8, which is part of both visibility masks and the font mask, so one
                // pass updates every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public DealsListBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero local observable fields; the views are taken by index from the mapped array.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) views[9]
                , (androidx.recyclerview.widget.RecyclerView) views[4]
                , (android.widget.RelativeLayout) views[3]
                , (android.view.View) views[13]
                , (android.view.View) views[14]
                , (android.widget.TextView) views[2]
                , (android.widget.TextView) views[1]
                , (android.widget.Button) views[8]
                , (androidx.cardview.widget.CardView) views[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) views[12]
                , (androidx.appcompat.widget.Toolbar) views[10]
            , (android.view.View) views[15]
        );
        this.recyclerList.setTag(null);
        this.emptyLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        this.locatorLayout = (android.widget.RelativeLayout) views[5];
        this.locatorLayout.setTag(null);
        this.storeTitleView = (android.widget.TextView) views[6];
        this.storeTitleView.setTag(null);
        this.storeNameView = (android.widget.TextView) views[7];
        this.storeNameView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCollapsed(boolean Collapsed) {
        // Stores the value only; no dirty bit is set, and executeBindings never reads isCollapsed.
        this.isCollapsed = Collapsed;
    }
}
