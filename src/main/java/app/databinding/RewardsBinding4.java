/*
 * Binds a rewards layout whose only dynamic work is applying fonts to a button and a label. The
 * view tree is mapped into six slots: five go to RewardsBindingBase and slot 0 is kept here as
 * pageIndicatorLayout. executeBindings acts only on bit 0x1, which invalidateAll sets, so fonts
 * are applied on full rebinds alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.util.FontUtils;

public class RewardsBinding4 extends RewardsBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views with these ids fill slots 3 to 5; slots 0 to 2 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.rewards_pager, 3);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.reward_image, 4);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.page_indicator_layout, 5);
    }

    /**
     * Stays at -1 until the constructor's invalidateAll sets it to 0x1; it is read and written
     * under the object lock.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout pageIndicatorLayout;

    public RewardsBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RewardsBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[4]
                , (ViewPager) bindings[3]
        );
        this.boldButton.setTag(null);
        this.mediumLabel.setTag(null);
        // Slot 0 is kept here, separate from the slot 5 LinearLayout passed to the superclass.
        this.pageIndicatorLayout = (LinearLayout) bindings[0];
        this.pageIndicatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This class has no setters, so this block runs only after invalidateAll; each view reads
        // its font name from its own resources.
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.boldButton, this.boldButton.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.bold));
            FontUtils.applyFont(this.mediumLabel, this.mediumLabel.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
