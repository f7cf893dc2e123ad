/*
 * Payment kinds, each tied through @SerializedName to a numeric JSON code and carrying a string
 * and a color resource id for display. getApiValue maps them to a separate numeric scheme used by
 * request bodies such as PaypalAddBody. Several constants are aliases that repeat an earlier code
 * and the same resources, so code may meet either name for the same kind.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects;

import com.gallavex.mobile.emea.tuki.R;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

public enum PaymentType {

  @SerializedName("0")
  VISA(R.string.visa, R.color.visa_blue),

  @SerializedName("1")
  MASTERCARD(R.string.mastercard, R.color.orange_2),

  @SerializedName("2")
  AMERICANEXPRESS(R.string.american_express, R.color.blue_2),

  @SerializedName("3")
  SUBWAYGIFTCARD(R.string.subway_card_gift_card, R.color.reskin_darkgreen),

  @SerializedName("4")
  ANDROIDPAY(R.string.android_pay, R.color.grey_3),

  @SerializedName("5")
  VENMO(R.string.venmo, R.color.blue_4),

  @SerializedName("6")
  PAYPAL(R.string.paypal, R.color.blue_3),

  @SerializedName("7")
  CREDITCARD(R.string.credit_card, R.color.grey_3),

  @SerializedName("8")
  DEBITCARD(R.string.debit_card, R.color.grey_3),

  @SerializedName("9")
  GIFTCARD(R.string.subway_card_gift_card, R.color.green),

  @SerializedName("11")
  DISCOVER(R.string.discover, R.color.discover_card),

  @SerializedName("12")
  JCB(R.string.jcb, R.color.jcb_card),
  // duplicate types under other names, sharing the same codes
  @SerializedName("1")
  MASTER_CARD(R.string.mastercard, R.color.orange_2),

  /**
   * AMERICANEXPRESS also writes "2", so reading "2" back yields only one of the pair; code
   * comparing a read value must accept both names to match it. The same holds for codes 1, 3, 4, 9
   * and 14.
   */
  @SerializedName("2")
  AMERICAN_EXPRESS(R.string.american_express, R.color.blue_2),

  @SerializedName("13")
  CUP(R.string.cup, R.color.cup_card),

  @SerializedName("14")
  GOOGLEPAY(R.string.google_pay, R.color.google_pay_card),

  @SerializedName("9")
  GIFT_CARD(R.string.subway_card_gift_card, R.color.green),

  @SerializedName("3")
  SUBWAY_GIFT_CARD(R.string.subway_card_gift_card, R.color.reskin_darkgreen),

  @SerializedName("14")
  GOOGLE_PAY(R.string.google_pay, R.color.google_pay_card),

  @SerializedName("4")
  ANDROID_PAY(R.string.android_pay, R.color.grey_3),

  UNKNOWN(R.string.unexpected_payment, R.color.white),

  DINERS(R.string.diners, R.color.discover_card);

  private int stringResource;
  private int colorResource;

  PaymentType(int stringResource, int colorResource) {
    this.stringResource = stringResource;
    this.colorResource = colorResource;
  }

  public static ArrayList<PaymentType> getAllPaymentTypes() {
    // Returns a new mutable list of all 22 constants in declaration order, aliases and UNKNOWN
    // included; changing the list leaves the enum untouched.
    return new ArrayList<>(Arrays.asList(PaymentType.values()));
  }

  /**
   * API value, distinct from the JSON code: cards give 0, gift cards 1 and PayPal 3. ANDROIDPAY
   * and VENMO give -1. Alias names give what their originals give; every other constant,
   * including GOOGLEPAY, falls to -2.
   */
  public int getApiValue() {
    switch (this) {
      case VISA:
      case MASTERCARD:
      case MASTER_CARD:
      case AMERICAN_EXPRESS:
      case DISCOVER:
      case DINERS:
      case AMERICANEXPRESS:
      case JCB:
      case CUP:
      case CREDITCARD:
      case DEBITCARD:
        return 0;
      case SUBWAYGIFTCARD:
      case SUBWAY_GIFT_CARD:
      case GIFTCARD:
      case GIFT_CARD:
        return 1;
      case PAYPAL:
        return 3;
      case ANDROIDPAY:
      case ANDROID_PAY:
      case VENMO:
        return -1;
      default:
        // Exactly three constants reach this branch: GOOGLEPAY, GOOGLE_PAY and UNKNOWN.
        return -2;
    }
  }

  /**
   * Returns an Android color resource id, not an ARGB value, so it must be resolved through
   * Resources before drawing. CREDITCARD, DEBITCARD and both Android Pay names share grey_3.
   */
  public int getColor() {
    return colorResource;
  }

  /**
   * Returns a string resource id. Both gift card pairs share subway_card_gift_card and differ only
   * in color.
   */
  public int getDescription() {
    return stringResource;
  }
}
