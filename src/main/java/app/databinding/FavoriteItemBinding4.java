/*
 * Declares, for a favorite-item layout, ten mutable bound values and seventy final view references
 * that a subclass fills once through the constructor. The bound values are public fields, each
 * with an abstract setter, so a subclass must decide how a change is stored and turned into view
 * updates; this class reads none of them itself. Views arrive in one long positional list whose
 * order matches the field order exactly. The base ViewDataBinding is built from the component,
 * root and local field count before any field is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;

import androidx.databinding.ViewDataBinding;

public abstract class FavoriteItemBinding4 extends ViewDataBinding {

  /**
   * Bound values hold Java defaults until a setter runs: null for the object and String fields,
   * false for the booleans.
   */
  public String name;
  public boolean selected;
  public boolean favorited;
  /**
   * Typed as the nested FavoriteItem class of FreshFavoriteItem, not as the outer response type.
   */
  public FreshFavoriteItem.FavoriteItem favoriteItem;
  /**
   * This is a boxed Double, so it can be null, and unboxing it without a check throws on a missing
   * price.
   */
  public Double price;
  public String description;
  public boolean expanded;
  public boolean loading;
  public boolean visible;
  public boolean checked;
  /**
   * Every view field is final and assigned exactly once in the constructor, so its reference
   * cannot change after construction. Changing the layout means changing the field, the parameter
   * and the assignment together.
   */
  public final TextView nameView;
  public final LinearLayout containerLayout;
  public final Button primaryButton;
  public final Button secondaryButton;
  public final TextView priceView;
  public final ImageView iconView;
  public final ImageView logoView;
  public final TextView countView;
  public final RelativeLayout headerLayout;
  public final RelativeLayout footerLayout;
  public final ImageView arrowView;
  public final TextView detailView;
  public final ScrollView scrollView;
  public final TextView subtitleView;
  public final TextView labelView;
  /**
   * This is the only animation view, typed as LottieAnimationView from the Lottie library rather
   * than as a plain ImageView.
   */
  public final LottieAnimationView animationView;
  public final TextView statusView;
  public final RelativeLayout emptyLayout;
  /**
   * Four fields share the AppBarLayout type (appBar, toolbar, secondaryAppBar and bottomBar), and
   * only their position in the constructor tells them apart.
   */
  public final AppBarLayout appBar;
  public final ImageView closeView;
  public final RelativeLayout contentLayout;
  public final RecyclerView recyclerView;
  public final TextView dateView;
  public final TextView totalView;
  public final TextView taxView;
  public final AppBarLayout toolbar;
  public final RelativeLayout bannerLayout;
  public final LinearLayout actionLayout;
  public final RelativeLayout rootLayout;
  public final RelativeLayout overlayLayout;
  public final ImageView badgeView;
  public final RelativeLayout cardLayout;
  public final TextView codeView;
  /**
   * divider, separator and shadowView are typed as plain View, so any view class in the layout
   * fits them.
   */
  public final View divider;
  public final TextView messageView;
  public final ImageView thumbView;
  public final TextView headingView;
  public final TextView nameLabel;
  public final TextView addressView;
  public final TextView phoneView;
  public final TextView emailView;
  public final TextView hintView;
  public final Button cancelButton;
  public final Button confirmButton;
  public final Button retryButton;
  public final TextView errorView;
  public final View separator;
  public final TextView countLabel;
  public final RelativeLayout progressLayout;
  public final TextView unitView;
  public final TextView rateView;
  public final ImageView checkView;
  public final AppBarLayout secondaryAppBar;
  public final RelativeLayout summaryLayout;
  public final View shadowView;
  public final TextView extraView;
  public final ImageView infoIcon;
  public final RelativeLayout tabLayout;
  public final TextView tabView;
  public final RelativeLayout sheetLayout;
  public final TextView valueView;
  public final TextView valueLabel;
  public final AppBarLayout bottomBar;
  public final RelativeLayout topLayout;
  public final LinearLayout bottomLayout;
  public final RelativeLayout leftLayout;
  public final RelativeLayout rightLayout;
  public final TextView footnoteView;
  public final Button submitButton;
  public final ImageView chevronView;

  /**
   * Parameters are assigned by position and many share a type, such as the numerous TextViews.
   * Swapping two of the same type still compiles but binds the wrong views; for example,
   * exchanging nameView and priceView would store the price view under nameView.
   */
  public FavoriteItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, LinearLayout containerLayout, Button primaryButton,
      Button secondaryButton, TextView priceView, ImageView iconView, ImageView logoView,
      TextView countView, RelativeLayout headerLayout, RelativeLayout footerLayout,
      ImageView arrowView, TextView detailView, ScrollView scrollView, TextView subtitleView,
      TextView labelView, LottieAnimationView animationView, TextView statusView,
      RelativeLayout emptyLayout, AppBarLayout appBar, ImageView closeView,
      RelativeLayout contentLayout, RecyclerView recyclerView, TextView dateView, TextView totalView,
      TextView taxView, AppBarLayout toolbar, RelativeLayout bannerLayout, LinearLayout actionLayout,
      RelativeLayout rootLayout, RelativeLayout overlayLayout, ImageView badgeView,
      RelativeLayout cardLayout, TextView codeView, View divider, TextView messageView,
      ImageView thumbView, TextView headingView, TextView nameLabel, TextView addressView,
      TextView phoneView, TextView emailView, TextView hintView, Button cancelButton,
      Button confirmButton, Button retryButton, TextView errorView, View separator,
      TextView countLabel, RelativeLayout progressLayout, TextView unitView, TextView rateView,
      ImageView checkView, AppBarLayout secondaryAppBar, RelativeLayout summaryLayout,
      View shadowView, TextView extraView, ImageView infoIcon, RelativeLayout tabLayout,
      TextView tabView, RelativeLayout sheetLayout, TextView valueView, TextView valueLabel,
      AppBarLayout bottomBar, RelativeLayout topLayout, LinearLayout bottomLayout,
      RelativeLayout leftLayout, RelativeLayout rightLayout, TextView footnoteView,
      Button submitButton, ImageView chevronView) {
    // Java requires the base binding to be constructed first, so any method the base constructor
    // calls would see every view field still null.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.containerLayout = containerLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.priceView = priceView;
    this.iconView = iconView;
    this.logoView = logoView;
    this.countView = countView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.arrowView = arrowView;
    this.detailView = detailView;
    this.scrollView = scrollView;
    this.subtitleView = subtitleView;
    this.labelView = labelView;
    this.animationView = animationView;
    this.statusView = statusView;
    this.emptyLayout = emptyLayout;
    this.appBar = appBar;
    this.closeView = closeView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.dateView = dateView;
    this.totalView = totalView;
    this.taxView = taxView;
    this.toolbar = toolbar;
    this.bannerLayout = bannerLayout;
    this.actionLayout = actionLayout;
    this.rootLayout = rootLayout;
    this.overlayLayout = overlayLayout;
    this.badgeView = badgeView;
    this.cardLayout = cardLayout;
    this.codeView = codeView;
    this.divider = divider;
    this.messageView = messageView;
    this.thumbView = thumbView;
    this.headingView = headingView;
    this.nameLabel = nameLabel;
    this.addressView = addressView;
    this.phoneView = phoneView;
    this.emailView = emailView;
    this.hintView = hintView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.retryButton = retryButton;
    this.errorView = errorView;
    this.separator = separator;
    this.countLabel = countLabel;
    this.progressLayout = progressLayout;
    this.unitView = unitView;
    this.rateView = rateView;
    this.checkView = checkView;
    this.secondaryAppBar = secondaryAppBar;
    this.summaryLayout = summaryLayout;
    this.shadowView = shadowView;
    this.extraView = extraView;
    this.infoIcon = infoIcon;
    this.tabLayout = tabLayout;
    this.tabView = tabView;
    this.sheetLayout = sheetLayout;
    this.valueView = valueView;
    this.valueLabel = valueLabel;
    this.bottomBar = bottomBar;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.footnoteView = footnoteView;
    this.submitButton = submitButton;
    this.chevronView = chevronView;
  }

  /**
   * Subclasses must implement each setter. In the sibling PurchaseSummaryBinding2 the setters
   * store the field, raise a dirty bit under the lock, notify listeners and request a rebind.
   */
  public abstract void setFavoriteItem(FreshFavoriteItem.FavoriteItem favoriteItem);

  public abstract void setSelected(boolean selected);

  public abstract void setFavorited(boolean favorited);

  public abstract void setName(String name);

  public abstract void setExpanded(boolean expanded);

  public abstract void setLoading(boolean loading);

  public abstract void setVisible(boolean visible);

  public abstract void setChecked(boolean checked);

  /**
   * The parameter is a boxed Double, so callers can pass null; what the views show then depends on
   * the implementation.
   */
  public abstract void setPrice(Double price);

  public abstract void setDescription(String description);
}
