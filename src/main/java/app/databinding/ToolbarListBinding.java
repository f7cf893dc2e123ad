/*
 * Binds a store header with a toolbar: fixed fonts on six text views, and a container whose
 * visibility follows the items list and the refreshing flag. setItems and setRefreshing store the
 * value, set bit 0x4 or 0x8, notify observers and request a rebind. executeBindings clears the
 * bits under lock and recomputes the container only when mask 0x4c matches. setDismissible and
 * setExpanded store their argument and schedule nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.util.FontUtils;

public class ToolbarListBinding extends StoreHeaderBinding {
    public boolean isDismissible;
    public boolean isRefreshing;
    public List items;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Six views found by layout id fill slots 7 to 12.
        sViewsWithIds.put(R.id.toolbar_new, 7);
        sViewsWithIds.put(R.id.back_arrow, 8);
        sViewsWithIds.put(R.id.back_cross, 9);
        sViewsWithIds.put(R.id.icon_image_not_available, 10);
        sViewsWithIds.put(R.id.retry_button, 11);
        sViewsWithIds.put(R.id.help_button, 12);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x40.
     */
    public long mDirtyFlags = -1L;


    public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.isRefreshing = refreshing;
        synchronized (this) {
            // Bit 0x8 is part of mask 0x4c, so the container visibility is recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setItems(List items) {
        this.items = items;
        synchronized (this) {
            // Bit 0x4 is part of mask 0x4c as well.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(464);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        List items = null;
        boolean refreshing = false;

        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        items = this.items;
        refreshing = this.isRefreshing;

        int itemsGetSize = 0;
        boolean itemsGetSize_GREATER = false;
        int containerVisibilityGONE = View.GONE;
        int containerVisibilityVISIBLE = 0;

        if ((dirtyFlags & 0x4cL) != 0L) {
            // A null list counts as size 0, the same as an empty one.
            if (items != null) {
                itemsGetSize = items.size();

            }
            itemsGetSize_GREATER = itemsGetSize > 0;

            if ((dirtyFlags & 0x4cL) != 0L) {
                dirtyFlags |= itemsGetSize_GREATER ? 0x400L : 0x200L;

            }
        }

        if ((dirtyFlags & 0x4cL) != 0L) {
            // From here the local refreshing means hide: it is true when the list has entries or a
            // refresh is running.
            refreshing = itemsGetSize_GREATER ? true : refreshing;
            if ((dirtyFlags & 0x4cL) != 0L) {
                // These bits stay local; no later test reads them.
                dirtyFlags |= refreshing ? 0x100 : 0x80;
            }
            // For example, three items while not refreshing gives GONE, a null list while not
            // refreshing gives VISIBLE (0), and an empty list while refreshing gives GONE.
            containerVisibilityGONE = refreshing ? containerVisibilityGONE : containerVisibilityVISIBLE;
        }
        // Runs only on a full invalidation, since the fonts depend on no bound value.
        if ((dirtyFlags & 0x40L) != 0L) {
            FontUtils.applyFont(this.title, this.title.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.subtitle, this.subtitle.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.hours, this.hours.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.phone, this.phone.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.address, this.address.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.footer, this.footer.getResources().getString(R.string.graphik_cond_medium));
        }
        if ((dirtyFlags & 0x4cL) != 0L) {
            this.container.setVisibility(containerVisibilityGONE);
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
            // Assigns rather than ORs; 0x40 is in both masks, so the next pass reapplies the fonts
            // and the visibility.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Argument order must match the parent constructor; slots 7 to 12 are resolved by id, and
        // the others by binding tags.
        super(bindingComponent, root, 0,
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (TextView) bindings[6],
                (RelativeLayout) bindings[0],
                (ImageView) bindings[10],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (AppBarLayout) bindings[7],
                (TextView) bindings[1],
                (Button) bindings[11],
                (Button) bindings[12]);
        // Clears the binding tags on the views located by tag; the views found by id are left
        // alone.
        this.title.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.hours.setTag(null);
        this.phone.setTag(null);
        this.address.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // Comes last, so the pass it requests finds every field assigned.
        invalidateAll();
    }

    public void setDismissible(boolean dismissible) {
        // Stores only; it sets no dirty bit and requests no rebind.
        this.isDismissible = dismissible;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Writes the inherited mExpanded field directly, without scheduling a rebind.
        this.mExpanded = expanded;
    }
}
