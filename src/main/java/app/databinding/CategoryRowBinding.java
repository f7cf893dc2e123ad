/*
 * Binds a card row to two inherited values, an expanded flag and a click listener, and gives its
 * label a fixed font. executeBindings takes and clears the dirty bits under the object lock,
 * derives every view setting from the expanded flag, then writes only to the views whose mask
 * matches a set bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

public class CategoryRowBinding extends FrameCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by layout id instead of by binding tag; the background and the image land in
     * slots 7 and 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.product_group_background, 7);
        sViewsWithIds.put(R.id.product_group_image, 8);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x10.
     */
    public long mDirtyFlags = -1L;

    public final View backgroundView;

    public final View dividerView;

    public final LinearLayout rowContainer;

    public final View topSpacer;

    public final View bottomSpacer;

    public CategoryRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a nine-slot array whose indexes must match the casts in the
        // three-argument constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;

        // Because the snapshot and the clear share the lock with invalidateAll, a bit set after
        // the snapshot stays pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean expanded = this.expanded;
        View.OnClickListener clickListener = this.clickListener;
        int backgroundViewVisibility = 0;
        int dividerviewVisibility = 0;
        int linearLayoutOrientation = 0;
        int topSpacerviewVisibility = 0;
        int bottomSpacerviewVisibility = 0;
        int constViewGONE = 8;
        int constViewVISIBLE = 0;

        int linearLayoutOrientationLinearLayoutVERTICAL = LinearLayout.VERTICAL;
        int linearLayoutOrientationLinearLayoutHORIZONTAL = LinearLayout.HORIZONTAL;

        // Mask 0x12 is bit 0x2 or the full-invalidation bit 0x10; the bits ORed in below go only
        // into the local copy, and no later test reads them.
        if ((dirtyFlags & 0x12L) != 0L) {

            if ((dirtyFlags & 0x12L) != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }

                if (expanded) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Expanded true gives background GONE (8), divider and both spacers VISIBLE (0) and
            // the container VERTICAL; false flips each value and makes the container HORIZONTAL.
            backgroundViewVisibility = expanded ? constViewGONE : constViewVISIBLE;
            dividerviewVisibility = expanded ? constViewVISIBLE : constViewGONE;
            linearLayoutOrientation = expanded ? linearLayoutOrientationLinearLayoutVERTICAL : linearLayoutOrientationLinearLayoutHORIZONTAL;
            topSpacerviewVisibility = expanded ? constViewVISIBLE : constViewGONE;
            bottomSpacerviewVisibility = expanded ? constViewVISIBLE : constViewGONE;
        }

        // Mask 0x18 is bit 0x8 or 0x10; the container and the card get the same listener, null
        // included.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.rowContainer.setOnClickListener(clickListener);
            this.card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            this.backgroundView.setVisibility(backgroundViewVisibility);
            this.dividerView.setVisibility(dividerviewVisibility);
            this.rowContainer.setOrientation(linearLayoutOrientation);
            this.topSpacer.setVisibility(topSpacerviewVisibility);
            this.bottomSpacer.setVisibility(bottomSpacerviewVisibility);
        }
        // Runs only on a full invalidation, since the font depends on no bound value.
        if ((dirtyFlags & 0x10L) != 0L) {
            FontUtils.applyFont(this.label, this.label.getResources().getString(R.string.bold));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x10 alone satisfies every mask, so the next pass rewrites
            // all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public CategoryRowBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Slot 0 is the card, slots 1 to 5 the fields assigned below, slot 6 the label, and slots
        // 7 and 8 come from sViewsWithIds; the order must match the parent constructor.
        super(bindingComponent, root, 0,
              (FrameLayout) bindings[7],
              (TextView) bindings[6],
              (ImageView) bindings[8],
              (CardView) bindings[0]);
        this.backgroundView = (View) bindings[1];
        this.backgroundView.setTag(null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        this.rowContainer = (LinearLayout) bindings[3];
        this.rowContainer.setTag(null);
        this.topSpacer = (View) bindings[4];
        this.topSpacer.setTag(null);
        this.bottomSpacer = (View) bindings[5];
        this.bottomSpacer.setTag(null);
        this.label.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        // Must stay last, since the pass it requests reads every field assigned above.
        invalidateAll();
    }
}
