/*
 * Binds a footer with two buttons, setting their horizontal padding from the enabled flag and
 * applying their fonts. setEnabled stores the flag, sets dirty bit 2 and requests a rebind, and
 * invalidateAll sets bit 4. executeBindings takes and clears the bits under the lock, computes
 * three padding sizes when bit 2 or bit 4 is set, and writes them to both buttons. It applies
 * fonts only for bit 4, so a setEnabled call changes the padding without reapplying the fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;

public class PickupDeliveryBinding extends CheckoutFooterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pickup_delivery_rb, 3);
        viewsWithIds.put(R.id.pickup_delivery_devider, 4);
    }

    /**
     * Replaced by 4 when the constructor ends with invalidateAll.
     */
    public long dirtyFlags = -1L;

    public PickupDeliveryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views with ids pickup_delivery_rb and pickup_delivery_devider are found by id at
        // slots 3 and 4, and the slot count 5 is one more than the highest index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean enabled = this.enabled;
        float secondarySize = 0f;
        float primarySize = 0f;
        float secondaryAltSize = 0f;
        // Mask 6 combines bit 2 from setEnabled with bit 4 from invalidateAll, so the padding is
        // recomputed after either call.
        if ((dirtyFlags & 6L) != 0) {
            if ((dirtyFlags & 6L) != 0) {
                if (enabled) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                }
            }
            // When enabled, the secondary button gets 35dp for the setPaddingStart call and 25dp for the
            // setPaddingEnd call. When disabled, both calls get 12dp.
            if (enabled) {
                // getDimension converts the dimension resource to pixels for the current display,
                // so the floats passed to the padding adapters below are in pixels.
                secondarySize = this.secondaryButton.getResources().getDimension(R.dimen._35dp);
            } else {
                secondarySize = this.secondaryButton.getResources().getDimension(R.dimen._12dp);
            }
            // The primary button passes the same size, 22dp or 12dp, to both padding calls.
            if (enabled) {
                primarySize = this.primaryButton.getResources().getDimension(R.dimen._22dp);
            } else {
                primarySize = this.primaryButton.getResources().getDimension(R.dimen._12dp);
            }
            if (enabled) {
                secondaryAltSize = this.secondaryButton.getResources().getDimension(R.dimen._25dp);
            } else {
                secondaryAltSize = this.secondaryButton.getResources().getDimension(R.dimen._12dp);
            }
        }
        // Worked case: after setEnabled(false) only bit 2 is set, so all four padding calls
        // receive the 12dp size and the font block below is skipped.
        if ((dirtyFlags & 6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.primaryButton, primarySize);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.primaryButton, primarySize);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.secondaryButton, secondarySize);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.secondaryButton, secondaryAltSize);
        }
        // Only invalidateAll sets bit 4, and the constructor calls it, so the fonts are applied at
        // creation and again after each later invalidateAll.
        if ((dirtyFlags & 4L) != 0) {
            FontUtils.applyFont(this.primaryButton, this.primaryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.graphik_cond_medium));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public PickupDeliveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.view.View) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.Button) bindings[1]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.primaryButton.setTag(null);
        this.footerRow.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

}
