/*
 * Binds a favorite-item row. The constructor maps twelve slots, passes eleven views to the parent,
 * keeps the root layout itself and flags a full refresh. The only dirty bit read is 4, set by
 * invalidateAll. On it, executeBindings applies regular, bold or condensed-medium fonts to seven
 * text views and the remove button. setFavoriteItem stores the item without setting a bit or
 * requesting a rebind, so on its own it changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;

import app.util.FontUtils;

public class StorePopupBinding2 extends FavoriteItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    /**
     * Only bit 4 is read, as the full-refresh marker.
     */
    public long mDirtyFlags = -1L;

	public StorePopupBinding2(DataBindingComponent component, View root) {
        // Twelve slots: the root at 0, tagged views at 1 to 8, and id-found views at 9 to 11.
        this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    public StorePopupBinding2(DataBindingComponent component, View view, Object[] objects) {
        // Eleven views go to the parent in its constructor's order; the close image, map container
        // and divider come from the id-found slots.
        super(component, view, 0, (TextView)objects[2], (TextView)objects[5], (TextView)objects[6], (TextView)objects[3], (TextView)objects[4], (Button)objects[7], (View)objects[11], (TextView)objects[8], (RelativeLayout)objects[10], (ImageView)objects[9], (TextView)objects[1]);
        this.nameView.setTag((Object)null);
        this.priceView.setTag((Object)null);
        this.quantityView.setTag((Object)null);
        this.rootLayout = (RelativeLayout)objects[0];
        this.rootLayout.setTag((Object)null);
        this.totalView.setTag((Object)null);
        this.subtotalView.setTag((Object)null);
        this.removeButton.setTag((Object)null);
        this.noteView.setTag((Object)null);
        this.labelView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // After the constructor, the flags are 4, so the first pass styles all eight views; a
        // later pass with the flags at 0 does nothing until invalidateAll runs again.
        if ((dirtyFlags & 4) != 0) {
            FontUtils.applyFont(this.nameView, this.nameView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.priceView, this.priceView.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.quantityView, this.quantityView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.totalView, this.totalView.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.subtotalView, this.subtotalView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.removeButton, this.removeButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.noteView, this.noteView.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.labelView, this.labelView.getResources().getString(R.string.graphik_bold));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing but invalidateAll sets a bit here, so pending means a full restyle is still
        // queued.
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4;
        }
        this.requestRebind();
    }

    @Override
    public void setFavoriteItem(FreshFavoriteItem.FavoriteItem item) {
        // Only stores the item; executeBindings does not read it.
        this.favoriteItem = item;
    }

	static {
        // The close image (9), map view container (10) and divider (11) are found by view id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_popup_image_close, 9);
        sViewsWithIds.put(R.id.store_location_mapview, 10);
        sViewsWithIds.put(R.id.startnew_order_divider, 11);
	}

}
