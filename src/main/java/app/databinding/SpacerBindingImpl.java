package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

/**
 * Row with a titleView between two Space views. Its only binding work is applying a font to the titleView.
 */
public class SpacerBindingImpl extends SpacedRowBinding  {


    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two spaces have no bound expressions but need ids, so they take slots 2 and 3 after
        // the root (0) and the titleView (1). The total of 4 must match the count passed to w.
        sViewsWithIds.put(R.id.space, 2);
        sViewsWithIds.put(R.id.space1, 3);
    }

    /**
     * Starts at -1 so that every flag reads as dirty until the first i() runs.
     */
    public long dirtyFlags = -1L;
    public SpacerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SpacerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (Space) bindings[2]
            , (Space) bindings[3]
            );
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding has, meaning a full rebind.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Whether any binding is still waiting to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Applies the pending bindings; the font is only set on a full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during the apply step
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.graphik_regular));
        }
    }
}
