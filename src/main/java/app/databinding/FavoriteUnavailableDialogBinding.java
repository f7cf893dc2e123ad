/*
 * Binds a dialog layout whose eleven tagged children fill the text, button, separator, row, image
 * and label fields inherited from FavoriteItemBinding. mapBindings gathers the root and the
 * children into a twelve-slot array. The constructor casts each slot to the parent's parameter
 * type, clears the binding tag on every view and attaches the binding to the root. Dirty tracking
 * uses a single bit that invalidateAll sets and executeBindings clears without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout favorite_unavailable_dialog: the views that FavoriteItemBinding declares, each tagged in the layout, and the
 * root. No expression of this layout reads a variable, so the setters only store their values.
 */
public class FavoriteUnavailableDialogBinding extends FavoriteItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.View mboundView0;

    public FavoriteUnavailableDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the root in slot 0 plus eleven children in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FavoriteUnavailableDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view type in the layout and the parent's parameter at that
        // position, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.quantityView.setTag(null);
        this.totalView.setTag(null);
        this.subtotalView.setTag(null);
        this.removeButton.setTag(null);
        this.separator.setTag(null);
        this.noteView.setTag(null);
        this.rowLayout.setTag(null);
        this.imageView.setTag(null);
        this.labelView.setTag(null);
        // Registers this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The -1 is overwritten with 0x1 by invalidateAll in the constructor.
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
    public void setFavoriteItem(com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem.FavoriteItem favoriteItem) {
        // Writes the inherited favoriteItem field only; with no dirty bit and no rebind request,
        // no view reflects the change.
        this.favoriteItem = favoriteItem;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
