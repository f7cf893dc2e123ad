/*
 * Binds a popup layout whose six tagged child views fill the button, image, card and text fields
 * inherited from CardButtonsBinding. The short constructor has mapBindings collect the root and
 * its children into a seven-slot array by their layout tags. The long constructor then casts each
 * slot to the type the parent expects, clears the tags and registers the binding on the root. A
 * single dirty bit drives the cycle: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout deals_move_to_pickup_error_popup: the views that CardButtonsBinding declares, each tagged in the layout, and the
 * root. No expression of this layout reads a variable, so the setters only store their values.
 */
public class DealsMoveToPickupErrorPopupBinding extends CardButtonsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.View mboundView0;

    public DealsMoveToPickupErrorPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are the root in slot 0 plus six children in slots 1 to 6; because sIncludes
        // and sViewsWithIds are null, views are located only by their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DealsMoveToPickupErrorPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent's parameter order, and each cast must match the view's
        // real type, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.imageView.setTag(null);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding as a tag on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The initial -1 is overwritten with 0x1 by invalidateAll in the constructor before anything
     * reads it.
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
