/*
 * Abstract binding base for a screen layout: it holds 45 views as final fields, one of them the
 * binding of a nested layout, plus eight variable fields. A concrete subclass finds the views,
 * passes them to the single constructor in its parameter order, and implements the eight abstract
 * setters, which decide whether storing a value schedules a rebind. Callers set variables through
 * those setters and read the store id back through getStoreId; the other variable fields are
 * public and can be read directly. Until a setter runs, the booleans are false and storeId and
 * storage are null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the DashboardFragmentBinding3 binding: its views and variables.
 */
public abstract class StoreHomeBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor, so it keeps the view passed at
     * construction for the binding's whole life.
     */
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final com.airbnb.lottie.LottieAnimationView bagAnimationIcon;
    public final android.widget.TextView bagText;
    public final android.widget.TextView subtitleText;
    public final android.widget.LinearLayout bestSellerLayout;
    public final androidx.recyclerview.widget.RecyclerView bestSellerRecycler;
    public final androidx.appcompat.widget.Toolbar collapsingToolbarLayout;
    public final com.gallavex.mobile.subwayapp03.utils.CustomScrollView dashboardScrollView;
    public final android.widget.TextView headerText;
    public final android.widget.RelativeLayout dealAndPromotionsLayout;
    public final android.widget.ImageView emptyBag;
    public final android.widget.ImageView imageMvpRewards;
    public final android.widget.TextView bannerText;
    public final android.widget.ImageView bannerImage;
    public final android.view.View locatorView;
    public final android.widget.RelativeLayout navFragmentHome;
    public final android.widget.LinearLayout oneTrustMainLayout;
    public final android.widget.TextView promoText;
    public final android.widget.RelativeLayout orderInProgressShimmerBlock;
    public final androidx.cardview.widget.CardView promoCard;
    public final com.gallavex.mobile.subwayapp03.ui.dashboard.WrapContentViewPager orderInprogressRecycler;
    public final android.widget.ImageView orderNowImageToolBar;
    public final android.widget.TextView dealsText;
    public final com.gallavex.mobile.subwayapp03.ui.deals.DealsViewPager promoViewpagerDeals;
    public final android.widget.RelativeLayout dealsLayout;
    public final android.widget.RelativeLayout recentOrderCardLayoutShimmer;
    /**
     * Binding of a nested layout rather than a view; its own views are reached through it, and it
     * is passed in like the views.
     */
    public final app.databinding.DealCardBinding offersBinding;
    public final android.widget.TextView offersText;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final android.widget.ImageView refreshIcon;
    public final android.widget.LinearLayout scrollArrowLayout;
    public final android.widget.TextView footerText;
    public final android.widget.TextView footerSubtext;
    public final android.view.View seperatorBsView;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final android.widget.Button retryButton;
    public final androidx.cardview.widget.CardView storeCard;
    public final android.widget.LinearLayout storeFindTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout storeSelectedTitle;
    public final android.widget.LinearLayout subwayMywayLayout;
    public final android.widget.LinearLayout subwayRewardsLayout;
    public final android.widget.TextView offlineText;
    public final android.widget.TextView offlineSubtext;
    public final android.webkit.WebView webViewJS;
    public final com.airbnb.lottie.LottieAnimationView confettiView;
    /**
     * Variable fields are plain public fields, so writing one directly skips the setter and any
     * rebind scheduling a subclass does there.
     */
    public boolean isRefreshing;
    public boolean isOffline;
    public boolean isDealsVisible;
    /**
     * Null until setStoreId stores a value; getStoreId returns it as is.
     */
    public String storeId;
    public boolean isLoading;
    public boolean isEmpty;
    /**
     * Instance supplied through setStorage; null until then.
     */
    public com.gallavex.mobile.subwayapp03.model.storage.Storage storage;

    /**
     * Forty-five view parameters follow the three ViewDataBinding arguments; many share a type,
     * such as TextView, LinearLayout and RelativeLayout, so an argument passed out of order still
     * compiles and lands in the wrong field.
     */
    public StoreHomeBinding(Object bindingComponent, View root, int localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            com.airbnb.lottie.LottieAnimationView bagAnimationIcon,
            android.widget.TextView bagText,
            android.widget.TextView subtitleText,
            android.widget.LinearLayout bestSellerLayout,
            androidx.recyclerview.widget.RecyclerView bestSellerRecycler,
            androidx.appcompat.widget.Toolbar collapsingToolbarLayout,
            com.gallavex.mobile.subwayapp03.utils.CustomScrollView dashboardScrollView,
            android.widget.TextView headerText,
            android.widget.RelativeLayout dealAndPromotionsLayout,
            android.widget.ImageView emptyBag,
            android.widget.ImageView imageMvpRewards,
            android.widget.TextView bannerText,
            android.widget.ImageView bannerImage,
            android.view.View locatorView,
            android.widget.RelativeLayout navFragmentHome,
            android.widget.LinearLayout oneTrustMainLayout,
            android.widget.TextView promoText,
            android.widget.RelativeLayout orderInProgressShimmerBlock,
            androidx.cardview.widget.CardView promoCard,
            com.gallavex.mobile.subwayapp03.ui.dashboard.WrapContentViewPager orderInprogressRecycler,
            android.widget.ImageView orderNowImageToolBar,
            android.widget.TextView dealsText,
            com.gallavex.mobile.subwayapp03.ui.deals.DealsViewPager promoViewpagerDeals,
            android.widget.RelativeLayout dealsLayout,
            android.widget.RelativeLayout recentOrderCardLayoutShimmer,
            app.databinding.DealCardBinding offersBinding,
            android.widget.TextView offersText,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
            android.widget.ImageView refreshIcon,
            android.widget.LinearLayout scrollArrowLayout,
            android.widget.TextView footerText,
            android.widget.TextView footerSubtext,
            android.view.View seperatorBsView,
            com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
            android.widget.Button retryButton,
            androidx.cardview.widget.CardView storeCard,
            android.widget.LinearLayout storeFindTitle,
            androidx.constraintlayout.widget.ConstraintLayout storeSelectedTitle,
            android.widget.LinearLayout subwayMywayLayout,
            android.widget.LinearLayout subwayRewardsLayout,
            android.widget.TextView offlineText,
            android.widget.TextView offlineSubtext,
            android.webkit.WebView webViewJS,
            com.airbnb.lottie.LottieAnimationView confettiView) {
        // bindingComponent, root and localFieldCount go to ViewDataBinding first, as Java requires
        // before the field assignments below.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bagAnimationIcon = bagAnimationIcon;
        this.bagText = bagText;
        this.subtitleText = subtitleText;
        this.bestSellerLayout = bestSellerLayout;
        this.bestSellerRecycler = bestSellerRecycler;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.dashboardScrollView = dashboardScrollView;
        this.headerText = headerText;
        this.dealAndPromotionsLayout = dealAndPromotionsLayout;
        this.emptyBag = emptyBag;
        this.imageMvpRewards = imageMvpRewards;
        this.bannerText = bannerText;
        this.bannerImage = bannerImage;
        this.locatorView = locatorView;
        this.navFragmentHome = navFragmentHome;
        this.oneTrustMainLayout = oneTrustMainLayout;
        this.promoText = promoText;
        this.orderInProgressShimmerBlock = orderInProgressShimmerBlock;
        this.promoCard = promoCard;
        this.orderInprogressRecycler = orderInprogressRecycler;
        this.orderNowImageToolBar = orderNowImageToolBar;
        this.dealsText = dealsText;
        this.promoViewpagerDeals = promoViewpagerDeals;
        this.dealsLayout = dealsLayout;
        this.recentOrderCardLayoutShimmer = recentOrderCardLayoutShimmer;
        this.offersBinding = offersBinding;
        this.offersText = offersText;
        this.refreshLayout = refreshLayout;
        this.refreshIcon = refreshIcon;
        this.scrollArrowLayout = scrollArrowLayout;
        this.footerText = footerText;
        this.footerSubtext = footerSubtext;
        this.seperatorBsView = seperatorBsView;
        this.shimmerLayout = shimmerLayout;
        this.retryButton = retryButton;
        this.storeCard = storeCard;
        this.storeFindTitle = storeFindTitle;
        this.storeSelectedTitle = storeSelectedTitle;
        this.subwayMywayLayout = subwayMywayLayout;
        this.subwayRewardsLayout = subwayRewardsLayout;
        this.offlineText = offlineText;
        this.offlineSubtext = offlineSubtext;
        this.webViewJS = webViewJS;
        this.confettiView = confettiView;
    }

    /**
     * Each abstract setter receives a new variable value; the subclass chooses whether to store
     * it, set a dirty bit and request a rebind.
     */
    public abstract void setRefreshing(boolean isRefreshing);

    public abstract void setOffline(boolean isOffline);

    public abstract void setDealsVisible(boolean isDealsVisible);

    public abstract void setStoreId(String storeId);

    public abstract void setLoading(boolean isLoading);

    public abstract void setEmpty(boolean isEmpty);

    public abstract void setStorage(com.gallavex.mobile.subwayapp03.model.storage.Storage storage);

    /**
     * Only getter among the variables; it returns the stored field, which may be null.
     */
    public String getStoreId() {
        return storeId;
    }

    /**
     * Declared after the constructor but initialized like the other fields, so it starts false.
     */
    public boolean ordersInProgress;

    /**
     * Abstract like the other setters; the field above is where a subclass can keep the value.
     */
    public abstract void setOrdersInProgress(boolean ordersInProgress);
}
