/*
 * Binds a rewards section: a RelativeLayout root, three tagged text views, and a points layout,
 * rewards list layout and recycler view found by id. The constructor maps seven slots, passes six
 * of them to the superclass in a fixed order, clears the tags of the root and the three texts,
 * then requests a full rebind. executeBindings only styles the texts: a condensed medium font for
 * the title, bold for the header action and regular for the footer, all under the 0x2 bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RewardsBinding3 extends RecyclerSectionBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 6 come from these ids; slots 1 to 3 are the tagged text views.
        sViewsWithIds.put(R.id.pointsLayout, 4);
        sViewsWithIds.put(R.id.rewardsListLayout, 5);
        sViewsWithIds.put(R.id.myRewardsRecyclerView, 6);
    }
    public final android.widget.RelativeLayout mboundView0;

    public RewardsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public RewardsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.headerAction.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only one executeBindings checks, and only invalidateAll sets it,
                // since the binding has no variables.
                mDirtyFlags = 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The resource strings are read from each view's own Resources, so they follow the current
        // configuration.
        if ((dirtyFlags & 0x2L) != 0) {

            app.util.FontUtils.applyFont(this.title, this.title.getResources().getString(R.string.graphik_cond_medium));
            app.util.FontUtils.applyFont(this.headerAction, this.headerAction.getResources().getString(R.string.graphik_bold));
            app.util.FontUtils.applyFont(this.footerText, this.footerText.getResources().getString(R.string.graphik_regular));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
