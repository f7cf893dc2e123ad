/*
 * Binds a promo card with a title, a label, an amount and a button inside a LinearLayout; its only
 * bound work is setting fonts on those four views. invalidateAll sets bit 0x40 and requests a
 * rebind. executeBindings takes and clears the flags under the lock and applies the fonts when
 * that bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;

public class PromoItemBinding extends CartSummaryBinding3 {

    public static final IncludedLayouts includedLayouts = null;

    /**
     * Four views carry ids but no binding tags and fill slots 5 to 8 of the nine-slot array; slots
     * 0 to 4 are the tagged root and text views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.first, 5);
        sViewsWithIds.put(R.id.img_close, 6);
        sViewsWithIds.put(R.id.two, 7);
        sViewsWithIds.put(R.id.promo_img, 8);
    }

    public PromoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    public PromoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so slot 5
        // comes first and slot 0 second.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[7]
            );
        this.summaryLayout.setTag(null);
        this.summaryTitle.setTag(null);
        this.summaryButton.setTag(null);
        this.summaryAmount.setTag(null);
        this.summaryLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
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
        // The snapshot is zeroed under the lock, so an invalidateAll that arrives during binding
        // sets the flags again and requests another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only 0x40 is tested, since no other bit is set in this class once the constructor
        // replaces the starting -1.
        if ((dirtyFlags & 0x40L) != 0) {
            FontUtils.applyFont(this.summaryTitle, this.summaryTitle.getResources().getString(R.string.graphik_lcg_black));
            FontUtils.applyFont(this.summaryButton, this.summaryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.summaryAmount, this.summaryAmount.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.summaryLabel, this.summaryLabel.getResources().getString(R.string.graphik_regular));
        }
    }
}
