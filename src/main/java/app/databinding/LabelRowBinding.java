/*
 * Binds a label row that has no data variables: its only work is applying a font to the label,
 * under bit 1, which invalidateAll sets. The constructor fills four slots from the root view,
 * clears the tags of the label and the container, and calls invalidateAll, so the font is applied
 * on the first binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;

public class LabelRowBinding extends ImageTextRowBinding  {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    public long mDirtyFlags = -1L;
    public final RelativeLayout containerLayout;

    public LabelRowBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the container, slot 1 the tagged label, and slots 2 and 3 come from the two
        // ids in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    static {
        includes = null;
        // Views without binding expressions, mapped to their index in the bindings array
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_color_list, 2);
        viewsWithIds.put(com.facebook.stetho.R.id.image, 3);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 1, so the font is applied again only on a full pass.
        if ((dirtyFlags & 1L) != 0L) {
            FontUtils.applyFont(this.mLabel, this.mLabel.getResources().getString(R.string.graphik_regular));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public LabelRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[3], (RelativeLayout) bindings[2]);
        this.mLabel.setTag((Object)null);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
