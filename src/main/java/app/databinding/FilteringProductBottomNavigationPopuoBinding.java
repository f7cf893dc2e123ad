/*
 * Binds a list popup layout whose five tagged children fill the message, RecyclerView, empty-state
 * and loading fields inherited from ListBinding. mapBindings collects the root and those children
 * into a six-slot array by tag. The constructor casts each slot in the parent's parameter order,
 * clears every tag and registers the binding on the root. One dirty bit is set by invalidateAll
 * and cleared by executeBindings, which updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout filtering_product_bottom_navigation_popuo: the views that ListBinding declares, each tagged in the layout, and the
 * root. No expression of this layout reads a variable, so the setters only store their values.
 */
public class FilteringProductBottomNavigationPopuoBinding extends ListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.View mboundView0;

    public FilteringProductBottomNavigationPopuoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 and five children in slots 1 to 5; no id map or includes
        // are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FilteringProductBottomNavigationPopuoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must line up with the parent's parameter order and each view's real type,
        // or the casts throw.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyIcon.setTag(null);
        this.emptyContainer.setTag(null);
        this.loadingOverlay.setTag(null);
        // Stores the binding as the root's tag so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaced by 0x1 when the constructor calls invalidateAll.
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
