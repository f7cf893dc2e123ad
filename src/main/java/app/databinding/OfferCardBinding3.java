/*
 * Concrete CardListItemBinding for an offer card with title, subtitle and footer texts, an action
 * button, a close image, a promo image and three inner LinearLayouts. mapBindings fills ten slots:
 * five found by id (5 to 9), and the root plus four more from binding tags (0 to 4). The second
 * constructor casts the slots into the superclass order, clears tags, registers the root and calls
 * invalidateAll. Bit 1 then makes executeBindings pass the bold, medium and book string resources
 * to FontUtils.applyFont for the four views that show text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

public class OfferCardBinding3 extends CardListItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first, 5);
        sViewsWithIds.put(R.id.img_close, 6);
        sViewsWithIds.put(R.id.two, 7);
        sViewsWithIds.put(R.id.promo_img, 8);
        sViewsWithIds.put(R.id.three, 9);
    }

    public long mDirtyFlags = -1L;

    public OfferCardBinding3(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    public OfferCardBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Cast order must follow the superclass parameter list exactly; slots 5 and 0 are both
        // LinearLayouts, as are 9 and 7, so swapping either pair still compiles but binds the
        // wrong layout.
        super(dataBindingComponent, view, 0, (LinearLayout) objects[5], (LinearLayout) objects[0], (TextView) objects[1], (ImageView) objects[6], (ImageView) objects[8], (Button) objects[4], (TextView) objects[2], (TextView) objects[3], (LinearLayout) objects[9], (LinearLayout) objects[7]);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // invalidateAll sets the flags to 1, so 1 & 1 = 1 and all four fonts are applied; once the
        // flags are zeroed above, a pass with nothing invalidated skips this block.
        if ((dirtyFlags & 1) != 0) {
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.actionButton, this.actionButton.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.footerText, this.footerText.getResources().getString(R.string.book));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
