/*
 * Holds the views of a promotion card (graphic, label icon, headings, description, message, cost
 * and price texts, timeout and expiry texts, badge, info panel and legal button) plus the
 * promotion being shown. The view fields are final and set once in the constructor; promotion
 * starts as null and has an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;

public abstract class PromotionCardBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Null until assigned, so any code that reads its properties must check for null first.
   */
  public PaydiantPromotion promotion;

  public final TextView description;

  public final ImageView graphic;

  public final ImageView labelIcon;

  public final RelativeLayout time;

  public final CardView advertisement;

  public final TextView message;

  public final TextView timeoutText;

  public final TextView genericTitle;

  public final TextView offerCost;

  public final TextView priceView;

  public final TextView headingView;

  /**
   * The last six fields use fully qualified types, and three of them are plain View, so widget
   * methods on those need a cast.
   */
  public final android.view.View dealBadge;

  public final android.widget.TextView expiryText;

  public final android.view.View infoPanel;

  public final android.view.View legalButton;

  public final android.widget.TextView merchDescription;

  public final android.widget.TextView merchTitle;

  public PromotionCardBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView graphic, ImageView labelIcon,
      RelativeLayout time, CardView advertisement, TextView message, TextView timeoutText,
      TextView genericTitle, TextView offerCost, TextView priceView, TextView headingView, android.view.View dealBadge, android.widget.TextView expiryText, android.view.View infoPanel, android.view.View legalButton, android.widget.TextView merchDescription, android.widget.TextView merchTitle) {
    // Ten parameters are TextViews, so their order alone decides which field each text view lands
    // in.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.graphic = graphic;
    this.labelIcon = labelIcon;
    this.time = time;
    this.advertisement = advertisement;
    this.message = message;
    this.timeoutText = timeoutText;
    this.genericTitle = genericTitle;
    this.offerCost = offerCost;
    this.priceView = priceView;
    this.headingView = headingView;
    this.dealBadge = dealBadge;
    this.expiryText = expiryText;
    this.infoPanel = infoPanel;
    this.legalButton = legalButton;
    this.merchDescription = merchDescription;
    this.merchTitle = merchTitle;
  }

  public abstract void setPromotion(PaydiantPromotion promotion);
}
