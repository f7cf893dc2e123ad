/*
 * Binds a recent-order card. An icon URL is loaded into the image in slot 1, the secondaryTitle
 * string goes to the expiryLabel view, the subtitle goes to the view held in the title field, and
 * fonts are set on a full rebind. The constructors build a 12-slot array in which five slots come
 * from id lookups, and they pass most views to DealCardBinding. executeBindings snapshots and
 * clears the dirty bits under a lock and updates a view only when its bit or the full-rebind bit
 * 0x40 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.util.FontUtils;
import app.util.ViewUtils;
import com.gallavex.mobile.emea.tuki.R;

public class RecentOrderItemBinding extends DealCardBinding {
    /**
     * Writing these fields sets no dirty bit. The views pick up new values only on a pass whose
     * flags include 0x4 for the icon, 0x10 for the subtitle, or the full-rebind bit 0x40.
     */
    public String iconUrl;
    public String subtitle;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids map to indexes 7 to 11 and are bound without tags. With index 0 to 6 for
        // tagged views, that gives the 12 slots passed to androidx.databinding.ViewDataBinding.w.
        sViewsWithIds.put(R.id.root1, 7);
        sViewsWithIds.put(R.id.recentOrderDetailsLayout, 8);
        sViewsWithIds.put(R.id.recent_order_state_layout, 9);
        sViewsWithIds.put(R.id.recent_order_cardview_main_layout, 10);
        sViewsWithIds.put(R.id.recentOrderNameLayout, 11);
    }

    // views
    public final android.widget.ImageView mboundView1;

    // one pending-change bit per variable; 0x40 requests a full rebind
    public long mDirtyFlags = -1L;

    public RecentOrderItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Asks for 12 slots, indexes 0 to 11. Slots 7 to 11 are filled through sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public RecentOrderItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 is the CardView root, which goes to the parent. Slot 1 is the image, kept here as
        // mboundView1.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.Button) bindings[5]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.expiryLabel.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.action.setTag(null);
        this.price.setTag(null);
        this.description.setTag(null);

        // The full-rebind bit set by invalidateAll makes the first pass load the icon, set both
        // texts and apply the fonts.
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String iconUrl = this.iconUrl;
        // This local holds the inherited secondaryTitle string, while this.title further down is a
        // view. The string is shown in expiryLabel, and the title view shows subtitle.
        final String title = this.secondaryTitle;
        final String subtitle = this.subtitle;

        if ((dirtyFlags & 0x44L) != 0) {
            ViewUtils.loadGlideImageOrClear(this.mboundView1, iconUrl);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryLabel, title);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            FontUtils.applyFont(this.expiryLabel, this.expiryLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.title, this.title.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.action, this.action.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.price, this.price.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.description, this.description.getResources().getString(R.string.graphik_cond_medium));
        }
        // Bit 0x10 or a full rebind puts the subtitle string into the view held in the title
        // field.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, subtitle);
        }
    }
}
