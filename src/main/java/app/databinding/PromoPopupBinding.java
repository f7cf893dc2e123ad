/*
 * Maps a ten-slot popup layout and applies fonts, with no variables. Slots 0 to 4 are found by
 * binding tag and slots 5 to 9 by id, and all ten go to the superclass constructor. A single dirty
 * bit, 0x1, is set by the constructor's invalidateAll and cleared by executeBindings, which then
 * makes four FontUtils calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

/**
 * Promo popup binding with fonts only. The root LinearLayout sits in slot 0 and is passed to the
 * superclass as contentLayout.
 */
public class PromoPopupBinding extends CardListItemBinding {

    /**
     * There are no included layouts, so mapBindings gets null for the include table.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 5 to 9; together with the tagged slots 0 to 4 they fill the
        // ten-element array requested below.
        sViewsWithIds.put(R.id.first, 5);
        sViewsWithIds.put(R.id.img_close, 6);
        sViewsWithIds.put(R.id.two, 7);
        sViewsWithIds.put(R.id.promo_img, 8);
        sViewsWithIds.put(R.id.three, 9);
    }

    public PromoPopupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Setting 0x1 is a full invalidation here, since it is the only bit executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only between an invalidation and the next executeBindings, while 0x1 is still set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    public PromoPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Tags are cleared on the views mapped by binding tag. The views in slots 5 to 9 were
        // found by id and are not touched.
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Because the flags are snapshotted and cleared under the lock, an invalidateAll arriving
     * mid-pass sets the bit again and schedules another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Font names come from string resources, looked up through each view's own Resources.
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.bold));
            FontUtils.applyFont(this.actionButton, this.actionButton.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.bold));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
            FontUtils.applyFont(this.footerText, this.footerText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.book));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
