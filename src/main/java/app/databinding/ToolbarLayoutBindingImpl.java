/*
 * Binds a toolbar layout with five view slots and no included layouts. The Toolbar is the root at
 * slot 0, the title text is slot 1, and three id-only views fill slots 2 to 4. Its only binding
 * work is applying a font to the title, gated by one dirty bit that invalidateAll sets and
 * executeBindings takes and clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

public class ToolbarLayoutBindingImpl extends ToolbarBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // The logged-in-user row and the back and close icons have ids but no expressions, so they
        // are mapped to fixed slots 2 to 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_logged_in_user, 2);
        viewsWithIds.put(R.id.toolbar_back, 3);
        viewsWithIds.put(R.id.toolbar_close, 4);
    }
    // dirty flag
    public long dirtyFlags = -1L;

    public ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    public ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 4 must line up with viewsWithIds; title and toolbar come from slots 1 and 0
        // filled by mapBindings.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (Toolbar) bindings[0]
        );
        this.title.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, so any invalidation reapplies the title font on the
                // next pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock so an invalidation during binding
            // schedules another pass rather than being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.title, this.title.getResources().getString(R.string.graphik_cond_medium));
        }
    }
}
