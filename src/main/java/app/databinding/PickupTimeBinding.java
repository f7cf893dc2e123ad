/*
 * Binds a banner layout with a title, a subtitle, an action text and an icon; the layout has no
 * bindable properties. Its one dirty bit is set by invalidateAll in the constructor. That bit
 * makes the first executeBindings apply fonts to the three text views, and the flags then stay
 * zero until another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

public class PickupTimeBinding extends BannerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, at slot 4; slots 0 to 3 come from the layout's binding
        // tags.
        sViewsWithIds.put(R.id.pickup_time_icon, 4);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PickupTimeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PickupTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class parameter order puts the icon, slot 4, before the text view in slot 3.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Fonts are applied only while the invalidate bit is set: the title gets the medium font,
        // and the subtitle and action text get the regular one.
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.actionText, this.actionText.getResources().getString(R.string.graphik_regular));
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
