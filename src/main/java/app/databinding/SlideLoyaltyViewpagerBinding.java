/*
 * Binds a layout whose root and five tagged views fill the container, two buttons, footer and
 * pager fields inherited from ViewPagerButtonsBinding. The short constructor collects a six-slot
 * array with mapBindings; the array constructor casts slots 1 to 5 into the base constructor,
 * clears each tag, registers the binding on the root and calls invalidateAll. Nothing depends on
 * data, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout slide_loyalty_viewpager: the views that ViewPagerButtonsBinding declares, each tagged in the layout, and the
 * root. No expression of this layout reads a variable, so the setters only store their values.
 */
public class SlideLoyaltyViewpagerBinding extends ViewPagerButtonsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.View mboundView0;

    public SlideLoyaltyViewpagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and, at 1 to 5, the views passed to the base constructor in its
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SlideLoyaltyViewpagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, or construction fails with
        // ClassCastException; the two Button slots and the two LinearLayout slots share a type, so
        // swapping them would still compile.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to locate these views, now that each is kept in a
        // field.
        this.container.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.footer.setTag(null);
        this.pager.setTag(null);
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
