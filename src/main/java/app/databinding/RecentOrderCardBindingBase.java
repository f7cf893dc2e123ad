/*
 * Abstract binding for a recent-order card whose twenty-one view references include both content
 * views and placeholder views: a shimmer CardView and two ShimmerFrameLayouts. Two values are
 * bindable, orderTitle and a loading flag, and only loading has an abstract setter, so a subclass
 * decides how loading affects the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RecentOrderCardBindingBase extends ViewDataBinding {

  public final TextView titleText;
  public final TextView subtitleText;
  public final LinearLayout contentLayout;
  public final LinearLayout statusLayout;
  public final RelativeLayout cardLayout;
  public final CardView cardView;
  public final TextView orderNumberText;
  public final LinearLayout itemsLayout;
  public final TextView dateText;
  public final TextView totalText;
  public final TextView priceText;
  public final TextView statusText;
  public final ImageView iconView;
  public final CardView shimmerCard;
  public final ShimmerFrameLayout shimmerContent;
  public final ShimmerFrameLayout shimmerFooter;
  public final AppCompatImageView arrowIcon;
  public final TextView ctaText;
  public final LinearLayout footerLayout;
  public final TextView timeText;
  public final TextView etaText;

  /**
   * No setter is declared for orderTitle here, so this class changes it only by direct assignment.
   */
  public String orderTitle;

  /**
   * False until assigned.
   */
  public boolean loading;

  /**
   * rootIndex goes straight to ViewDataBinding's constructor. The twenty-one views are stored as
   * given, in parameter order, with none checked for null, so passing views of the right type in
   * the wrong order would silently bind the wrong widgets.
   */
  public RecentOrderCardBindingBase(
      Object component,
      View root,
      int rootIndex,
      TextView titleText,
      TextView subtitleText,
      LinearLayout contentLayout,
      LinearLayout statusLayout,
      RelativeLayout cardLayout,
      CardView cardView,
      TextView orderNumberText,
      LinearLayout itemsLayout,
      TextView dateText,
      TextView totalText,
      TextView priceText,
      TextView statusText,
      ImageView iconView,
      CardView shimmerCard,
      ShimmerFrameLayout shimmerContent,
      ShimmerFrameLayout shimmerFooter,
      AppCompatImageView arrowIcon,
      TextView ctaText,
      LinearLayout footerLayout,
      TextView timeText,
      TextView etaText) {
    super(component, root, rootIndex);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.statusLayout = statusLayout;
    this.cardLayout = cardLayout;
    this.cardView = cardView;
    this.orderNumberText = orderNumberText;
    this.itemsLayout = itemsLayout;
    this.dateText = dateText;
    this.totalText = totalText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.iconView = iconView;
    this.shimmerCard = shimmerCard;
    this.shimmerContent = shimmerContent;
    this.shimmerFooter = shimmerFooter;
    this.arrowIcon = arrowIcon;
    this.ctaText = ctaText;
    this.footerLayout = footerLayout;
    this.timeText = timeText;
    this.etaText = etaText;
  }

  public abstract void setLoading(boolean loading);
}
