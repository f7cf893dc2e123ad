/*
 * Abstract binding base for an offer card with image, title, icon, card and price views, plus an
 * abstract setOffer and a public mOffer field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import androidx.databinding.ViewDataBinding;

public abstract class BaseOfferBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView title;
  @NonNull
  public final ImageView offerIcon;
  @NonNull
  public final CardView offerCard;
  @NonNull
  public final TextView offerPrice;

  /**
   * Subclasses must pass the views in this order. image and offerIcon share a type, so
   * swapping them still compiles.
   */
  public BaseOfferBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title, ImageView offerIcon, CardView offerCard,
      TextView offerPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.offerIcon = offerIcon;
    this.offerCard = offerCard;
    this.offerPrice = offerPrice;
  }

  /**
   * The annotation allows a null Offer, so views that show offer data must handle the case where
   * there is no offer.
   */
  public abstract void setOffer(@Nullable Offer offer);

  /**
   * Holds null until an offer is stored.
   */
  public Offer mOffer;
}
