/*
 * Binds an order status screen with an app bar, toolbar, scrolling content, two RecyclerViews, two
 * nested bindings and eleven boolean view states. Eleven abstract setters cover the eight general
 * flags and the three tab-selection flags, and a subclass implements them. The click listener and
 * every flag are public mutable fields, while the views are final references fixed by the single
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class OrderStatusBinding extends androidx.databinding.ViewDataBinding {
   /**
    * The listener has no setter in this class. It is only a public field, null until assigned.
    */
   public View.OnClickListener clickListener;
   /**
    * These eight primitive flags read false until set, and each has a matching abstract setter
    * below.
    */
   public boolean expanded;
   public boolean loading;
   public boolean enabled;
   public boolean visible;
   public boolean highlighted;
   public boolean dismissed;
   public boolean animated;
   public boolean pressed;
   public final RelativeLayout headerContainer;
   public final TextView titleText;
   public final AppBarLayout appBar;
   public final ImageView backImage;
   public final LottieAnimationView loadingAnimation;
   public final TextView subtitleText;
   public final ImageView closeImage;
   public final ImageView shareImage;
   public final LinearLayout actionsLayout;
   public final CardView summaryCard;
   public final ImageView infoImage;
   public final RelativeLayout footerLayout;
   /**
    * A nested binding for an included layout, not a plain View.
    */
   public final LinearTextBinding2 contentSection;
   public final NestedScrollView contentScroll;
   public final Button primaryButton;
   public final ImageView iconImage;
   public final TextView priceText;
   public final TextView totalText;
   public final LinearLayout listContainer;
   /**
    * This list and secondaryList are independent RecyclerViews, each configured separately.
    */
   public final RecyclerView itemsList;
   public final RelativeLayout emptyState;
   /**
    * A second nested binding. Its SeekBar views are reached through this object's fields.
    */
   public final SeekBarCardBinding seekBarCard;
   public final Button secondaryButton;
   public final LinearLayout progressContainer;
   public final RelativeLayout errorLayout;
   public final LinearLayout buttonRow;
   public final CardView promoCard;
   public final TextView promoText;
   public final CardView rewardCard;
   public final TextView rewardText;
   public final View divider;
   public final LinearLayout topRow;
   public final LinearLayout bottomRow;
   public final RelativeLayout noticeLayout;
   public final ImageView noticeIcon;
   public final RelativeLayout dialogLayout;
   public final RecyclerView secondaryList;
   public final RelativeLayout bannerLayout;
   public final Button tertiaryButton;
   public final ImageView logoImage;
   public final TextView labelOne;
   public final TextView labelTwo;
   public final TextView labelThree;
   public final Toolbar toolbar;
   public final ImageView menuIcon;
   public final TextView menuText;

    /**
     * Both of these are typed as the general View, so widget-specific calls need a cast.
     */
    public final android.view.View emptyStateButton;

    public final android.view.View tabContent;

    /**
     * Three separate tab flags. Nothing in this class keeps only one of them true; exclusivity, if
     * wanted, depends on callers or the subclass.
     */
    public boolean mHistoryTabSelected;

    public boolean mRewardsTabSelected;

    public boolean mStatusTabSelected;

   /**
    * Fifty view arguments follow the base arguments, ending with emptyStateButton and tabContent.
    * Many share a type, so a misordered call compiles but binds the wrong widgets.
    */
   public OrderStatusBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout headerContainer, TextView titleText, AppBarLayout appBar, ImageView backImage, LottieAnimationView loadingAnimation, TextView subtitleText, ImageView closeImage, ImageView shareImage, LinearLayout actionsLayout, CardView summaryCard, ImageView infoImage, RelativeLayout footerLayout, LinearTextBinding2 contentSection, NestedScrollView contentScroll, Button primaryButton, ImageView iconImage, TextView priceText, TextView totalText, LinearLayout listContainer, RecyclerView itemsList, RelativeLayout emptyState, SeekBarCardBinding seekBarCard, Button secondaryButton, LinearLayout progressContainer, RelativeLayout errorLayout, LinearLayout buttonRow, CardView promoCard, TextView promoText, CardView rewardCard, TextView rewardText, View divider, LinearLayout topRow, LinearLayout bottomRow, RelativeLayout noticeLayout, ImageView noticeIcon, RelativeLayout dialogLayout, RecyclerView secondaryList, RelativeLayout bannerLayout, Button tertiaryButton, ImageView logoImage, TextView labelOne, TextView labelTwo, TextView labelThree, Toolbar toolbar, ImageView menuIcon, TextView menuText, android.view.View emptyStateButton, android.view.View tabContent) {
      // Java requires this base call before any of the final fields below are assigned.
      super(bindingComponent, root, localFieldCount);
      this.headerContainer = headerContainer;
      this.titleText = titleText;
      this.appBar = appBar;
      this.backImage = backImage;
      this.loadingAnimation = loadingAnimation;
      this.subtitleText = subtitleText;
      this.closeImage = closeImage;
      this.shareImage = shareImage;
      this.actionsLayout = actionsLayout;
      this.summaryCard = summaryCard;
      this.infoImage = infoImage;
      this.footerLayout = footerLayout;
      this.contentSection = contentSection;
      this.contentScroll = contentScroll;
      this.primaryButton = primaryButton;
      this.iconImage = iconImage;
      this.priceText = priceText;
      this.totalText = totalText;
      this.listContainer = listContainer;
      this.itemsList = itemsList;
      this.emptyState = emptyState;
      this.seekBarCard = seekBarCard;
      this.secondaryButton = secondaryButton;
      this.progressContainer = progressContainer;
      this.errorLayout = errorLayout;
      this.buttonRow = buttonRow;
      this.promoCard = promoCard;
      this.promoText = promoText;
      this.rewardCard = rewardCard;
      this.rewardText = rewardText;
      this.divider = divider;
      this.topRow = topRow;
      this.bottomRow = bottomRow;
      this.noticeLayout = noticeLayout;
      this.noticeIcon = noticeIcon;
      this.dialogLayout = dialogLayout;
      this.secondaryList = secondaryList;
      this.bannerLayout = bannerLayout;
      this.tertiaryButton = tertiaryButton;
      this.logoImage = logoImage;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.toolbar = toolbar;
      this.menuIcon = menuIcon;
      this.menuText = menuText;
        // These two must be assigned here like the others, or the final fields would fail to
        // compile.
        this.emptyStateButton = emptyStateButton;
        this.tabContent = tabContent;
   }

   /**
    * Like the other setters, this is abstract. The view effect of each flag is decided by the
    * implementing subclass.
    */
   public abstract void setExpanded(boolean expanded);

   public abstract void setLoading(boolean loading);

   public abstract void setEnabled(boolean enabled);

   public abstract void setVisible(boolean visible);

   public abstract void setHighlighted(boolean highlighted);

   public abstract void setDismissed(boolean dismissed);

   public abstract void setAnimated(boolean animated);

   public abstract void setPressed(boolean pressed);

    /**
     * Setting one tab flag does not clear the other two here. Callers switching tabs should set
     * all three.
     */
    public abstract void setHistoryTabSelected(boolean historyTabSelected);

    public abstract void setRewardsTabSelected(boolean rewardsTabSelected);

    public abstract void setStatusTabSelected(boolean statusTabSelected);
}
