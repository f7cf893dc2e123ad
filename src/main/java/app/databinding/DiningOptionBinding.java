/*
 * Binds a five-slot layout that has no variables. mapBindings puts the root ConstraintLayout in
 * slot 0 and a text view in slot 1 by binding tag, and the radio group and two radio buttons in
 * slots 2 to 4 by id. The only binding is one font on the label, applied when the single dirty bit
 * 0x1 is set, as the constructor's invalidateAll does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class DiningOptionBinding extends RadioChoiceBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout mboundView0;

    static {
        // radio_to_go lands in slot 3 and radio_dine_in in slot 4, which the constructor passes to
        // the superclass in the order 2, 4, 3.
        sViewsWithIds.put(R.id.diningRadioGroup, 2);
        sViewsWithIds.put(R.id.radio_to_go, 3);
        sViewsWithIds.put(R.id.radio_dine_in, 4);
    }

    public DiningOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Only one bit exists, so invalidating means setting 0x1 and scheduling a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    public DiningOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root view from slot 0 is kept here because the superclass takes only slots 1 to 4.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Copies and clears the flags under the lock, so the label font is reapplied only after an
     * invalidation.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.label, this.label.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
