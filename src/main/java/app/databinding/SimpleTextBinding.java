/*
 * Binds a two-view layout, a LinearLayout container and an AppCompatTextView title, and sets the
 * title's font. mapBindings fills two slots, the container at 0 and the title at 1, which goes to
 * SimpleTextBindingBase; executeBindings applies the font only once invalidateAll has set bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.FontUtils;

public class SimpleTextBinding extends SimpleTextBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings has no id-to-slot table for this layout.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout container;

    public SimpleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SimpleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing but invalidateAll sets bit 0x1, so the font is applied only on a pass that
        // follows it.
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets the single bit executeBindings tests and schedules a pass; the constructor calls it so
     * the first pass applies the font.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
