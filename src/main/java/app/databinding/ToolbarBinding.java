/*
 * Binds the app bar layout: a toolbar, an app bar, a back arrow image, a frame layout and a title
 * text. Its only binding work is applying the condensed medium font to the title, which happens
 * when bit 0x1 is set; invalidateAll sets that bit, so the font is applied on the first pass after
 * construction and on any later full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;
import app.util.FontUtils;

public class ToolbarBinding extends ToolbarBinding10 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;
    /**
     * Starts as -1 until the constructor's invalidateAll sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    public ToolbarBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, sIncludes, sViewsWithIds));

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies then clears under the lock, so a bit set by invalidateAll during the pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(titleView,titleView.getResources().getString(R.string.graphik_cond_medium));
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

    public ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 5 come from the id table; slot 1, the title text, is found by its tag, which
        // is cleared below.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (FrameLayout) bindings[5],
                (AppBarLayout) bindings[2], (Toolbar) bindings[3],
                (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oblebex_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.back_arrow, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
    }
}
