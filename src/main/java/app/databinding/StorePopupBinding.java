/*
 * Binds the store popup: map view, address layout, texts, buttons and a close image.
 * executeBindings reads the map-ready flag held by the parent and sets the phone text's visibility
 * from it, and on a full rebind applies fonts to seven views. invalidateAll sets bit 0x8 as the
 * full-rebind bit; the visibility branch tests 0xA, which is 0x8 plus 0x2.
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
import com.gallavex.mobile.subwayapp03.ui.common.StoreLocationMapView;
import app.util.FontUtils;

public class StorePopupBinding extends StoreMapBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public final RelativeLayout rootLayout;

    /**
     * The initial -1 is replaced by 0x8 in the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public StorePopupBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 11, sIncludes, sViewsWithIds));

    }

    @Override
    public void executeBindings() {
        boolean mapReady;
        int addressTextMODE;
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        mapReady = this.mapReady;
        // 0xA is 0x8 (full rebind) plus 0x2; no method in this class sets 0x2, so here the branch
        // runs on full rebinds.
        long condMapReady = dirtyFlags & 0xAL;


        if (condMapReady != 0) {
            // Inside the branch condMapReady is non-zero, so mapReady true gives VISIBLE and false
            // gives GONE; INVISIBLE is only the value when the mask misses, and then it is not
            // applied.
            addressTextMODE = condMapReady != 0 ? (mapReady? View.VISIBLE : View.GONE) : View.INVISIBLE;
        }else
            addressTextMODE = View.INVISIBLE;

        // Fonts only on the full-rebind bit: regular for most texts, condensed medium for the two
        // buttons, bold for the subtitle.
        if ((dirtyFlags & 0x8L) != 0) {
            FontUtils.applyFont(addressText,addressText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(hoursText,hoursText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(phoneText,phoneText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(primaryButton,primaryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(secondaryButton,secondaryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(titleText,titleText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(subtitleText,subtitleText.getResources().getString(R.string.graphik_bold));

        }

        // Same mask as condMapReady, so addressTextMODE was always computed in this pass when it
        // is used.
        if((dirtyFlags & 0xAL) != 0){
            this.phoneText.setVisibility(addressTextMODE);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public StorePopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8 to 10 come from the id table; slots 1 to 7, the texts and buttons, are found by
        // their view tags, which are cleared below.
        super(bindingComponent, root, 0, (StoreLocationMapView) bindings[10], (TextView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[3], (RelativeLayout) bindings[9], (Button) bindings[7],
                (Button) bindings[6], (ImageView) bindings[8], (TextView) bindings[5], (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText.setTag(null);
        this.hoursText.setTag(null);
        this.phoneText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_popup_image_close, 8);
        sViewsWithIds.put(R.id.store_popup_addresses, 9);
        sViewsWithIds.put(R.id.store_location_mapview, 10);

    }
}
