/*
 * Maps the card type string from an order's payment JSON to the app's PaymentType. getPaymentType
 * parses the string as a CardType constant and translates it, falling back to UNKNOWN when the
 * string is missing or not recognised.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.SerializedName;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.CardType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;

import java.util.Locale;

import app.util.StringUtils;

public class OrderPaymentMethod {
  @SerializedName("cardType")
  public String cardType;

  @SerializedName("imagePath")
  public String imagePath;

  public PaymentType getPaymentType() {
    if (!StringUtils.isNullOrEmpty(cardType)) {
      try {
        // Upper-casing with Locale.ENGLISH keeps the match independent of the device language. For
        // example, "visa" becomes VISA and returns PaymentType.VISA.
        switch (CardType.valueOf(cardType.toUpperCase(Locale.ENGLISH))) {
          case AMEX:
            return PaymentType.AMERICANEXPRESS;
          case VISA:
            return PaymentType.VISA;
          case MASTERCARD:
            return PaymentType.MASTERCARD;
          case DISCOVER:
            return PaymentType.DISCOVER;
          case DINERS:
            return PaymentType.DINERS;
          case JCB:
            return PaymentType.JCB;
          case CUP:
            return PaymentType.CUP;
          case PAYPALPAY:
            return PaymentType.PAYPAL;
          case SUBWAY:
            return PaymentType.SUBWAYGIFTCARD;
          case GOOGLEPAY:
            return PaymentType.ANDROIDPAY;
          case VENMO:
            return PaymentType.VENMO;
          // Any CardType constant that has no case here also yields UNKNOWN.
          default:
            return PaymentType.UNKNOWN;
        }
      } catch (IllegalArgumentException e) {
        // Eat it
      }
    }
    // Reached for a null or empty cardType, and when valueOf throws IllegalArgumentException for a
    // name such as "foo" that matches no CardType constant.
    return PaymentType.UNKNOWN;
  }
}
