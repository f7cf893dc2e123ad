package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import h1.e_2;
import h1.g_2;

public class ProductBadgeBinding4 extends CaptionBinding  {

    public static final g_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The badge text has no binding expression. It takes slot 1.
        sViewsWithIds.put(R.id.product_badge_text, 1);
    }
    public final android.widget.LinearLayout mboundView0;

    public ProductBadgeBinding4(e_2 bindingComponent, View root) {
        // Two slots: the root at 0 and the badge text at 1.
        this(bindingComponent, root, w(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ProductBadgeBinding4(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        E(root);
        t();
    }

    @Override
    public void t() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        z();
    }

    @Override
    public boolean s() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no bindings, so this pass only clears the pending flags.
     */
    @Override
    public void i() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
