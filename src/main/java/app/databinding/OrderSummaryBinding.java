package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Base for the order summary. Each price row (subtotal, discount, tax, delivery, tip, total) is a
 * card holding an icon, a label and a value view, so there are six parallel sets of fields.
 */
public abstract class OrderSummaryBinding extends androidx.databinding.ViewDataBinding {

  public final TextView itemCountText;

  public final TextView itemPriceText;

  public final TextView promoText;

  public final TextView noteText;

  public final TextView legalText;

  public final TextView footnoteText;

  public final ImageView subtotalIcon;

  public final ImageView discountIcon;

  public final ImageView taxIcon;

  public final ImageView deliveryIcon;

  public final ImageView tipIcon;

  public final ImageView totalIcon;

  public final CardView subtotalCard;

  public final CardView discountCard;

  public final CardView taxCard;

  public final CardView deliveryCard;

  public final CardView tipCard;

  public final CardView totalCard;

  public final TextView subtotalLabel;

  public final TextView subtotalValue;

  public final TextView discountLabel;

  public final TextView discountValue;

  public final TextView taxLabel;

  public final TextView taxValue;

  public final TextView deliveryLabel;

  public final TextView deliveryValue;

  public final TextView tipLabel;

  public final TextView tipValue;

  public final TextView totalLabel;

  public final TextView totalValue;

  /**
   * Many arguments share the type TextView, ImageView or CardView, so the compiler cannot catch a
   * mix-up in their order. A row added to the layout needs a card, an icon, a label and a value
   * argument in the matching positions.
   */
  public OrderSummaryBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemCountText, TextView itemPriceText,
      TextView promoText, TextView noteText, TextView legalText, TextView footnoteText,
      ImageView subtotalIcon, ImageView discountIcon, ImageView taxIcon,
      ImageView deliveryIcon, ImageView tipIcon, ImageView totalIcon, CardView subtotalCard,
      CardView discountCard, CardView taxCard, CardView deliveryCard, CardView tipCard,
      CardView totalCard, TextView subtotalLabel, TextView subtotalValue,
      TextView discountLabel, TextView discountValue, TextView taxLabel, TextView taxValue,
      TextView deliveryLabel, TextView deliveryValue, TextView tipLabel, TextView tipValue,
      TextView totalLabel, TextView totalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCountText = itemCountText;
    this.itemPriceText = itemPriceText;
    this.promoText = promoText;
    this.noteText = noteText;
    this.legalText = legalText;
    this.footnoteText = footnoteText;
    this.subtotalIcon = subtotalIcon;
    this.discountIcon = discountIcon;
    this.taxIcon = taxIcon;
    this.deliveryIcon = deliveryIcon;
    this.tipIcon = tipIcon;
    this.totalIcon = totalIcon;
    this.subtotalCard = subtotalCard;
    this.discountCard = discountCard;
    this.taxCard = taxCard;
    this.deliveryCard = deliveryCard;
    this.tipCard = tipCard;
    this.totalCard = totalCard;
    this.subtotalLabel = subtotalLabel;
    this.subtotalValue = subtotalValue;
    this.discountLabel = discountLabel;
    this.discountValue = discountValue;
    this.taxLabel = taxLabel;
    this.taxValue = taxValue;
    this.deliveryLabel = deliveryLabel;
    this.deliveryValue = deliveryValue;
    this.tipLabel = tipLabel;
    this.tipValue = tipValue;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
  }
}
