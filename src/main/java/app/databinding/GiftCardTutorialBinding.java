/*
 * Binds a seven-view layout to the view fields of ReceiptBinding2 and sets typefaces on three of
 * its text views. The constructor collects the views, sets every dirty bit and asks for a rebind.
 * executeBindings then takes the bits and, when bit 1 is among them, applies the fonts.
 * invalidateAll sets that bit again, so the fonts are reapplied on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GiftCardTutorialBinding extends ReceiptBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 4 to 6. Slots 0 to 3 are not in this map, so mapBindings
     * finds those views by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativelayout, 4);
        sViewsWithIds.put(R.id.tutorial_images, 5);
        sViewsWithIds.put(R.id.scrollBars, 6);
    }

    public GiftCardTutorialBinding(DataBindingComponent bindingComponent, View view) {
        // The binding has seven slots. The returned array is indexed by slot number and handed to
        // the other constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public GiftCardTutorialBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (LinearLayout) objects[0], (RelativeLayout) objects[4], (ScrollView) objects[6], (TextView) objects[3], (ImageView) objects[5], (TextView) objects[1], (TextView) objects[2]);
        // -1 sets every bit, bit 1 included, so the first executeBindings pass applies the fonts.
        this.mDirtyFlags = -1;
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        // The four views above have their binding tags cleared, and setRootTag attaches this
        // binding to the root view before the first rebind is requested.
        setRootTag(view);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and reset under the lock. A concurrent invalidateAll therefore
            // schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            FontUtils.applyFont(titleText, titleText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(amountText, amountText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(dateText, dateText.getResources().getString(R.string.graphik_bold));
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
            // Only bit 1 exists here, so a full invalidation and the single font group are the
            // same thing.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
