/*
 * Binds an item layout of an image and a text label, and gives the label a medium-weight typeface.
 * The constructor maps three views, passes them to the parent binding and calls invalidateAll.
 * That call sets bit 0x1 and requests a rebind. executeBindings then clears the flags under the
 * lock and applies the font when that bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class VehicleItemBinding extends IconLabelBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;

    static {
        // The image has only an android id, so it is mapped to slot 2. The root container takes
        // slot 0 and the label slot 1.
        VIEW_IDS      = new SparseIntArray();
        VIEW_IDS.put(R.id.imgVehicle, 2);
    }

    public VehicleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover indices 0 to 2, and INCLUDES is null because no layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    public VehicleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        container.setTag(null);
        label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The font is reapplied only when invalidateAll has set 0x1. A pass without that bit
        // leaves the label unchanged.
        if ((dirtyFlags & 0x1L) != 0) {

            FontUtils.applyFont(label, label.getResources().getString(R.string.graphik_medium));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
