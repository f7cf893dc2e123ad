/*
 * Declares the view references and data variables of a dashboard screen but binds none of them. A
 * long list of final fields holds the views, ten public m-fields hold the values, and abstract
 * setters leave it to a subclass to store each value and refresh the views. Two fields, searchBar
 * and newDealsBanner, are bindings of included layouts rather than views, so the views inside
 * those layouts are reached through them. Every reference arrives through the single constructor
 * and never changes after that.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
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
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.WrapContentViewPager;
import com.gallavex.mobile.subwayapp03.ui.deals.DealsViewPager;
import com.gallavex.mobile.subwayapp03.utils.CustomScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class DashboardFragmentBinding extends ViewDataBinding {

  /**
   * The fields are public and final: callers can change the state of a view but cannot replace the
   * view a field points to.
   */
  public final AppBarLayout appBar;
  /**
   * LottieAnimationView plays a Lottie animation, but nothing here starts or configures playback.
   */
  public final LottieAnimationView animation;
  public final TextView titleText;
  public final Toolbar toolbar;
  public final CardView cardView;
  public final ImageView cardIcon;
  public final RelativeLayout cardLayout;
  public final ImageView headerIcon;
  public final TextView headerText;
  public final CardView promoCard;
  public final ImageView promoIcon;
  public final RelativeLayout promoLayout;
  public final ImageView infoIcon;
  public final TextView infoText;
  /**
   * A nested binding for an included layout; the views of that layout are its own fields and are
   * not repeated in this class.
   */
  public final SeekBarBinding searchBar;
  public final CustomScrollView scrollView;
  public final RelativeLayout contentLayout;
  public final TextView emptyText;
  public final RelativeLayout emptyLayout;
  public final ImageView emptyIcon;
  public final TextView sectionTitle;
  /**
   * recentList and favoritesList are RecyclerViews, and this class sets no adapter or layout
   * manager on them, so they show nothing until their owner supplies both.
   */
  public final RecyclerView recentList;
  public final RelativeLayout dealsLayout;
  public final RelativeLayout rewardsLayout;
  public final RelativeLayout ordersLayout;
  public final RelativeLayout favoritesLayout;
  public final RecyclerView favoritesList;
  public final ImageView favoritesIcon;
  /**
   * divider, overlay and separator are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  public final View divider;
  public final TextView favoritesTitle;
  public final LinearLayout footerLayout;
  public final RelativeLayout footerContainer;
  /**
   * Also a nested binding: the new_deals_banner include.
   */
  public final NewDealsBannerBinding newDealsBanner;
  public final RelativeLayout storeLayout;
  public final RelativeLayout hoursLayout;
  public final RelativeLayout menuLayout;
  public final CardView menuCard;
  /**
   * bannerPager and dealsPager are app-specific pager types; no adapter is attached to them here.
   */
  public final WrapContentViewPager bannerPager;
  public final ImageView bannerIcon;
  public final TextView bannerTitle;
  public final TextView bannerText;
  public final RelativeLayout bannerLayout;
  public final DealsViewPager dealsPager;
  public final RelativeLayout dealsContainer;
  /**
   * SwipeRefreshLayout provides pull-to-refresh; its listener and refreshing state are left to the
   * owner.
   */
  public final SwipeRefreshLayout refreshLayout;
  public final RelativeLayout progressLayout;
  public final ImageView progressIcon;
  public final LinearLayout progressContainer;
  public final TextView progressText;
  public final TextView progressSubtitle;
  public final View overlay;
  public final View separator;
  /**
   * The five shimmer layouts animate a shimmer effect over their children, and this class neither
   * starts nor stops them.
   */
  public final ShimmerFrameLayout shimmerBanner;
  public final ShimmerFrameLayout shimmerDeals;
  public final ShimmerFrameLayout shimmerRewards;
  public final ShimmerFrameLayout shimmerOrders;
  public final ShimmerFrameLayout shimmerFavorites;
  public final RelativeLayout shimmerLayout;
  public final CardView shimmerCard;
  public final LinearLayout shimmerContainer;
  public final ConstraintLayout constraintLayout;
  public final TextView footerTitle;
  public final TextView footerSubtitle;
  public final ImageView footerIcon;
  /**
   * The WebView is only referenced here; its settings and its content are never touched in this
   * class.
   */
  public final WebView webView;

  /**
   * The variable fields are public and non-final, so assigning one directly bypasses whatever its
   * setter does, such as marking the binding dirty.
   */
  public String mStoreName;

  public boolean mLoading;

  public boolean mShowBanner;

  public boolean mShowDeals;

  public boolean mShowRewards;

  public boolean mShowOrders;

  public boolean mShowFavorites;

  public boolean mShowMenu;

  /**
   * Like mStoreName, this reference field holds null until something assigns it.
   */
  public Storage mStorage;

  public boolean mShowHeader;

  /**
   * Argument order must follow the field list. Many parameters share a type, for example the many
   * RelativeLayouts and TextViews, so a swapped pair still compiles and quietly mixes up views.
   */
  public DashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LottieAnimationView animation, TextView titleText, Toolbar toolbar,
      CardView cardView, ImageView cardIcon, RelativeLayout cardLayout, ImageView headerIcon,
      TextView headerText, CardView promoCard, ImageView promoIcon, RelativeLayout promoLayout,
      ImageView infoIcon, TextView infoText, SeekBarBinding searchBar, CustomScrollView scrollView,
      RelativeLayout contentLayout, TextView emptyText, RelativeLayout emptyLayout,
      ImageView emptyIcon, TextView sectionTitle, RecyclerView recentList,
      RelativeLayout dealsLayout, RelativeLayout rewardsLayout, RelativeLayout ordersLayout,
      RelativeLayout favoritesLayout, RecyclerView favoritesList, ImageView favoritesIcon,
      View divider, TextView favoritesTitle, LinearLayout footerLayout,
      RelativeLayout footerContainer, NewDealsBannerBinding newDealsBanner,
      RelativeLayout storeLayout, RelativeLayout hoursLayout, RelativeLayout menuLayout,
      CardView menuCard, WrapContentViewPager bannerPager, ImageView bannerIcon,
      TextView bannerTitle, TextView bannerText, RelativeLayout bannerLayout,
      DealsViewPager dealsPager, RelativeLayout dealsContainer, SwipeRefreshLayout refreshLayout,
      RelativeLayout progressLayout, ImageView progressIcon, LinearLayout progressContainer,
      TextView progressText, TextView progressSubtitle, View overlay, View separator,
      ShimmerFrameLayout shimmerBanner, ShimmerFrameLayout shimmerDeals,
      ShimmerFrameLayout shimmerRewards, ShimmerFrameLayout shimmerOrders,
      ShimmerFrameLayout shimmerFavorites, RelativeLayout shimmerLayout, CardView shimmerCard,
      LinearLayout shimmerContainer, ConstraintLayout constraintLayout, TextView footerTitle,
      TextView footerSubtitle, ImageView footerIcon, WebView webView) {
    // _localFieldCount tells ViewDataBinding how many observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.animation = animation;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.cardView = cardView;
    this.cardIcon = cardIcon;
    this.cardLayout = cardLayout;
    this.headerIcon = headerIcon;
    this.headerText = headerText;
    this.promoCard = promoCard;
    this.promoIcon = promoIcon;
    this.promoLayout = promoLayout;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.searchBar = searchBar;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.emptyLayout = emptyLayout;
    this.emptyIcon = emptyIcon;
    this.sectionTitle = sectionTitle;
    this.recentList = recentList;
    this.dealsLayout = dealsLayout;
    this.rewardsLayout = rewardsLayout;
    this.ordersLayout = ordersLayout;
    this.favoritesLayout = favoritesLayout;
    this.favoritesList = favoritesList;
    this.favoritesIcon = favoritesIcon;
    this.divider = divider;
    this.favoritesTitle = favoritesTitle;
    this.footerLayout = footerLayout;
    this.footerContainer = footerContainer;
    this.newDealsBanner = newDealsBanner;
    this.storeLayout = storeLayout;
    this.hoursLayout = hoursLayout;
    this.menuLayout = menuLayout;
    this.menuCard = menuCard;
    this.bannerPager = bannerPager;
    this.bannerIcon = bannerIcon;
    this.bannerTitle = bannerTitle;
    this.bannerText = bannerText;
    this.bannerLayout = bannerLayout;
    this.dealsPager = dealsPager;
    this.dealsContainer = dealsContainer;
    this.refreshLayout = refreshLayout;
    this.progressLayout = progressLayout;
    this.progressIcon = progressIcon;
    this.progressContainer = progressContainer;
    this.progressText = progressText;
    this.progressSubtitle = progressSubtitle;
    this.overlay = overlay;
    this.separator = separator;
    this.shimmerBanner = shimmerBanner;
    this.shimmerDeals = shimmerDeals;
    this.shimmerRewards = shimmerRewards;
    this.shimmerOrders = shimmerOrders;
    this.shimmerFavorites = shimmerFavorites;
    this.shimmerLayout = shimmerLayout;
    this.shimmerCard = shimmerCard;
    this.shimmerContainer = shimmerContainer;
    this.constraintLayout = constraintLayout;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.footerIcon = footerIcon;
    this.webView = webView;
  }

  /**
   * The abstract setters let callers set each variable through this base type, and a subclass
   * decides how each value is stored and which views it refreshes.
   */
  public abstract void setStoreName(String StoreName);

  public abstract void setLoading(boolean Loading);

  public abstract void setShowBanner(boolean ShowBanner);

  public abstract void setShowDeals(boolean ShowDeals);

  public abstract void setShowRewards(boolean ShowRewards);

  public abstract void setShowOrders(boolean ShowOrders);

  public abstract void setShowFavorites(boolean ShowFavorites);

  public abstract void setShowMenu(boolean ShowMenu);

  public abstract void setStorage(Storage Storage);

  /**
   * This is the last of ten setters, one for each m-field declared above.
   */
  public abstract void setShowHeader(boolean ShowHeader);
}
