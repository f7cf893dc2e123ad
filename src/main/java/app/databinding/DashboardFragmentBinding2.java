/*
 * Connects the dashboard layout's views to the binding's display flags. A 72-slot array from
 * mapBindings feeds both the superclass constructor and this class's own fields, five included
 * layouts are registered as child bindings, and the constructor ends by invalidating everything.
 * Five of the boolean setters record a value, OR a bit into mDirtyFlags under the object's lock
 * and request a rebind. executeBindings later snapshots and clears those bits and turns each flag
 * into a visibility, clickability or arrow background; it applies fonts only on full invalidation
 * and then runs the child bindings. invalidateAll, hasPendingBindings and executeBindings all
 * cover the same five children in the same order, so all three must change together when an
 * include is added or removed.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.util.FontUtils;

public class DashboardFragmentBinding2 extends DashboardFragmentBinding {

    /**
     * The size 72 matches the slot count passed to mapBindings in the first constructor, so the
     * include table and the bindings array describe the same slots.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(72);
    /**
     * Maps view ids to fixed slots 31 through 71, so mapBindings can place views found by id
     * rather than by binding tag (for example the web view in slot 71) in the array the second
     * constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, and the constructor's closing invalidateAll replaces it with
     * 0x2000, the full-rebind bit that every mask in executeBindings includes. Bits 0x8, 0x20,
     * 0x40, 0x200 and 0x1000 belong to the rewards, menu, header, favorites and banner setters.
     * After construction, every read and write of it in this class happens inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Child bindings for included layouts, taken from slots 29, 30 and 26 and registered with
     * setContainedBinding. They are invalidated, checked and executed together with searchBar and
     * newDealsBanner.
     */
    public final ShimmerPlaceholderOrderAgainLayoutBinding shimmerPlaceholderOrderAgain;
    /**
     * Plain view in slot 13, found through its binding tag. executeBindings shows or hides it from
     * the favorites flag.
     */
    public final View mboundView13;
    /**
     * Null when slot 24 held no view after mapping; otherwise a binding created by
     * HeaderSectionBinding.bind. Neither this nor mboundView25 is invalidated, checked for pending
     * work or executed by this class.
     */
    public final HeaderSectionBinding mboundView24;
    public final RewardsBinding5 mboundView25;
    public final ProductCardBinding2 shimmerPlaceholderFav;
    /**
     * Text view in slot 19 whose only binding is the font named by R.string.graphik_regular,
     * applied on full invalidation.
     */
    public final TextView mboundView19;
    public final RewardsPopupBaseBinding shimmerPlaceholderOrderInProgress;

    static {
        // Each call gives the parent slot, the include's layout name, the slot its binding takes
        // and its layout resource. For example, the view in slot 9 hosts two includes whose
        // bindings land in slots 27 and 28, which the second constructor casts to SeekBarBinding
        // and NewDealsBannerBinding.
        sIncludes.setIncludes(5, new String[]{"shimmer_placeholder_orderinprogress_layout"}, new int[]{26},
                new int[]{com.gallavex.mobile.emea.tuki.R.layout.shimmer_placeholder_orderinprogress_layout});
        sIncludes.setIncludes(9, new String[]{"dashboard_reorder_rewards_layout", "new_deals_banner"}, new int[]{27, 28},
                new int[]{com.gallavex.mobile.emea.tuki.R.layout.dashboard_reorder_rewards_layout,
                com.gallavex.mobile.emea.tuki.R.layout.new_deals_banner});
        sIncludes.setIncludes(10, new String[]{"shimmer_placeholder_order_again_layout"}, new int[]{29},
                new int[]{com.gallavex.mobile.emea.tuki.R.layout.shimmer_placeholder_order_again_layout});
        sIncludes.setIncludes(17, new String[]{"shimmer_placeholder_fav_layout"}, new int[]{30},
                new int[]{com.gallavex.mobile.emea.tuki.R.layout.shimmer_placeholder_fav_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.app_bar_layout, 31);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.collapsingToolbarLayout, 32);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.store_find_title, 33);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.order_now_image_tool_bar, 34);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.bag_animation_icon, 35);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.empty_bag, 36);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.bagText, 37);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.pickup_warning_text_layout, 38);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.warning_banner_close, 39);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.store_card, 40);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.store_selected_title, 41);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.locator_view, 42);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.recentOrderCardLayout_shimmer, 43);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.order_inprogress_recycler, 44);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.scrollArrowLayout, 45);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.dashboard_scrollView, 46);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.orderAgainCardLayout_block, 47);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.orderAgainCardLayout_shimmer, 48);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.orderAgainCardLayout, 49);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.last_order_recycler, 50);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.seperator_recentorder_deals, 51);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.deal_and_promotions_layout, 52);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.promo_viewpager_deals, 53);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.rewardsCardLayout, 54);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.shimmerRewardsCardLayout, 55);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.fav_relative_layout, 56);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.fav_relative_layout_shimmer, 57);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.fav_relative_layout_withoutShimmer, 58);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.fav_view_all_layout, 59);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.menuViewAllLayout, 60);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.fav_recycler, 61);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.seperator_fav_view, 62);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.dashborad_cardview_layout, 63);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.dashboard_find_store_cardview, 64);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.dashboard_find_store_layout, 65);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.dashboard_find_store_icon, 66);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.dashboard_find_store_navigation, 67);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.dashboard_catering_layout, 68);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.dashboard_catering_icon, 69);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.dashboard_catering_navigation, 70);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.webViewJS, 71);
    }

    public DashboardFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // Inflation entry point: mapBindings walks root and fills a 72-element array by binding
        // tag, by the id table and by include, then hands it to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }

    /**
     * Sets the full-rebind bit 0x2000 instead of ORing it in. Because every mask in
     * executeBindings contains that bit, the next pass recomputes all five flags and the fonts
     * anyway. The children are invalidated as well before requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        this.shimmerPlaceholderOrderInProgress.invalidateAll();
        this.searchBar.invalidateAll();
        this.newDealsBanner.invalidateAll();
        this.shimmerPlaceholderOrderAgain.invalidateAll();
        this.shimmerPlaceholderFav.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any of the five children has pending work, and false
     * only when all six are clean. Only the check of this binding's own flags happens under the
     * lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerPlaceholderOrderInProgress.hasPendingBindings()) {
            return true;
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        if (newDealsBanner.hasPendingBindings()) {
            return true;
        }
        if (shimmerPlaceholderOrderAgain.hasPendingBindings()) {
            return true;
        }
        if (shimmerPlaceholderFav.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Receives the filled array. The superclass gets the widgets it exposes by slot (for example
     * the SwipeRefreshLayout at slot 0 and the WebView at slot 71), and the rest of the body picks
     * up the slots the superclass does not take.
     */
    public DashboardFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[31]
            , (com.airbnb.lottie.LottieAnimationView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (androidx.appcompat.widget.Toolbar) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.TextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[64]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.TextView) bindings[21]
            , (SeekBarBinding) bindings[27]
            , (com.gallavex.mobile.subwayapp03.utils.CustomScrollView) bindings[46]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[9]
            , (NewDealsBannerBinding) bindings[28]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[48]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.gallavex.mobile.subwayapp03.ui.dashboard.WrapContentViewPager) bindings[44]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[38]
            , (com.gallavex.mobile.subwayapp03.ui.deals.DealsViewPager) bindings[53]
            , (android.widget.RelativeLayout) bindings[43]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[51]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[55]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[39]
            , (android.webkit.WebView) bindings[71]
            );
        // Views reached through binding tags have their tags cleared once mapped, so the lookup
        // tags do not stay on the views. The id-mapped views in slots 31 and above are not
        // touched.
        this.cardView.setTag(null);
        this.headerText.setTag(null);
        this.infoText.setTag(null);
        // Registers the included binding as a child of this one. The search bar and new-deals
        // banner come from the superclass; the other three children come from the slots assigned
        // below.
        setContainedBinding(this.searchBar);
        this.emptyText.setTag(null);
        this.favoritesTitle.setTag(null);
        this.favoritesIcon.setTag(null);
        this.shimmerPlaceholderOrderAgain = (ShimmerPlaceholderOrderAgainLayoutBinding) bindings[29];
        setContainedBinding(this.shimmerPlaceholderOrderAgain);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView24 = bindings[24] != null ? HeaderSectionBinding.bind((android.view.View) bindings[24]) : null;
        this.mboundView25 = bindings[25] != null ? RewardsBinding5.bind((android.view.View) bindings[25]) : null;
        this.shimmerPlaceholderFav = (ProductCardBinding2) bindings[30];
        setContainedBinding(this.shimmerPlaceholderFav);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.shimmerPlaceholderOrderInProgress = (RewardsPopupBaseBinding) bindings[26];
        setContainedBinding(this.shimmerPlaceholderOrderInProgress);
        this.favoritesTitle.setTag(null);
        this.footerContainer.setTag(null);
        setContainedBinding(this.newDealsBanner);
        this.menuCard.setTag(null);
        this.bannerTitle.setTag(null);
        this.bannerText.setTag(null);
        this.refreshLayout.setTag(null);
        this.progressIcon.setTag(null);
        this.sectionTitle.setTag(null);
        this.progressSubtitle.setTag(null);
        this.shimmerDeals.setTag(null);
        this.shimmerFavorites.setTag(null);
        this.shimmerRewards.setTag(null);
        this.shimmerOrders.setTag(null);
        this.shimmerFavorites.setTag(null);
        this.footerTitle.setTag(null);
        this.footerSubtitle.setTag(null);
        // Tags root with this binding so the binding can later be looked up from the root view.
        setRootTag(root);
        // Must come last, because invalidateAll dereferences the five child bindings, which are
        // only assigned above. It also replaces the all-ones initial flags with 0x2000 and
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * setStoreName, setLoading, setShowDeals, setShowOrders and setStorage store their value only.
     * Unlike the five setters that follow them, they set no dirty bit and request no rebind.
     */
    @Override
    public void setStoreName(String storeName) {
        this.mStoreName = storeName;
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
    }
    @Override
    public void setShowDeals(boolean ShowDeals) {
        this.mShowDeals = ShowDeals;
    }
    @Override
    public void setShowOrders(boolean ShowOrders) {
        this.mShowOrders = ShowOrders;
    }
    @Override
    public void setStorage(com.gallavex.mobile.subwayapp03.model.storage.Storage storage) {
        this.mStorage = storage;
    }
    /**
     * Records the flag, ORs in 0x1000 under the lock, notifies observers of property id 169 and
     * schedules a rebind. Example: setShowBanner(false) leaves dirty & 0x3000 = 0x1000, so the
     * next pass hides menuCard with View.GONE and skips every other view group.
     */
    @Override
    public void setShowBanner(boolean ShowBanner) {
        this.mShowBanner = ShowBanner;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x8, which drives only cardView's visibility.
     */
    @Override
    public void setShowRewards(boolean ShowRewards) {
        this.mShowRewards = ShowRewards;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x200, which drives mboundView13 and footerSubtitle.
     */
    @Override
    public void setShowFavorites(boolean ShowFavorites) {
        this.mShowFavorites = ShowFavorites;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x20, which drives favoritesIcon's clickability and its left-arrow
     * background.
     */
    @Override
    public void setShowMenu(boolean ShowMenu) {
        this.mShowMenu = ShowMenu;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(413);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x40, which drives progressIcon's clickability and its right-arrow
     * background.
     */
    @Override
    public void setShowHeader(boolean ShowHeader) {
        this.mShowHeader = ShowHeader;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(535);
        super.requestRebind();
    }
    /**
     * Copies and zeroes the flags under the lock, so a setter called during the pass sets a fresh
     * bit and schedules another pass instead of being lost. Each flag is turned into a value only
     * when its own bit or 0x2000 is set, and the view writes below test the same masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a value set after the snapshot may be
        // applied now and again on the next pass; the repeat gives the same result.
        boolean showRewards = mShowRewards;
        boolean showMenu = mShowMenu;
        boolean showHeader = mShowHeader;
        boolean showFavorites = mShowFavorites;
        boolean showBanner = mShowBanner;
        // 0x2008 combines the rewards bit with the full-rebind bit. Example: after
        // setShowRewards(false) the flags hold 0x8 and the mask gives 0x8. showRewardsVisibility
        // becomes View.GONE and cardView is hidden, while the fonts are skipped because 0x2000 is
        // clear.
        long showRewardsDirty = dirtyFlags & 0x2008L;
        int showRewardsVisibility;
        if (showRewardsDirty != 0) {
            if (showRewardsDirty != 0) {
                dirtyFlags |= showRewards ? 0x200000L : 0x100000L;
            }
            if (!showRewards) {
                showRewardsVisibility = View.GONE;
            } else {
                showRewardsVisibility = View.VISIBLE;
            }
        } else {
            // This is a placeholder only: cardView is written under the same 0x2008 test, so this
            // VISIBLE is never applied. The null drawables, false flags and VISIBLE defaults in
            // the other else branches below work the same way.
            showRewardsVisibility = View.VISIBLE;
        }
        long showMenuDirty = dirtyFlags & 0x2020L;
        Drawable leftArrowDrawable;
        if (showMenuDirty != 0) {
            if (showMenuDirty != 0) {
                dirtyFlags |= showMenu ? (0x8000L | 0x80000L) : (0x4000L | 0x40000L);
            }
            // AppCompatResources resolves the drawable against favoritesIcon's context, which lets
            // vector drawables load on older platform versions. The caret arrow is chosen when
            // showMenu is true, the grey arrow otherwise.
            leftArrowDrawable = AppCompatResources.getDrawable(this.favoritesIcon.getContext(),
                    showMenu ? com.gallavex.mobile.emea.tuki.R.drawable.ic_caret_icon_arrow_left
                    : com.gallavex.mobile.emea.tuki.R.drawable.ic_grey_arrow_left);
        } else {
            leftArrowDrawable = null;
            showMenu = false;
        }
        long showHeaderDirty = dirtyFlags & 0x2040L;
        Drawable rightArrowDrawable;
        if (showHeaderDirty != 0) {
            if (showHeaderDirty != 0) {
                dirtyFlags |= showHeader ? (0x20000L | 0x8000000L) : (0x10000L | 0x4000000L);
            }
            // Same choice for progressIcon: the caret right arrow when showHeader is true, the
            // grey right arrow otherwise, each fetched with the icon's own context.
            rightArrowDrawable = showHeader
                    ? AppCompatResources.getDrawable(this.progressIcon.getContext(), com.gallavex.mobile.emea.tuki.R.drawable.ic_caret_icon_arrow_right)
                    : AppCompatResources.getDrawable(this.progressIcon.getContext(), com.gallavex.mobile.emea.tuki.R.drawable.ic_grey_icon_arrow_right);
        } else {
            rightArrowDrawable = null;
            showHeader = false;
        }
        long showFavoritesDirty = dirtyFlags & 0x2200L;
        int showFavoritesVisibility;
        if (showFavoritesDirty != 0) {
            if (showFavoritesDirty != 0) {
                dirtyFlags |= showFavorites ? 0x2000000L : 0x1000000L;
            }
            if (!showFavorites) {
                showFavoritesVisibility = View.GONE;
            } else {
                showFavoritesVisibility = View.VISIBLE;
            }
        } else {
            showFavoritesVisibility = View.VISIBLE;
        }
        // 0x3000 is the banner bit 0x1000 plus the full-rebind bit 0x2000. A false banner flag
        // maps to View.GONE, so menuCard takes no layout space.
        long showBannerDirty = dirtyFlags & 0x3000L;
        int showBannerVisibility;
        if (showBannerDirty != 0) {
            if (showBannerDirty != 0) {
                dirtyFlags |= showBanner ? 0x800000L : 0x400000L;
            }
            showBannerVisibility = showBanner ? View.VISIBLE : View.GONE;
        } else {
            showBannerVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            this.cardView.setVisibility(showRewardsVisibility);
        }
        // The fonts depend on no variable, so they are applied only on full invalidation: the
        // constructor's pass or an explicit invalidateAll. Each call passes a font name read from
        // a string resource through the view's own Resources.
        if ((dirtyFlags & 0x2000L) != 0) {
            FontUtils.applyFont(this.headerText, this.headerText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
            FontUtils.applyFont(this.infoText, this.infoText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
            FontUtils.applyFont(this.emptyText, this.emptyText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_bold));
            FontUtils.applyFont(this.favoritesTitle, this.favoritesTitle.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_bold));
            FontUtils.applyFont(this.mboundView19, this.mboundView19.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.favoritesTitle, this.favoritesTitle.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
            FontUtils.applyFont(this.bannerTitle, this.bannerTitle.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_medium));
            FontUtils.applyFont(this.bannerText, this.bannerText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.sectionTitle, this.sectionTitle.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_medium));
            FontUtils.applyFont(this.progressSubtitle, this.progressSubtitle.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_medium));
            FontUtils.applyFont(this.footerTitle, this.footerTitle.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_bold));
            FontUtils.applyFont(this.footerSubtitle, this.footerSubtitle.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_medium));
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            // The icon is marked clickable only when it shows the caret arrow. Both writes share
            // the 0x2020 test, so they stay in step.
            this.favoritesIcon.setClickable(showMenu);
            ViewBindingAdapter.setBackground(this.favoritesIcon, leftArrowDrawable);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            // mboundView13 and footerSubtitle are shown or hidden together from the favorites flag.
            this.mboundView13.setVisibility(showFavoritesVisibility);
            this.footerSubtitle.setVisibility(showFavoritesVisibility);
        }
        // menuCard's visibility comes from the banner flag, not from setShowMenu.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.menuCard.setVisibility(showBannerVisibility);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            // progressIcon pairs clickability with its right-arrow background under 0x2040,
            // mirroring favoritesIcon.
            this.progressIcon.setClickable(showHeader);
            ViewBindingAdapter.setBackground(this.progressIcon, rightArrowDrawable);
        }
        // The children run after this binding's own views, in the same order as in invalidateAll
        // and hasPendingBindings. executeBindingsOn hands each included binding its own pending
        // pass.
        executeBindingsOn(this.shimmerPlaceholderOrderInProgress);
        executeBindingsOn(this.searchBar);
        executeBindingsOn(this.newDealsBanner);
        executeBindingsOn(this.shimmerPlaceholderOrderAgain);
        executeBindingsOn(this.shimmerPlaceholderFav);
    }
}
