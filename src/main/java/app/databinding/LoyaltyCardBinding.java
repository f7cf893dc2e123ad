/*
 * Binds a loyalty card layout that embeds two child layouts, has a loading flag and an eta string,
 * and keeps the children in step with itself. The constructor maps 24 slots, registers the two
 * included bindings and marks everything dirty. invalidateAll, hasPendingBindings and
 * executeBindings each pass through to both children after handling their own flags.
 * executeBindings shows the shimmer card while loading, hides the eta text when etaValue is an
 * empty string, and applies fonts to ten text views on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class LoyaltyCardBinding extends RecentOrderCardBindingBase {
    /**
     * Read under bit 0x1 in executeBindings to decide etaText visibility.
     */
    public String etaValue;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each setIncludes entry gives the parent view index, the included layout's tag, the slot
        // for its binding and its layout resource, so view 2 receives the binding in slot 14 and
        // view 3 the one in slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(2, new String[] {"shimmer_loyalty_unavailable_card"}, new int[] {14}, new int[] {R.layout.shimmer_loyalty_unavailable_card});
        sIncludes.setIncludes(3, new String[] {"shimmer_loyalty_card_layout"}, new int[] {15}, new int[] {R.layout.shimmer_loyalty_card_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_userName, 16);
        sViewsWithIds.put(R.id.loyalty_cardview, 17);
        sViewsWithIds.put(R.id.card_view_Linear_Layout, 18);
        sViewsWithIds.put(R.id.pointAvailableLayout, 19);
        sViewsWithIds.put(R.id.tier_label, 20);
        sViewsWithIds.put(R.id.scan_image, 21);
        sViewsWithIds.put(R.id.unavailableRewardsLayout, 22);
        sViewsWithIds.put(R.id.card_view_upcoming, 23);
    }

    public final LinearLayout mboundView0;
    public final CardSectionBinding mboundView3;
    public final DualCardBinding mboundView31;

    public LoyaltyCardBinding(DataBindingComponent bindingComponent, View root) {
        // The 24-slot array holds tagged views 0 to 13, the two included bindings at 14 and 15,
        // and id-mapped views at 16 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public LoyaltyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[23]
                , (RelativeLayout) bindings[16]
                , (CardView) bindings[17]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (ImageView) bindings[21]
                , (CardView) bindings[8]
                , (ShimmerFrameLayout) bindings[3]
                , (ShimmerFrameLayout) bindings[2]
                , (AppCompatImageView) bindings[20]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[13]
                , (TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.orderNumberText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Included bindings get no tag reset; instead, setContainedBinding registers this binding
        // as each child's container.
        this.mboundView3 = (CardSectionBinding) bindings[14];
        setContainedBinding(this.mboundView3);
        this.mboundView31 = (DualCardBinding) bindings[15];
        setContainedBinding(this.mboundView31);
        this.dateText.setTag(null);
        this.totalText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        this.shimmerCard.setTag(null);
        this.shimmerContent.setTag(null);
        this.shimmerFooter.setTag(null);
        this.ctaText.setTag(null);
        this.timeText.setTag(null);
        this.etaText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still makes the 0x5 and 0x6 blocks run, since both masks
                // contain it.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, because this binding's executeBindings ends by
        // executing them.
        mboundView3.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either child counts as pending for this binding, even when its own
        // flags are clear.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        // Bit 0x2 reaches only mask 0x6, which sets the shimmer card's visibility.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear share one lock with the setters, so a bit ORed mid-run waits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String etaValue = this.etaValue;
        boolean loading = this.loading;
        int etaValueEmptyGoneVisible = 0;
        int loadingTrueVisibleFalseGone = 0;

        // For example, an etaValue equal to the empty string gives GONE, and any other text gives
        // VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read etaValue.equals("")
                boolean etaValueEmpty = (etaValue != null) ? etaValue.equals("") : false;

                if((dirtyFlags & 0x5L) != 0) {
                    if(etaValueEmpty) {
                            // 0x10 and 0x8 mark the branch on the local copy only, and no later
                            // block tests them.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // an empty subtitleText hides the duration; null keeps it visible
                etaValueEmptyGoneVisible = etaValueEmpty ? (View.GONE) : (View.VISIBLE);
        }
        // For example, loading true shows shimmerCard, and loading false removes it from the
        // layout with GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                if((dirtyFlags & 0x6L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read loading ? true : false
                loadingTrueVisibleFalseGone = ((loading) ? (true) : (false)) ? (View.VISIBLE) : (View.GONE);
        }
        // Fonts depend on no bound value, so they are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.orderNumberText, this.orderNumberText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.dateText, this.dateText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.totalText, this.totalText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.priceText, this.priceText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.statusText, this.statusText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.ctaText, this.ctaText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.timeText, this.timeText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.etaText, this.etaText.getResources().getString(R.string.graphik_bold));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.shimmerCard.setVisibility(loadingTrueVisibleFalseGone);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.etaText.setVisibility(etaValueEmptyGoneVisible);
        }
        // The children run after this binding's own view writes on every pass, including passes
        // with no dirty bits of its own.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView31);
    }
    // dirty flags: 0x1 etaValue, 0x2 loading, 0x4 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
