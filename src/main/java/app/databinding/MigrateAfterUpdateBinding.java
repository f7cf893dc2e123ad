/*
 * mapBindings finds two views through the id table and puts them in slots 1 and 2, and the
 * constructor casts them into final fields; a layout whose view under either id has another type
 * fails with ClassCastException. Construction then tags the root with this binding and runs one
 * pass that only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

/**
 * Binding for layout migrate_after_update: it binds no variable; it holds its root, the logo and the
 * continue button (views with ids, no expressions).
 */
public class MigrateAfterUpdateBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.view.View mboundView0;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.Button continueButton;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here fix the array index each view lands in, read back into icon and
        // continueButton in the constructor.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.continue_button, 2);
    }

    public MigrateAfterUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, plus the two id-table views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MigrateAfterUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root's tag is cleared; these two views were found by id and have no binding
        // tag.
        this.icon = (android.widget.ImageView) bindings[1];
        this.continueButton = (android.widget.Button) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x1; executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
