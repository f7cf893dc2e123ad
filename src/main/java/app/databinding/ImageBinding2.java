/*
 * Binds a single ImageView, which is also the root, by passing the stored imageUrl and altText to
 * ViewUtils.loadImageWithPrefix. Each setter stores its value, marks its own dirty bit and
 * requests a rebind, and invalidateAll marks bit 4. executeBindings takes and clears the bits
 * under the lock and makes one load call when any of the three bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewUtils;

public class ImageBinding2 extends ImageSelectionBinding {
    public long dirtyFlags = -1L;

    public ImageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough: viewsWithIds is null, and the root ImageView at slot 0 is the only
        // entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String imageUrl = this.imageUrl;
        String altText = this.altText;
        // Mask 7 covers bits 1, 2 and 4, so a change to either string or an invalidateAll reloads
        // the image. Setting both strings before the pass runs still gives one call that carries
        // both current values.
        long changedFlags = dirtyFlags & 7L;
        if (changedFlags != 0) {
            ViewUtils.loadImageWithPrefix(this.image, imageUrl, altText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No setter uses bit 4, so this forces a load with whatever values are stored at the
            // time, null included.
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

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    public ImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[0]
        );
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores altText under bit 2.
     */
    @Override
    public void setAltText(@Nullable String altText) {
        this.altText = altText;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Stores imageUrl under bit 1.
     */
    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

}
