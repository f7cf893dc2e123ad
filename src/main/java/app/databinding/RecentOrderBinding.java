/*
 * Concrete binding for a recent-order card that adds only font handling to ProductItemBaseBinding.
 * Its single dirty bit is set by invalidateAll. executeBindings responds to it by applying the
 * font named by a string resource to subtitleView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;

public class RecentOrderBinding extends ProductItemBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Six views found by id go into slots 2 to 7; slots 0 and 1 are filled from tagged views.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.root1, 2);
        sViewsWithIds.put(R.id.recentOrderDetailsLayout, 3);
        sViewsWithIds.put(R.id.recent_order_state_layout, 4);
        sViewsWithIds.put(R.id.tvOrderAgain, 5);
        sViewsWithIds.put(R.id.fav_product_group_layout1, 6);
        sViewsWithIds.put(R.id.fav_product_group_layout2, 7);
    }

    public RecentOrderBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Eight slots: two tagged views plus the six id-mapped ones.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the font is applied on the first bind and after
        // each full invalidation, not on every rebind.
        if ((dirtyFlags & 1) != 0) {
            FontUtils.applyFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.graphik_cond_medium));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public RecentOrderBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The array is reordered for the superclass: slot 0 is cast to CardView, slots 1 and 5 to
        // TextView, and the rest to RelativeLayout.
        super(dataBindingComponent, view, 0, (RelativeLayout) objArr[6], (RelativeLayout) objArr[7], (CardView) objArr[0], (RelativeLayout) objArr[3], (RelativeLayout) objArr[4], (RelativeLayout) objArr[2], (TextView) objArr[5], (TextView) objArr[1]);
        this.mDirtyFlags = -1;
        this.cardView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
