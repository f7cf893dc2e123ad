/*
 * Concrete binding with no variables that sets fonts on three labels inherited from
 * ThreeLabelBinding. Construction maps four slots, passes slots 3, 2 and 1 to the superclass and
 * keeps slot 0 as the root. invalidateAll then marks bit 0 dirty, so the next executeBindings
 * applies the fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

public class TypographyBinding extends ThreeLabelBinding{
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null, so mapBindings has no resource ids to assign to slots.
     */
    public static final SparseIntArray viewsWithIds = null;
    public final LinearLayout root;
    public long dirtyFlags = -1L;
    public TypographyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, then works on the copy. A rebind
            // requested during the font calls stays recorded for the next pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only bit 0 is checked. After construction the flags are 1, so 1 & 1 is nonzero and each
        // label gets its own font-name string resource. A later call with flags 0 skips all three.
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.labelOne, this.labelOne.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.labelTwo, this.labelTwo.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.labelThree, this.labelThree.getResources().getString(R.string.graphik_bold));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    public TypographyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]);
        this.labelOne.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
