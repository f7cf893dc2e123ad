/*
 * Binds a pickup row made of a toggle button, a title, a subtitle and an action button, and shows
 * its leading block only while enabled. setEnabledState and invalidateAll record bits in
 * dirtyFlags under the lock and request a rebind. executeBindings clears the bits and applies
 * fonts and visibility from them. setFlag and setExpanded only store their value, with no dirty
 * bit and no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;

public class InRestaurantPickupBinding extends ToggleRowBinding2 {
    public boolean flag;

    public static final IncludedLayouts includedLayouts = null;

    /**
     * These are views with an id but no binding tag, placed at slots 6 and 7 of the eight-slot
     * array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cancel_icon, 6);
        sViewsWithIds.put(R.id.rl_in_restaurant_pickup, 7);
    }

    public InRestaurantPickupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    public InRestaurantPickupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (Button) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[1]
            , (Button) bindings[4]
            );
        // Only views found through binding tags get their tag cleared; the views at slots 6 and 7
        // are left as found.
        this.rowContainer.setTag(null);
        this.toggleButton.setTag(null);
        this.toggleTitle.setTag(null);
        this.rowStart.setTag(null);
        this.rowSubtitle.setTag(null);
        this.rowAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEnabledState(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            // Bit 0x1 marks a changed enabled value, while bit 0x4 marks a full rebind.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        boolean enabled = false;
        int rowStartVisibility = 0;
        enabled = this.enabled;
        // Mask 0x5 matches an enabled change or a full rebind. For example, setEnabledState(true)
        // leaves flags at 0x1, so rowStart becomes VISIBLE and the fonts are left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }


                    // read enabled ? View.VISIBLE : View.GONE
                    rowStartVisibility = (enabled) ? View.VISIBLE : View.GONE;
        }
        // Fonts go onto the four text views only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            FontUtils.applyFont(this.toggleButton, this.toggleButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.toggleTitle, this.toggleTitle.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.rowSubtitle, this.rowSubtitle.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.rowAction, this.rowAction.getResources().getString(R.string.graphik_cond_medium));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility is pushed only when the mask matched, so a rebind for another reason
            // leaves rowStart as it was.
            this.rowStart.setVisibility(rowStartVisibility);
        }
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
