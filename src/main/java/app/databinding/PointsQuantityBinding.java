/*
 * Binds a seek bar with less and more image views and two buttons, with no data expressions, so
 * executeBindings only clears the dirty word. The short constructor maps six slots: the root in
 * slot 0 and the five id-mapped views in slots 1 to 5, which the long constructor passes to the
 * parent in its own order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

public class PointsQuantityBinding extends SeekBarBinding2{

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public final RelativeLayout rootLayout;
    /**
     * Starts as -1, all bits set, until the constructor's invalidateAll sets it to 0x1;
     * hasPendingBindings reports true while it is non-zero.
     */
    public long dirtyFlags = -1L;

    public PointsQuantityBinding(DataBindingComponent bindings, View root){
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, sIncludes, sViewsWithIds));

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public PointsQuantityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is seek bar, less image, more image, then the continue and apply buttons,
        // matching slots 2, 1, 3, 4 and 5.
        super(bindingComponent, root, 0, 
                (AppCompatSeekBar) bindings[2],
                (ImageView) bindings[1],
                (ImageView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which clears the dirty word.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quantity_less, 1);
        sViewsWithIds.put(R.id.points_seek_bar, 2);
        sViewsWithIds.put(R.id.quantity_more, 3);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.continue_button, 4);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.apply_button, 5);
    }
}
