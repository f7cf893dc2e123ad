/*
 * Binds a rewards screen layout. The constructor pulls 35 slots out of the inflated tree, hands
 * most of them to ShimmerLoadingBinding, and keeps a scroll view, five row layouts, optional row
 * shimmer bindings and one included shimmer layout here. State flows through mDirtyFlags: setTitle
 * sets bit 16, invalidateAll resets it to bit 64, and executeBindings reads and clears the bits to
 * decide which views to touch. The included shimmer binding is invalidated, checked for pending
 * work and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MyRewardsBinding extends ShimmerLoadingBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 1 includes shimmer_loyalty_my_rewards_layout, and that include's
        // binding is placed in slot 23, which the constructor casts to AbstractProductBinding.
        sIncludes = new IncludedLayouts(35);
        sIncludes.setIncludes(1, new String[]{"shimmer_loyalty_my_rewards_layout"}, new int[]{23}, new int[]{R.layout.shimmer_loyalty_my_rewards_layout});

        // Views located by resource id land in slots 24 to 34; the constructor reads those slots
        // for the points, rewards list and shimmer cart views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pointsLayout, 24);
        sViewsWithIds.put(R.id.reward_points_details, 25);
        sViewsWithIds.put(R.id.card_view_upcoming, 26);
        sViewsWithIds.put(R.id.rewardsListLayout, 27);
        sViewsWithIds.put(R.id.myRewardsRecyclerView, 28);
        sViewsWithIds.put(R.id.shimmerCartPageLayout, 29);
        sViewsWithIds.put(R.id.shimmerFrameLayoutCart, 30);
        sViewsWithIds.put(R.id.shimmerFrameLayoutCart1, 31);
        sViewsWithIds.put(R.id.shimmerFrameLayoutCart2, 32);
        sViewsWithIds.put(R.id.shimmerFrameLayoutCart3, 33);
        sViewsWithIds.put(R.id.shimmerFrameLayoutCart4, 34);
    }

    @Nullable
    public final AbstractProductBinding includedShimmerLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout rowOneLayout;
    @Nullable
    public final TwoViewHeaderBinding rowOneShimmer;
    @NonNull
    public final LinearLayout rowTwoLayout;
    @Nullable
    public final TwoViewHeaderBinding rowTwoShimmer;
    @Nullable
    public final TwoViewHeaderBinding rowThreeShimmer;
    @NonNull
    public final LinearLayout rowThreeLayout;
    @NonNull
    public final LinearLayout rowFourLayout;
    @Nullable
    public final TwoViewHeaderBinding rowFourShimmer;
    @NonNull
    public final LinearLayout rowFiveLayout;
    @Nullable
    public final TwoViewHeaderBinding rowFiveShimmer;

    /**
     * All bits set until the constructor's invalidateAll call replaces the value with 64.
     */
    public long mDirtyFlags = -1L;

    public MyRewardsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 35-slot array, and the three-argument constructor casts each slot by
        // position, so the slot numbers here and in the static block must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root scroll view, slots 13 to 17 the row layouts, slots 18 to 22 the optional
     * row shimmer views and slot 23 the included shimmer binding.
     */
    public MyRewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[26] //card
                , (TextView) bindings[11] //mEmptyText
                , (RecyclerView) bindings[28] //myRewardsRecyclerView
                , (TextView) bindings[6] //mPoints
                , (LinearLayout) bindings[24] //mPointsLayout
                , (TextView) bindings[2] //mPointsText
                , (LinearLayout) bindings[25] //mPointsDetails
                , (TextView) bindings[4] //mRewardDetailText
                , (TextView) bindings[10] //mRewardNote
                , (LinearLayout) bindings[27] //rewardsListLayout
                , (TextView) bindings[9] //TextView mRewardNote2
                , (TextView) bindings[12] //mRewardsTitle
                , (TextView) bindings[5] //pointsText
                , (TextView) bindings[8] //mRewardsUpcomingTitle
                , (LinearLayout) bindings[29] //shimmerCartPageLayout
                , (ShimmerFrameLayout) bindings[30] //shimmer cart 1
                , (ShimmerFrameLayout) bindings[31] //shimmer cart 2
                , (ShimmerFrameLayout) bindings[32] //shimmer cart 3
                , (ShimmerFrameLayout) bindings[33] //shimmer cart 4
                , (ShimmerFrameLayout) bindings[34] //shimmer cart 5
                , (ShimmerFrameLayout) bindings[1] //shimmerFrameLayout
                , (TextView) bindings[3] //textView3
                , (TextView) bindings[7]); //textView7
        // The tag was only needed to locate the view during mapping, so it is cleared once the
        // reference is held.
        this.mEmptyText.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.includedShimmerLayout = (AbstractProductBinding) bindings[23];
        // Registers the include as a child so its rebind requests go through this binding.
        setContainedBinding(this.includedShimmerLayout);
        this.rowOneLayout = (LinearLayout) bindings[13];
        this.rowOneLayout.setTag(null);
        // A null slot leaves the row shimmer field null; otherwise TwoViewHeaderBinding.bind wraps
        // the existing view.
        if (bindings[18] != null)
            this.rowOneShimmer = TwoViewHeaderBinding.bind((View) bindings[18]);
        else
            this.rowOneShimmer = null;
        this.rowTwoLayout = (LinearLayout) bindings[14];
        this.rowTwoLayout.setTag(null);
        if (bindings[19] != null)
            this.rowTwoShimmer = TwoViewHeaderBinding.bind((View) bindings[19]);
        else
            this.rowTwoShimmer = null;
        if (bindings[20] != null)
            this.rowThreeShimmer = TwoViewHeaderBinding.bind((View) bindings[20]);
        else
            this.rowThreeShimmer = null;
        this.rowThreeLayout = (LinearLayout) bindings[15];
        this.rowThreeLayout.setTag(null);
        this.rowFourLayout = (LinearLayout) bindings[16];
        this.rowFourLayout.setTag(null);
        if (bindings[21] != null)
            this.rowFourShimmer = TwoViewHeaderBinding.bind((View) bindings[21]);
        else
            this.rowFourShimmer = null;
        this.rowFiveLayout = (LinearLayout) bindings[17];
        this.rowFiveLayout.setTag(null);
        if (bindings[22] != null)
            this.rowFiveShimmer = TwoViewHeaderBinding.bind((View) bindings[22]);
        else
            this.rowFiveShimmer = null;
        this.mHeaderText.setTag(null);
        this.mHeaderTitle.setTag(null);
        this.mSectionOneTitle.setTag(null);
        this.mSectionOneText.setTag(null);
        this.mSectionTwoTitle.setTag(null);
        this.mSectionTwoText.setTag(null);
        this.mSectionThreeText.setTag(null);
        this.mSectionFourText.setTag(null);
        this.mLabelOne.setTag(null);
        this.mLabelTwo.setTag(null);
        this.mShimmerOne.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        this.setRootTag(root);

        // invalidateAll must run last because it calls includedShimmerLayout.invalidateAll, so the
        // include field has to be assigned first.
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        // Listeners are told that property id 533 changed, and requestRebind then schedules
        // executeBindings.
        this.notifyPropertyChanged(533);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed in one locked step, so bits that setters add during this
            // pass are kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String mTitle = this.mTitle;
        // Mask 80 is bits 16 and 64, so the title is pushed both after setTitle and after a full
        // invalidate. Example: just after construction the flags are 64, so fonts are applied and
        // mTitle, even if null, goes to mHeaderTitle. A later setTitle gives flags 16, which skips
        // the fonts and only sets the text.
        long title = dirtyFlags & 80;
        if ((dirtyFlags & 64) != 0) {
            FontUtils.applyFont(this.mEmptyText, this.mEmptyText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mHeaderText, this.mHeaderText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mHeaderTitle, this.mHeaderTitle.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.mSectionOneTitle, this.mSectionOneTitle.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.mSectionOneText, this.mSectionOneText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mSectionTwoTitle, this.mSectionTwoTitle.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mSectionTwoText, this.mSectionTwoText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mSectionThreeText, this.mSectionThreeText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mSectionFourText, this.mSectionFourText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.mLabelOne, this.mLabelOne.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.mLabelTwo, this.mLabelTwo.getResources().getString(R.string.graphik_medium));
        }

        if (title != 0)
            TextViewBindingAdapter.setText(this.mHeaderTitle, mTitle);
        // The include is bound after this binding's own views on every pass.
        executeBindingsOn(this.includedShimmerLayout);
    }

    @Override
    public boolean hasPendingBindings() {


        synchronized (this) {
            // Pending work exists if this binding has dirty bits or the included shimmer layout
            // reports its own.
            if (this.mDirtyFlags != 0)
                return true;
        }
        if (this.includedShimmerLayout.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending bit 16, but bit 64 still pushes the
            // title through mask 80.
            this.mDirtyFlags = 64;
        }

        // The include is invalidated too, so its own views are rebound when executeBindingsOn runs
        // it.
        this.includedShimmerLayout.invalidateAll();
        this.requestRebind();
    }
}
