/*
 * Binds a home screen header made of an app bar, toolbar, search and location rows, two
 * RecyclerViews, shimmer placeholders, a Lottie animation and a nested ProductCardBinding2. Four
 * variables (refreshing, collapsed, empty, searchQuery) are written through abstract setters that
 * a subclass implements. All view references are final and are set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class HomeHeaderBinding extends androidx.databinding.ViewDataBinding {
   /**
    * Primitive flags that read false before the first setter call. With no getters in this class,
    * callers read these fields directly.
    */
   public boolean refreshing;
   public boolean collapsed;
   public boolean empty;
   /**
    * Null until setSearchQuery or a direct assignment sets it.
    */
   public String searchQuery;
   public final AppBarLayout appBar;
   public final LottieAnimationView animationView;
   public final TextView titleText;
   public final Toolbar toolbar;
   public final RelativeLayout searchLayout;
   /**
    * Declared as AppCompatTextView rather than TextView, so a caller must pass that subtype in
    * this constructor position.
    */
   public final AppCompatTextView searchText;
   public final ImageView searchIcon;
   public final TextView locationText;
   public final RelativeLayout locationLayout;
   /**
    * Two separate RecyclerViews, one here and one at productList. Each needs its own adapter and
    * layout manager set by the caller.
    */
   public final RecyclerView categoryList;
   public final RelativeLayout promoLayout;
   public final CoordinatorLayout coordinator;
   public final RelativeLayout bannerLayout;
   public final RecyclerView productList;
   public final TextView sectionTitle;
   public final ImageView leftIcon;
   public final ImageView rightIcon;
   public final TextView counterText;
   public final RelativeLayout cartLayout;
   public final ImageView cartIcon;
   public final TextView cartCountText;
   public final TextView cartLabel;
   /**
    * There are two ShimmerFrameLayout references. Starting or stopping the shimmer on one has no
    * effect on the other.
    */
   public final ShimmerFrameLayout shimmerOne;
   public final ShimmerFrameLayout shimmerTwo;
   /**
    * A nested binding for an included layout. Its views are reached through this object's fields,
    * not through this class.
    */
   public final ProductCardBinding2 headerSection;
   public final CardView promoCard;
   public final View overlayView;
   public final RelativeLayout footerLayout;
   public final TextView footerText;
   public final View dividerView;
   public final LinearLayout bottomBar;
   public final LinearLayout actionBar;
   public final ImageView startIcon;
   public final ImageView endIcon;
   public final RelativeLayout endLayout;
   public final ImageView badgeIcon;

   /**
    * Of the thirty-six view arguments, most are TextView, ImageView or RelativeLayout. Swapping
    * two of the same type compiles but wires the wrong widget, so the order must match the layout
    * exactly.
    */
   public HomeHeaderBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, LottieAnimationView animationView, TextView titleText, Toolbar toolbar, RelativeLayout searchLayout, AppCompatTextView searchText, ImageView searchIcon, TextView locationText, RelativeLayout locationLayout, RecyclerView categoryList, RelativeLayout promoLayout, CoordinatorLayout coordinator, RelativeLayout bannerLayout, RecyclerView productList, TextView sectionTitle, ImageView leftIcon, ImageView rightIcon, TextView counterText, RelativeLayout cartLayout, ImageView cartIcon, TextView cartCountText, TextView cartLabel, ShimmerFrameLayout shimmerOne, ShimmerFrameLayout shimmerTwo, ProductCardBinding2 headerSection, CardView promoCard, View overlayView, RelativeLayout footerLayout, TextView footerText, View dividerView, LinearLayout bottomBar, LinearLayout actionBar, ImageView startIcon, ImageView endIcon, RelativeLayout endLayout, ImageView badgeIcon) {
      // The base constructor runs first, as Java requires, before the final fields below are
      // assigned.
      super(bindingComponent, root, localFieldCount);
      this.appBar = appBar;
      this.animationView = animationView;
      this.titleText = titleText;
      this.toolbar = toolbar;
      this.searchLayout = searchLayout;
      this.searchText = searchText;
      this.searchIcon = searchIcon;
      this.locationText = locationText;
      this.locationLayout = locationLayout;
      this.categoryList = categoryList;
      this.promoLayout = promoLayout;
      this.coordinator = coordinator;
      this.bannerLayout = bannerLayout;
      this.productList = productList;
      this.sectionTitle = sectionTitle;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.counterText = counterText;
      this.cartLayout = cartLayout;
      this.cartIcon = cartIcon;
      this.cartCountText = cartCountText;
      this.cartLabel = cartLabel;
      this.shimmerOne = shimmerOne;
      this.shimmerTwo = shimmerTwo;
      this.headerSection = headerSection;
      this.promoCard = promoCard;
      this.overlayView = overlayView;
      this.footerLayout = footerLayout;
      this.footerText = footerText;
      this.dividerView = dividerView;
      this.bottomBar = bottomBar;
      this.actionBar = actionBar;
      this.startIcon = startIcon;
      this.endIcon = endIcon;
      this.endLayout = endLayout;
      this.badgeIcon = badgeIcon;
   }

   /**
    * Each setter is abstract. How a changed flag updates the views, for example when
    * setEmpty(true) is called, is decided by the implementing subclass.
    */
   public abstract void setRefreshing(boolean refreshing);

   public abstract void setCollapsed(boolean collapsed);

   public abstract void setEmpty(boolean empty);

   public abstract void setSearchQuery(String searchQuery);
}
