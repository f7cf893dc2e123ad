/*
 * Declares the bound values for a payment-method card (a PaymentMethod plus expanded and selected
 * flags) and ten final references filled once by the constructor: nine views and one
 * OrderCardBindingBase. The three setters are abstract, so a subclass decides how each change
 * reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentMethodBinding4 extends ViewDataBinding {

  public PaymentMethod paymentMethod;
  public boolean expanded;
  public boolean selected;
  public final CardView cardView;
  public final TextView titleView;
  public final TextView subtitleView;
  public final RelativeLayout rootLayout;
  public final TextView priceView;
  public final OrderCardBindingBase handler;
  public final ImageView iconView;
  public final TextView labelView;
  public final RadioButton radioButton;
  public final TextView detailView;

  /**
   * Arguments are assigned by position. titleView, subtitleView, priceView, labelView and
   * detailView share the TextView type, so swapping two of them still compiles but binds the wrong
   * views.
   */
  public PaymentMethodBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleView, TextView subtitleView, RelativeLayout rootLayout,
      TextView priceView, OrderCardBindingBase handler, ImageView iconView, TextView labelView,
      RadioButton radioButton, TextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
    this.priceView = priceView;
    this.handler = handler;
    this.iconView = iconView;
    this.labelView = labelView;
    this.radioButton = radioButton;
    this.detailView = detailView;
  }

  public abstract void setExpanded(boolean expanded);

  public abstract void setSelected(boolean selected);

  public abstract void setPaymentMethod(PaymentMethod paymentMethod);
}
