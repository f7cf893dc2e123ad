package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.gallavex.mobile.emea.tuki.R;

public class ProductIngredientBinding extends ImageBindingBase  {
    
    public static final h1.g_2.i_2 INCLUDES = null;
    
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.product_detail_ingredient, 1);
    }
    // views
    public final LinearLayout root;

    /**
     * Starts with every bit set so the binding counts as pending until the constructor's reset
     * narrows it to the single bit for this layout.
     */
    public long dirtyFlags = -1L;
    public ProductIngredientBinding(h1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, h1.g_2.w(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    public ProductIngredientBinding(h1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        E(root);
        // Resetting here marks the binding pending from the start, so the first execute pass
        // always runs even if no variable was ever set.
        t();
    }
    @Override
    public boolean s() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void t() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        z();
    }
    @Override
    public void i() {
        // This layout binds no expressions, so executing only clears the flags; nothing is copied
        // into the image view.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
 
}
