/*
 * Binds a profile-and-preference layout through the superclass's view fields. Nothing here depends
 * on a variable, so the only work a bind does is set fonts on the two text views. The constructor
 * maps slots 3 to 8 by id and takes the root and two text views from slots 0 to 2. It then clears
 * their lookup tags and schedules the first bind, which runs with bit 0x1 and so applies the
 * fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

public class ProfilePreferenceBinding extends CartSummaryBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profilePrefrenceLayout, 3);
        sViewsWithIds.put(R.id.profileLayout, 4);
        sViewsWithIds.put(R.id.profile_underline, 5);
        sViewsWithIds.put(R.id.prefrenceLayout, 6);
        sViewsWithIds.put(R.id.preference_underline, 7);
        sViewsWithIds.put(R.id.profilePreferenceContainer, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ProfilePreferenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ProfilePreferenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first and slot 1 seventh because the arguments follow the superclass
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

        // Only invalidateAll sets bit 0x1, so fonts are applied just after construction and again
        // on later invalidateAll calls; any other bind finds the flags at 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.FontUtils.applyFont(this.totalText, this.totalText.getResources().getString(R.string.graphik_cond_medium));
            app.util.FontUtils.applyFont(this.noteText, this.noteText.getResources().getString(R.string.graphik_cond_medium));
        }
    }
}
