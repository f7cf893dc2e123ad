/*
 * Binds a layout of a RelativeLayout and one ImageView and has no bound variables. mapBindings
 * fills a two-slot array: the RelativeLayout comes from its tag at slot 0 and the image is found
 * by id at slot 1. invalidateAll marks the single full-rebind bit and asks for a rebind, and
 * hasPendingBindings reports that bit. executeBindings just clears the bit because there is
 * nothing to write to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gallavex.mobile.emea.tuki.R;

public class FaceplateBinding extends IconBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.faceplate_image, 1);
    }

    public final RelativeLayout container;
    /**
     * The value -1 marks everything dirty until the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1;

    public FaceplateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public FaceplateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.container = (RelativeLayout) bindings[0];
        // Only the tag-found view has its tag cleared; the id-found image keeps its own.
        this.container.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}
