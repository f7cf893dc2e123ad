/*
 * Binds an empty-history layout: mapBindings collects three slots, the root at 0 plus a
 * LinearLayout and a Button at 1 and 2 that go to the BaseListBinding2 constructor. setItems,
 * setClickListener and setEmpty store into parent fields without setting flags, and
 * executeBindings reads none of them, so the button gets no listener from this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout order_history_empty: the views that BaseListBinding2 declares, each tagged in the layout, and the
 * root. No expression of this layout reads a variable, so the setters only store their values.
 */
public class OrderHistoryEmptyBinding extends BaseListBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.View mboundView0;

    public OrderHistoryEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OrderHistoryEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Clears tags through parent fields filled by the super call from slots 1 and 2.
        this.listLayout.setTag(null);
        this.actionButton.setTag(null);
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
    public void setItems(java.util.List items) {
        // The raw List is stored as given, whether null or empty; nothing here reads it.
        this.mItems = items;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Kept in a parent field only; no view's setOnClickListener is called with it here.
        this.mClickListener = clickListener;
    }

    @Override
    public void setEmpty(boolean empty) {
        // A plain store: no flag is raised, so hasPendingBindings stays false after this call.
        this.mEmpty = empty;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
