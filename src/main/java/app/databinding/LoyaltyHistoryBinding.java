/*
 * Binds a loyalty history screen to three boolean inputs. Loading hides the content layout,
 * showCheckout shows or hides the retry button, and flagged picks which of two bottom-note strings
 * the overlay message shows. The constructors gather the inflated views into a 51-slot array, pass
 * most of them to ShimmerHomeBinding, and keep the rest here, including nine TwoViewHeaderBinding
 * headers. setShowLoading records a dirty bit and requests a rebind. executeBindings later takes
 * the bits under a lock and updates only the views whose inputs changed; fonts are set only on the
 * full rebind that the constructor triggers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

/**
 * loading and most view fields are not declared here, so they come from ShimmerHomeBinding; this
 * class adds flagged and showCheckout.
 */
public class LoyaltyHistoryBinding extends ShimmerHomeBinding {
    /**
     * Read only in executeBindings under mask 0xc0, so a new value reaches the overlay text on a
     * pass whose flags include 0x40 or the full-rebind bit.
     */
    public boolean flagged;
    public boolean showCheckout;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives fixed array slots to views that are found by id rather than by layout tag. Each slot
     * number must match a cast in the three-argument constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The untagged ids take indexes 30 to 45. Tagged views use 0 to 29, which gives the 46
        // slots passed to androidx.databinding.ViewDataBinding.w.
        sViewsWithIds.put(R.id.shimmerCartPageLayout, 30);
        sViewsWithIds.put(R.id.shimmerFrameLayoutCart, 31);
        sViewsWithIds.put(R.id.shimmerFrameLayoutCart1, 32);
        sViewsWithIds.put(R.id.shimmerFrameLayoutCart2, 33);
        sViewsWithIds.put(R.id.shimmerFrameLayoutCart3, 34);
        sViewsWithIds.put(R.id.shimmerFrameLayoutCart4, 35);
        sViewsWithIds.put(R.id.shimmerFrameLayoutCart5, 36);
        sViewsWithIds.put(R.id.shimmerFrameLayoutCart6, 37);
        sViewsWithIds.put(R.id.shimmerFrameLayoutCart7, 38);
        sViewsWithIds.put(R.id.shimmerFrameLayoutCart8, 39);
        sViewsWithIds.put(R.id.current_total, 40);
        sViewsWithIds.put(R.id.listScrollLayout, 41);
        sViewsWithIds.put(R.id.loyalty_history_recycler, 42);
        sViewsWithIds.put(R.id.loyalty_history_disclaimer, 43);
        sViewsWithIds.put(R.id.footerView, 44);
        sViewsWithIds.put(R.id.rewards_btn_layout, 45);
        // Slots 46 to 50 are the highest. The two-argument constructor asks mapBindings for 51
        // slots, so 50 is the last valid index and any higher one needs that count raised.
        sViewsWithIds.put(R.id.empty_view, 46);
        sViewsWithIds.put(R.id.load_more_button, 47);
        sViewsWithIds.put(R.id.missing_tokens_link, 48);
        sViewsWithIds.put(R.id.points_total, 49);
        sViewsWithIds.put(R.id.summary_bar, 50);
    }

    // one pending-change bit per variable; 0x80 requests a full rebind
    public long mDirtyFlags = -1L;

    // views
    public final android.widget.RelativeLayout mRootLayout;
    /**
     * mboundView1 to mboundView9 hold the layouts from slots 1 to 9. Each mOldBindingN wraps the
     * root found in slot 19 plus N (for example mOldBinding2 comes from slot 21), or is null when
     * that slot is empty.
     */
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView mboundView10;
    public final TwoViewHeaderBinding mOldBinding2;
    public final android.widget.LinearLayout mboundView2;
    public final TwoViewHeaderBinding mOldBinding3;
    public final android.widget.LinearLayout mboundView3;
    public final TwoViewHeaderBinding mOldBinding4;
    public final android.widget.LinearLayout mboundView4;
    public final TwoViewHeaderBinding mOldBinding5;
    public final android.widget.LinearLayout mboundView5;
    public final TwoViewHeaderBinding mOldBinding6;
    public final android.widget.LinearLayout mboundView6;
    public final TwoViewHeaderBinding mOldBinding7;
    public final android.widget.LinearLayout mboundView7;
    public final TwoViewHeaderBinding mOldBinding8;
    public final android.widget.LinearLayout mboundView8;
    public final TwoViewHeaderBinding mOldBinding9;
    public final android.widget.LinearLayout mboundView9;
    public final TwoViewHeaderBinding mOldBinding10;

    /**
     * Fills a 51-slot array from the root's layout tags and the sViewsWithIds table, then hands it
     * to the array constructor below.
     */
    public LoyaltyHistoryBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    @Override
    public void setShowLoading(final boolean flagged) {
        this.loading = flagged;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to swap the flags out,
            // so it cannot be lost between the read and the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(274);
        // requestRebind schedules a binding pass rather than running one inline, so several setter
        // calls in a row can share a single executeBindings.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared in one locked step. A setter that runs during this pass
        // sets fresh bits that start another pass, instead of being wiped at the end of this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean loading = this.loading;
        final boolean showCheckout = this.showCheckout;
        final boolean flagged = this.flagged;

        int dynamic_bindingAdapter18 = 0;
        int dynamic_bindingAdapter19 = 0;
        java.lang.String dynamic_bindingAdapter21 = null;

        // Every mask includes 0x80, so a full rebind recomputes all three values. Example: with
        // only loading changed the flags are 0x1. 0x1 & 0x81 is nonzero, while 0x1 & 0x88 and 0x1
        // & 0xc0 are zero, so only the content layout is touched.
        if ((dirtyFlags & 0x81L) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                dirtyFlags |= (loading) ? 0x200L : 0x100L;
            }
            // True gives GONE, hiding the content while loading. False gives VISIBLE. The sense is
            // reversed from the showCheckout case below.
            dynamic_bindingAdapter18 = loading ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x88L) != 0) {
            if ((dirtyFlags & 0x88L) != 0) {
                dirtyFlags |= (showCheckout) ? 0x800L : 0x400L;
            }
            dynamic_bindingAdapter19 = showCheckout ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                dirtyFlags |= (flagged) ? 0x2000L : 0x1000L;
            }
            // The string is resolved through the overlay message view's own resources. flagged
            // true picks the note resource with the fl suffix, and false picks the plain one.
            dynamic_bindingAdapter21 = this.overlayMessage.getResources().getString(flagged
                    ? R.string.loyalty_history_activity_bottom_note_fl
                    : R.string.loyalty_history_activity_bottom_note);
        }

        // Fonts depend on no input, so they are set only when the full-rebind bit is present.
        // Later single-field changes skip this block.
        if ((dirtyFlags & 0x80L) != 0) {
            FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.messageView, this.messageView.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.retryButton, this.retryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.mboundView10, this.mboundView10.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.emptyMessage, this.emptyMessage.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.overlayMessage, this.overlayMessage.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.footerTitle, this.footerTitle.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.footerMessage, this.footerMessage.getResources().getString(R.string.graphik_medium));
        }
        // Each apply block reuses the mask of its compute block. A view is therefore set only in a
        // pass that just computed its value, and never from a local still holding its default 0 or
        // null.
        if ((dirtyFlags & 0x88L) != 0) {
            this.retryButton.setVisibility(dynamic_bindingAdapter19);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.contentLayout.setVisibility(dynamic_bindingAdapter18);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overlayMessage, dynamic_bindingAdapter21);
        }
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
            // Assigns instead of ORing. 0x80 is part of every mask, so this one bit already forces
            // every update and no other bit needs to survive.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * The casts rely on the index layout from androidx.databinding.ViewDataBinding.w. Changing the order of views in the layout
     * file without updating these indexes will throw ClassCastException or bind the wrong views.
     */
    public LoyaltyHistoryBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 0 to 20 come from layout tags, 21 to 29 are the header roots, and 30 to 50 are the
        // id-mapped views. Arguments follow the parent constructor's parameter order, which is why
        // the slot numbers appear out of sequence here.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.LinearLayout) bindings[44]
                , (androidx.core.widget.NestedScrollView) bindings[41]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[43]
                , (androidx.recyclerview.widget.RecyclerView) bindings[42]
                , (android.widget.Button) bindings[19]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.LinearLayout) bindings[30]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[31]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[32]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[33]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[34]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[35]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[36]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[37]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[38]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[39]
                , (android.widget.Button) bindings[20]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.view.View) bindings[50]
        );
        // Tags on the tag-located views are reset to null once they are captured. The id-mapped
        // views in slots 30 to 50 are not retagged here.
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.subtitleView.setTag(null);
        this.retryButton.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        // Slots 21 to 29 may be empty. The matching mOldBinding field is then null, so code that
        // uses a header must check for null first.
        final Object oldBinding2 = bindings[21];
        this.mOldBinding2 = oldBinding2 != null ? TwoViewHeaderBinding.bind((android.view.View) oldBinding2) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        final Object oldBinding3 = bindings[22];
        this.mOldBinding3 = oldBinding3 != null ? TwoViewHeaderBinding.bind((android.view.View) oldBinding3) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        final Object oldBinding4 = bindings[23];
        this.mOldBinding4 = oldBinding4 != null ? TwoViewHeaderBinding.bind((android.view.View) oldBinding4) : null;
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        final Object oldBinding5 = bindings[24];
        this.mOldBinding5 = oldBinding5 != null ? TwoViewHeaderBinding.bind((android.view.View) oldBinding5) : null;
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        final Object oldBinding6 = bindings[25];
        this.mOldBinding6 = oldBinding6 != null ? TwoViewHeaderBinding.bind((android.view.View) oldBinding6) : null;
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        final Object oldBinding7 = bindings[26];
        this.mOldBinding7 = oldBinding7 != null ? TwoViewHeaderBinding.bind((android.view.View) oldBinding7) : null;
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        final Object oldBinding8 = bindings[27];
        this.mOldBinding8 = oldBinding8 != null ? TwoViewHeaderBinding.bind((android.view.View) oldBinding8) : null;
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        final Object oldBinding9 = bindings[28];
        this.mOldBinding9 = oldBinding9 != null ? TwoViewHeaderBinding.bind((android.view.View) oldBinding9) : null;
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        final Object oldBinding10 = bindings[29];
        this.mOldBinding10 = oldBinding10 != null ? TwoViewHeaderBinding.bind((android.view.View) oldBinding10) : null;
        this.emptyMessage.setTag(null);
        this.contentLayout.setTag(null);
        this.overlayMessage.setTag(null);
        this.secondaryButton.setTag(null);
        this.footerTitle.setTag(null);
        this.footerMessage.setTag(null);

        // setRootTag records this binding on the root view. invalidateAll then sets 0x80, so the
        // first pass applies the fonts and all three derived values.
        setRootTag(root);
        invalidateAll();
    }
}
