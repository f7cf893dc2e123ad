/*
 * Binds a RelativeLayout holding a title TextView and an ImageView, and applies a bold typeface to
 * the title once. The image is found by its view id, recorded in sViewsWithIds, while the root and
 * the title are found by binding tags. The constructor hands the root and the image to the parent
 * binding and keeps the title itself. It then invalidates, so executeBindings applies the font on
 * the next rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BoldSearchBinding extends RelativeImageBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the search_image id to slot 2, so mapBindings places that ImageView at bindings[2],
        // the index passed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_image, 2);
    }
    public final TextView titleView;
    // bit set of bound values that still need to be applied to the views
    public long dirtyFlags = -1;

    public BoldSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BoldSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[2]
            );
        this.titleView = (TextView) bindings[1];
        // Clears the binding tag that mapBindings used to find this view; from here on the view is
        // reached through the field.
        this.titleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            if ((dirtyFlags & 0x1L) != 0) {

                FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.bold));
            }
    }
}
