/*
 * Binds a layout that shows one of two delivery-order messages in logoName. The constructor
 * collects thirteen views into the slots its base class takes, and a single Boolean,
 * headerVisible, picks which string resource logoName shows. setIsVisible marks bit 0x2 and
 * requests a rebind, and invalidateAll marks bit 0x8. executeBindings reads and clears the bits
 * under the object lock before it touches any view. Bit 0x8 alone also gates the font setup on
 * title, messageText, actionButton and subtitleText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class CancelOrderBinding extends HeaderBinding {
    public Boolean headerVisible;

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 6 to 12 come from here, while
     * slots 0 to 5 are located without ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // status
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbar_order_detail, 7);
        sViewsWithIds.put(R.id.cancel_order_toolbar_close, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.cancel_order_status_progress_img, 10);
        sViewsWithIds.put(R.id.cancel_order_status_user_image, 11);
        sViewsWithIds.put(R.id.cancel_order_status_store_img, 12);
    }

    public CancelOrderBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills an array of 13 slots, indices 0 to 12; the casts in the three-argument
        // constructor depend on these slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void setIsVisible(Boolean value) {
        // The value is stored before the bit is marked, so the next executeBindings reads the new
        // value; null is accepted and later unboxed as false.
        this.headerVisible = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property listeners with id 57, then schedules a rebind instead of updating
        // logoName now.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public CancelOrderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[6]
                , (TextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[11]
                , (ImageView) bindings[8]
                , (TextView) bindings[3]
                , (Button) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[1]
                , (View) bindings[9]);
        // Clears the tags on the six views that were located by slot rather than by id.
        this.logoName.setTag(null);
        this.title.setTag(null);
        this.messageText.setTag(null);
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleText.setTag(null);

        // Stores this binding on the root view; invalidateAll then marks bit 0x8 so the first pass
        // sets both the message text and the fonts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them: a pending 0x2 is dropped, but 0x8
            // falls inside every mask executeBindings tests, so nothing is skipped.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a setter that runs during the
            // pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Boolean headerVisible = this.headerVisible;
        String headerVisibleBooleanBindingVisitDateorderDetailMsg = null;
        // Mask 0xa is bit 0x2 (setIsVisible) or bit 0x8 (invalidateAll). Example: after
        // setIsVisible(false) alone the flags are 0x2, so logoName gets the couldNotDeliver string
        // and the font block below is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null headerVisible into false, so null picks the couldNotDeliver
            // message.
            final boolean bindingVariable0 = safeUnbox(headerVisible);
            if ((dirtyFlags & 0xaL) != 0) {
                if (bindingVariable0) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (bindingVariable0) {
                headerVisibleBooleanBindingVisitDateorderDetailMsg = this.logoName.getResources().getString(R.string
                        .delivery_order_cancelled_message);
            }
            else {
                headerVisibleBooleanBindingVisitDateorderDetailMsg = this.logoName.getResources().getString(R.string
                        .delivery_order_couldNotDeliver);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.logoName, headerVisibleBooleanBindingVisitDateorderDetailMsg);
        }
        // Fonts are applied only on a full rebind (0x8), never after setIsVisible alone.
        if ((dirtyFlags & 0x8L) != 0) {
            FontUtils.applyFont(this.title, this.title.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.messageText, this.messageText.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.actionButton, this.actionButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.bold));
        }
    }
}
