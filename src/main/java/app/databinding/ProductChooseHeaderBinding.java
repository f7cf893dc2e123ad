/*
 * Binds a store header that shows a fixed title, the store name in hoursText, and in distanceText
 * a formatted line built from the store address. Each setter stores its string, sets one bit under
 * the lock and requests a rebind, and executeBindings clears the bits and rewrites only the
 * affected views. Bit 1 is storeAddress, bit 2 is storeName, and bit 8 is the full rebind that
 * also sets the title and fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

public class ProductChooseHeaderBinding extends StoreInfoBinding2 {
    public String mStoreAddress;
    public String mStoreName;
    /**
     * Starts with every bit set until invalidateAll in the constructor sets it to 8.
     */
    public long mDirtyFlags = -1L;

    public ProductChooseHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight views are mapped; the id table supplies indices 4 to 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ProductChooseHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (ImageView) bindings[7],
                (RelativeLayout) bindings[5],
                (TextView) bindings[3],
                (RelativeLayout) bindings[0],
                (RelativeLayout) bindings[4],
                (TextView) bindings[1],
                (View) bindings[6]);
        titleText.setTag(null);
        hoursText.setTag(null);
        phoneRow.setTag(null);
        distanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setStoreName(String storeName) {
        // The name is shown in hoursText, reached through bit 2 and mask 10.
        this.mStoreName = storeName;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setStoreAddress(String storeAddress) {
        // Bit 1 triggers only the distanceText group, which uses mask 9.
        this.mStoreAddress = storeAddress;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(408);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String storeName = null;
        String storeAddress = null;
        String distanceTextFormatted = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        storeName = this.mStoreName;
        storeAddress = this.mStoreAddress;
        if ((dirtyFlags & 9) != 0) {

            // The address fills the R.string.pdp_choose_text format string; the result serves as
            // both the text and the content description.
            distanceTextFormatted = String.format(distanceText.getResources().getString(R.string.pdp_choose_text), storeAddress);
        }
        if ((dirtyFlags & 8) != 0) {
            // The title is a fixed resource string, so it is set only on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText.getResources().getString(R.string.pdp_choose));
            FontUtils.applyFont(titleText, titleText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(hoursText, hoursText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(distanceText, distanceText.getResources().getString(R.string.graphik_bold));
        }
        if ((dirtyFlags & 10) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(hoursText, storeName);
        }
        if ((dirtyFlags & 9) != 0) {
            // The content description is set only on SDK 4 or later, while the text is set at
            // every level.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                distanceText.setContentDescription(distanceTextFormatted);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(distanceText, distanceTextFormatted);
        }
    }

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heading_layout, 4);
        sViewsWithIds.put(R.id.floating_header_layout, 5);
        sViewsWithIds.put(R.id.view_underline, 6);
        sViewsWithIds.put(R.id.down_arrow_icon, 7);
    }
}
