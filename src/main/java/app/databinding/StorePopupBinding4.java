/*
 * Binds a store popup layout whose only bind-time work is setting fonts on its store name, header
 * and body text. mapBindings gathers five views: the root in slot 0, three tagged text views in
 * slots 1 to 3, and the addresses container, located by id, in slot 4. The array constructor
 * passes the four non-root views to the parent in the order 2, 4, 1, 3, clears tags and calls
 * invalidateAll to queue the font pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

public class StorePopupBinding4 extends StorePopupBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_popup_addresses, 4);
    }

    /**
     * The value -1 marks everything pending until the constructor's invalidateAll resets the flags
     * to the single 0x1 bit.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public StorePopupBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x1 comes only from invalidateAll, so fonts are set only after a full invalidation.
        if ((dirtyFlags & 0x1L) != 0L) {
            FontUtils.applyFont(this.storeName, this.storeName.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.storePopupHeader, this.storePopupHeader.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.storePopupText, this.storePopupText.getResources().getString(R.string.roboto_medium));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public StorePopupBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The addresses container in slot 4 was found by id, so only the root and the three text
        // views have their tags cleared.
        this.rootLayout.setTag(null);
        this.storeName.setTag(null);
        this.storePopupHeader.setTag(null);
        this.storePopupText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
