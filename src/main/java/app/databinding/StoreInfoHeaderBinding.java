/*
 * Maps the inflated store info header onto typed fields. The public constructor has mapBindings
 * walk the root into a four-slot array, and the inner constructor casts each slot to its view.
 * invalidateAll then marks the binding dirty and asks for a rebind. With no variables to bind,
 * executeBindings only clears the flag, so hasPendingBindings is true only between an
 * invalidateAll and the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout store_info_header (included in storefinder_card_details): the back and close
 * buttons and the title of the store info page, found by id, and the root. No expression of this
 * layout reads a variable.
 */
public class StoreInfoHeaderBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These are the slot numbers of the views found by id. Slot 0 is the root, so mapBindings
        // needs an array of 4: the root plus these three.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.info_back_button, 1);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.info_title, 2);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.close_button, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView infoBackButton;
    @NonNull
    public final android.widget.TextView infoTitle;
    @NonNull
    public final android.widget.ImageView closeButton;

    public StoreInfoHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public StoreInfoHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that the layout left on the root, once mapBindings has used it.
        this.mboundView0.setTag(null);
        this.infoBackButton = (android.widget.ImageView) bindings[1];
        this.infoTitle = (android.widget.TextView) bindings[2];
        this.closeButton = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 0x1 right
     * after field initialisation.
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
