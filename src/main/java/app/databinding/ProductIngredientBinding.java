/*
 * Binds a layout with a LinearLayout root and hands the ImageView found by id to ImageBindingBase;
 * no data values are written into views. invalidateAll sets bit 0x4 and executeBindings only
 * clears the mask, so hasPendingBindings reports true until the first pass runs and false after
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.gallavex.mobile.emea.tuki.R;

public class ProductIngredientBinding extends ImageBindingBase  {
    
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // The view with this id lands in slot 1, which the constructor casts to ImageView; slot 0
        // is the root.
        VIEWS_WITH_IDS.put(R.id.product_detail_ingredient, 1);
    }
    // views
    public final LinearLayout root;

    public long dirtyFlags = -1L;
    public ProductIngredientBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    public ProductIngredientBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; it ends the pending state without touching any
            // view.
            this.dirtyFlags = 0;
        }
    }
 
}
