/*
 * Binds a label row holding a ToggleButton, and its only binding work is applying the
 * graphik_regular font to labelView on a full invalidate. The constructor hands the three mapped
 * views to the superclass and calls invalidateAll, so the font is applied on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class EmailSwitchBinding extends ToggleSwitchBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is found by view id; slots 0 and 1 are cast below as the row layout and the
        // label.
        sViewsWithIds.put(R.id.emailSwitch, 2);
    }
    public long mDirtyFlags = -1L;

    public EmailSwitchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    public EmailSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ToggleButton) bindings[2]
            );
        this.labelView.setTag(null);
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; assigning it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only after invalidateAll has set 0x1. Nothing else here marks that bit, so later
        // passes change no view.
        if ((dirtyFlags & 0x1L) != 0) {

            FontUtils.applyFont(this.labelView, this.labelView.getResources().getString(R.string.graphik_regular));
        }
    }
}
