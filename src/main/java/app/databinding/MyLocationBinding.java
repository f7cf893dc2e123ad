/*
 * Binds a location row with a title and a subtitle beside an icon; its only bound work is setting
 * the fonts of the two texts. invalidateAll sets the single flag bit and requests a rebind, and
 * executeBindings clears the flags and applies the fonts.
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

public class MyLocationBinding extends ImageLabelBinding {

    public static final IncludedLayouts includedLayouts = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // The icon has an id but no binding tag, so it is found by id into slot 3 of the four-slot
        // array.
        sViewsWithIds.put(R.id.my_location, 3);
    }

    public MyLocationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    public MyLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The icon at slot 3 is not listed here, because only views found by binding tag get their
        // tag cleared.
        this.labelContainer.setTag(null);
        this.labelTitle.setTag(null);
        this.labelSubtitle.setTag(null);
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
        // Bit 0x1 is the only bit this class sets, so the fonts are reapplied on every rebind that
        // invalidateAll requests.
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.labelTitle, this.labelTitle.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.labelSubtitle, this.labelSubtitle.getResources().getString(R.string.graphik_regular));
        }
    }
}
