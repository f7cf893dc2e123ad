/*
 * Binds a layout of an icon and a text inside a RelativeLayout, and shows the icon only while the
 * item is selected. Setters and invalidateAll mark bits in dirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;

public class ImageTextBinding extends CheckableBinding {

    public static final IncludedLayouts includedLayouts = null;

    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a changed selected value and bit 0x2 a full rebind; the constructor's call to
     * invalidateAll replaces the starting -1 with 0x2.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three tagged views are found in the layout; with no id-only views, slots 0 to 2 hold the
        // root, the icon and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    public ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.checkableIcon.setTag(null);
        this.checkableText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs during binding
        // queues a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.selected;
        int checkableIconVisibility = 0;
        // Mask 0x3 matches a selected change or a full rebind. For example, flags 0x1 with
        // selected true give VISIBLE, and with selected false they give GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (selected) {
                checkableIconVisibility = View.VISIBLE;
            } else {
                checkableIconVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkableIcon.setVisibility(checkableIconVisibility);
        }
        // The font is set only on a full rebind, never on a selected change alone.
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils.applyFont(this.checkableText, this.checkableText.getResources().getString(R.string.graphik_medium));
        }
    }
}
