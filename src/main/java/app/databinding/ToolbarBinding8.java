/*
 * Binds a toolbar screen whose only bound work is the title font. The root LinearLayout and the
 * title are found by binding tags, and the toolbar, back arrow and frame are found by id.
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings clears the flags and
 * applies the font.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;

public class ToolbarBinding8 extends ToolbarBinding7 {

    public static final IncludedLayouts includedLayouts = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // These three id-only views take slots 2 to 4 of the five-slot array, after the tagged
        // root at slot 0 and the title at slot 1.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back_arrow, 3);
        sViewsWithIds.put(R.id.frameLayout, 4);
    }

    public final LinearLayout rootLayout;

    public ToolbarBinding8(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    public ToolbarBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[4]
            , (Toolbar) bindings[2]
            , (TextView) bindings[1]
            );
        // The root is stored in this class because the base constructor receives only the title
        // and the id-found views.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Since 0x1 is the only bit used, each rebind requested by invalidateAll resets the title
        // font.
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.toolbarTitle, this.toolbarTitle.getResources().getString(R.string.graphik_cond_medium));
        }
    }
}
