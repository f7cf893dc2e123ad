/*
 * Binds a modifier option's icon and badge images from three String variables kept in the
 * superclass. The setters for title, subtitle and description each store the value, OR one bit
 * into mDirtyFlags, notify observers and request a rebind. executeBindings then takes and clears
 * the bits under the lock and calls ViewUtils.loadImage only for the images whose inputs changed.
 * Title feeds both images, so a title change reloads both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.ViewUtils;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;

public class ModifierOptionBinding2 extends ModifierOptionBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no id map and fills its three
     * slots from tagged views only.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags;

    public final LinearLayout mRootLayout;

    public ModifierOptionBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a bit set by a setter that runs
            // during binding is kept for the next pass rather than wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        String subtitle = this.mSubtitle;
        String description = this.mDescription;
        // Mask 25 covers bits 1, 8 and 16: title, description or invalidateAll. Example: after
        // setDescription alone the flags are 8, and 25 & 8 = 8, so the icon reloads.
        if ((25 & dirtyFlags) != 0) {
            ViewUtils.loadImage(this.mIcon, title, description);
        }
        // Mask 21 covers bits 1, 4 and 16. Since 21 & 8 = 0, a description-only change leaves the
        // badge alone.
        if ((dirtyFlags & 21) != 0) {
            ViewUtils.loadImage(this.mBadge, title, subtitle);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; bit 16 alone is enough because both masks in
            // executeBindings include it.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // app.databinding.ModifierOptionBinding
    public void setDescription(String description) {
        this.mDescription = description;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override // app.databinding.ModifierOptionBinding
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(613);
        super.requestRebind();
    }

    @Override // app.databinding.ModifierOptionBinding
    public void setModifierOptions(ModifierOptions modifierOptions) {
        // Only stores the value. No bit, notification or rebind follows, and executeBindings never
        // reads it.
        this.mModifierOptions = modifierOptions;
    }

    @Override // app.databinding.ModifierOptionBinding
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Slot 0 is the root layout, slot 1 the badge and slot 2 the icon; the superclass takes the
     * badge first.
     */
    public ModifierOptionBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (ImageView) objArr[2]);
        this.mDirtyFlags = -1;
        this.mIcon.setTag(null);
        this.mBadge.setTag(null);
        this.mRootLayout = (LinearLayout) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        // Sets the flags to 16 and requests a rebind, so both images load on the first pass.
        invalidateAll();
    }
}
