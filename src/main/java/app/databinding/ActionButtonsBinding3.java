/*
 * Sets up the bound views of a layout with a RelativeLayout root, one TextView and two Buttons,
 * and gives each of the three child views its font. The one-argument constructor asks mapBindings
 * for four views. It passes them to the array constructor, which stores the views, clears their
 * tags and calls invalidateAll. That sets bit 0x1 and schedules executeBindings, which applies the
 * fonts once and clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionButtonsBinding3 extends DualButtonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings reports work until the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout mboundView0;

    public ActionButtonsBinding3(DataBindingComponent bindingComponent, View root) {
        // A null sIncludes and a null sViewsWithIds mean all four views are found by their binding
        // tags, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the object lock, so an invalidateAll from another
        // thread during a pass keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is only raised by invalidateAll, so fonts are set on the first pass and after
        // each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.FontUtils.applyFont(this.messageText, this.messageText.getResources().getString(R.string.graphik_bold));
            app.util.FontUtils.applyFont(this.primaryButton, this.primaryButton.getResources().getString(R.string.graphik_cond_medium));
            app.util.FontUtils.applyFont(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.graphik_cond_medium));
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

    public ActionButtonsBinding3(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (android.widget.Button) views[2]
                , (android.widget.Button) views[3]
                , (android.widget.TextView) views[1]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) views[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }
}
