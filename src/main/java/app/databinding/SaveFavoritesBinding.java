/*
 * Binds a layout whose root and three tagged views fill the image view, edit text and relative
 * layout fields inherited from SearchFieldBinding. The short constructor fills a four-slot array
 * with mapBindings; the array constructor casts slots 1 to 3 into the base constructor, clears
 * each view's tag, registers the binding on the root and calls invalidateAll. executeBindings only
 * resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout save_favorites: the views that SearchFieldBinding declares, each tagged in the layout, and the
 * root. No expression of this layout reads a variable, so the setters only store their values.
 */
public class SaveFavoritesBinding extends SearchFieldBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.View mboundView0;

    public SaveFavoritesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root, and slots 1 to 3 hold the views in the base constructor's
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SaveFavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view found at that slot, or construction fails with
        // ClassCastException; localFieldCount 0 means no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Drops the tags mapBindings matched on, now that each view is held in a field.
        this.saveButton.setTag(null);
        this.nameInput.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
