/*
 * Binds the dashboard screen by mapping forty-six views, two of them included layouts, into
 * StoreHomeBinding and driving a few of them from three flags. setOffline, setDealsVisible and
 * setRefreshing each store a value, OR a bit into mDirtyFlags (0x20, 0x40, 0x200), notify the
 * property and request a rebind; invalidateAll instead replaces the mask with 0x400, the
 * full-rebind bit. executeBindings snapshots and clears the mask, updates only the views whose bit
 * or 0x400 is set, then runs both child bindings. The other five setters only store their values.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.WrapContentViewPager;
import com.gallavex.mobile.subwayapp03.ui.deals.DealsViewPager;
import com.gallavex.mobile.subwayapp03.utils.CustomScrollView;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class DashboardFragmentBinding3 extends StoreHomeBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll overwrites it with 0x400
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public final RewardsPopupBaseBinding orderInProgressBinding;

    static {
        // Two included layouts: the include inside slot 3 is placed in slot 17 and the include
        // inside slot 9 in slot 18, so mapBindings creates child bindings for those slots instead
        // of storing plain views.
        int includeCount = 45;
        sIncludes = new IncludedLayouts(includeCount);
        sIncludes.setIncludes(
                3,
                new String[] { "shimmer_placeholder_orderinprogress_layout" },
                new int[] { 17 },
                new int[] { R.layout.shimmer_placeholder_orderinprogress_layout }
        );
        sIncludes.setIncludes(
                9,
                new String[] { "recent_order_cardview" },
                new int[] { 18 },
                new int[] { R.layout.recent_order_cardview }
        );

        // Views that carry only an id, not a binding tag, are placed in slots 19 to 45; with
        // tagged slots 0 to 16 and the includes in 17 and 18, this fills all 46 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 19);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 20);
        sViewsWithIds.put(R.id.store_find_title, 21);
        sViewsWithIds.put(R.id.order_now_image_tool_bar, 22);
        sViewsWithIds.put(R.id.bag_animation_icon, 23);
        sViewsWithIds.put(R.id.empty_bag, 24);
        sViewsWithIds.put(R.id.bagText, 25);
        sViewsWithIds.put(R.id.store_card, 26);
        sViewsWithIds.put(R.id.store_selected_title, 27);
        sViewsWithIds.put(R.id.locator_view, 28);
        sViewsWithIds.put(R.id.order_in_progress_shimmer_block, 29);
        sViewsWithIds.put(R.id.recentOrderCardLayout_shimmer, 30);
        sViewsWithIds.put(R.id.order_inprogress_recycler, 31);
        sViewsWithIds.put(R.id.scrollArrowLayout, 32);
        sViewsWithIds.put(R.id.dashboard_scrollView, 33);
        sViewsWithIds.put(R.id.nav_fragment_home, 34);
        sViewsWithIds.put(R.id.deal_and_promotions_layout, 35);
        sViewsWithIds.put(R.id.promo_viewpager_deals, 36);
        sViewsWithIds.put(R.id.best_seller_layout, 37);
        sViewsWithIds.put(R.id.best_seller_recycler, 38);
        sViewsWithIds.put(R.id.seperator_bs_view, 39);
        sViewsWithIds.put(R.id.subway_rewards_layout, 40);
        sViewsWithIds.put(R.id.subway_myway_layout, 41);
        sViewsWithIds.put(R.id.image_mvp_rewards, 42);
        sViewsWithIds.put(R.id.one_trust_main_layout, 43);
        sViewsWithIds.put(R.id.webViewJS, 44);
        sViewsWithIds.put(R.id.confetti_view, 45);
    }

    /**
     * Collects the 46 views under root into an array by slot, then hands it to the array
     * constructor.
     */
    public DashboardFragmentBinding3(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        46,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    /**
     * Bit 0x200 is tested together with 0x400 (mask 1536) to decide promoCard visibility.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    /**
     * Bit 0x20 pairs with 0x400 in mask 1056, which controls bannerImage's background and
     * clickability.
     */
    @Override
    public void setOffline(boolean isOffline) {
        this.isOffline = isOffline;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(413);
        super.requestRebind();
    }

    /**
     * Bit 0x40 pairs with 0x400 in mask 1088, which controls refreshIcon's background and
     * clickability.
     */
    @Override
    public void setDealsVisible(boolean isDealsVisible) {
        this.isDealsVisible = isDealsVisible;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(535);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the mask inside the lock means a setter that runs during this pass
        // sets its bit afresh and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The flags are read once into locals, so the whole pass works from one snapshot even if a
        // setter changes a field meanwhile.
        boolean offline = this.isOffline;
        boolean dealsVisible = this.isDealsVisible;
        boolean refreshing = this.isRefreshing;

        // These defaults apply when the matching flag is false: grey arrows, and promoCard GONE.
        int bannerImageRes = R.drawable.ic_grey_arrow_left;
        Drawable bannerImageDrawable = null;
        int refreshIconRes = R.drawable.ic_grey_icon_arrow_right;
        Drawable refreshIconDrawable = null;

        int promoCardVisibility = View.GONE;

        // Mask 1056 is 0x400 | 0x20. For example, after setOffline(true) the snapshot is 0x20, so
        // bannerImage gets the caret-left drawable and becomes clickable; after setOffline(false)
        // it gets the grey arrow and stops being clickable.
        if ((1056L & dirtyFlags) != 0L) {
            if ((1056L & dirtyFlags) != 0L) {
                if (offline) {
                    dirtyFlags |= 0x1000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x800L | 0x20000L;
                }
            }
            if (offline) {
                bannerImageRes = R.drawable.ic_caret_icon_arrow_left;
            }
            bannerImageDrawable = AppCompatResources.getDrawable(
                    bannerImage.getContext(),
                    bannerImageRes
            );
        } else {
            offline = false;
        }

        // Mask 1088 is 0x400 | 0x40; dealsVisible true swaps the grey right arrow for the
        // caret-right drawable.
        if ((1088L & dirtyFlags) != 0L) {
            if ((1088L & dirtyFlags) != 0L) {
                if (dealsVisible) {
                    dirtyFlags |= 0x10000L | 0x100000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x80000L;
                }
            }
            if (dealsVisible) {
                refreshIconRes = R.drawable.ic_caret_icon_arrow_right;
            }
            refreshIconDrawable = AppCompatResources.getDrawable(
                    refreshIcon.getContext(),
                    refreshIconRes
            );
        } else {
            dealsVisible = false;
        }

        // Mask 1536 is 0x400 | 0x200. setRefreshing(false) on its own still enters this branch and
        // leaves the GONE default, which hides the card.
        if ((1536L & dirtyFlags) != 0L) {
            if ((1536L & dirtyFlags) != 0L) {
                dirtyFlags |= refreshing ? 16384L : 8192L;
            }
            promoCardVisibility = refreshing ? View.VISIBLE : View.GONE;
        }

        // Fonts are applied only on a full rebind.
        if ((1024L & dirtyFlags) != 0L) {
            FontUtils.applyFont(
                    subtitleText,
                    subtitleText
                            .getResources()
                            .getString(R.string.graphik_bold)
            );
            FontUtils.applyFont(
                    headerText,
                    headerText
                            .getResources()
                            .getString(R.string.graphik_bold)
            );
            FontUtils.applyFont(
                    bannerText,
                    bannerText
                            .getResources()
                            .getString(R.string.graphik_cond_medium)
            );
            FontUtils.applyFont(
                    promoText,
                    promoText
                            .getResources()
                            .getString(R.string.graphik_regular)
            );
            FontUtils.applyFont(
                    dealsText,
                    dealsText
                            .getResources()
                            .getString(R.string.graphik_medium)
            );
            FontUtils.applyFont(
                    offersText,
                    offersText
                            .getResources()
                            .getString(R.string.graphik_regular)
            );
            FontUtils.applyFont(
                    footerText,
                    footerText
                            .getResources()
                            .getString(R.string.graphik_medium)
            );
            FontUtils.applyFont(
                    footerSubtext,
                    footerSubtext
                            .getResources()
                            .getString(R.string.graphik_medium)
            );
            FontUtils.applyFont(
                    retryButton,
                    retryButton
                            .getResources()
                            .getString(R.string.graphik_cond_medium)
            );
            FontUtils.applyFont(
                    offlineText,
                    offlineText
                            .getResources()
                            .getString(R.string.graphik_regular)
            );
            FontUtils.applyFont(
                    offlineSubtext,
                    offlineSubtext
                            .getResources()
                            .getString(R.string.graphik_lcg_black)
            );
        }

        // The write uses the same mask as the computation above, so the background set here is
        // always the drawable just resolved and never the initial null.
        if ((1056L & dirtyFlags) != 0L) {
            bannerImage.setClickable(offline);
            ViewBindingAdapter.setBackground(
                    bannerImage,
                    bannerImageDrawable
            );
        }

        if ((1536L & dirtyFlags) != 0L) {
            promoCard.setVisibility(promoCardVisibility);
        }

        if ((1088L & dirtyFlags) != 0L) {
            refreshIcon.setClickable(dealsVisible);
            ViewBindingAdapter.setBackground(
                    refreshIcon,
                    refreshIconDrawable
            );
        }

        // The child bindings run on every pass, whatever the mask, so an included layout with
        // pending changes is updated even when none of this binding's flags changed.
        ViewDataBinding.executeBindingsOn(orderInProgressBinding);
        ViewDataBinding.executeBindingsOn(offersBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child binding has any; the children are
        // asked only when this binding's own mask is zero.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderInProgressBinding.hasPendingBindings()) {
            return true;
        }
        if (offersBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is assigned rather than ORed, which drops any single bits; they are still
            // covered because 0x400 is part of every mask that executeBindings tests.
            mDirtyFlags = 0x400L;
        }
        orderInProgressBinding.invalidateAll();
        offersBinding.invalidateAll();
        requestRebind();
    }

    public DashboardFragmentBinding3(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Each slot is cast to the view type StoreHomeBinding expects, and slot 18 is passed as
        // the DealCardBinding child; a slot holding another type fails here with
        // ClassCastException.
        super(
                bindingComponent,
                root,
                1,
                (AppBarLayout) bindings[19],
                (LottieAnimationView) bindings[23],
                (TextView) bindings[25],
                (TextView) bindings[11],
                (LinearLayout) bindings[37],
                (RecyclerView) bindings[38],
                (Toolbar) bindings[20],
                (CustomScrollView) bindings[33],
                (TextView) bindings[10],
                (RelativeLayout) bindings[35],
                (ImageView) bindings[24],
                (ImageView) bindings[42],
                (TextView) bindings[12],
                (ImageView) bindings[5],
                (View) bindings[28],
                (RelativeLayout) bindings[34],
                (LinearLayout) bindings[43],
                (TextView) bindings[16],
                (RelativeLayout) bindings[29],
                (CardView) bindings[4],
                (WrapContentViewPager) bindings[31],
                (ImageView) bindings[22],
                (TextView) bindings[6],
                (DealsViewPager) bindings[36],
                (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[30],
                (DealCardBinding) bindings[18],
                (TextView) bindings[13],
                (SwipeRefreshLayout) bindings[0],
                (ImageView) bindings[7],
                (LinearLayout) bindings[32],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (View) bindings[39],
                (ShimmerFrameLayout) bindings[3],
                (Button) bindings[14],
                (CardView) bindings[26],
                (LinearLayout) bindings[21],
                (ConstraintLayout) bindings[27],
                (LinearLayout) bindings[41],
                (LinearLayout) bindings[40],
                (TextView) bindings[15],
                (TextView) bindings[8],
                (WebView) bindings[44],
                (LottieAnimationView) bindings[45]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.subtitleText.setTag(null);
        this.headerText.setTag(null);
        this.bannerText.setTag(null);
        this.bannerImage.setTag(null);
        // setContainedBinding registers both child bindings with this one, so their rebinds are
        // scheduled through this binding.
        this.orderInProgressBinding = (RewardsPopupBaseBinding) bindings[17];
        setContainedBinding(this.orderInProgressBinding);
        this.promoText.setTag(null);
        this.promoCard.setTag(null);
        this.dealsText.setTag(null);
        this.dealsLayout.setTag(null);
        setContainedBinding(this.offersBinding);
        this.offersText.setTag(null);
        this.refreshLayout.setTag(null);
        this.refreshIcon.setTag(null);
        this.footerText.setTag(null);
        this.footerSubtext.setTag(null);
        this.shimmerLayout.setTag(null);
        this.retryButton.setTag(null);
        this.offlineText.setTag(null);
        this.offlineSubtext.setTag(null);
        // invalidateAll comes last, after every view field is set, because the pass it schedules
        // reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the value only. No dirty bit is set and no rebind is requested, and executeBindings
     * reads none of the fields that these five setters write.
     */
    @Override
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public void setEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    @Override
    public void setStorage(Storage storage) {
        this.storage = storage;
    }

    @Override
    public void setOrdersInProgress(boolean ordersInProgress) {
        this.ordersInProgress = ordersInProgress;
    }
}
