/*
 * Request body for adding a PayPal payment. The caller passes the nonce, holder name, address and
 * metadata id, while the class itself fixes the payment type and the preferred flag.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Address;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;

import com.google.gson.annotations.SerializedName;

public class PaypalAddBody {

  /**
   * Set per instance from PaymentType.getApiValue(), which returns 3 for PAYPAL, so every body
   * sends paymentType 3.
   */
  @SerializedName("paymentType")
  public final int paymentType = PaymentType.PAYPAL.getApiValue();

  @SerializedName("nonce")
  public final String nonce;

  @SerializedName("cardHolderName")
  public final String cardHolderName;

  @SerializedName("cardHolderAddress")
  public final Address address;

  @SerializedName("clientMetadataId")
  public final String clientMetadataId;

  @SerializedName("preferred")
  public final boolean defaultPayment;

  public PaypalAddBody(final String nonce, final String cardHolderName,
                       final Address address, final String clientMetadataId) {
    this.nonce = nonce;
    this.cardHolderName = cardHolderName;
    this.address = address;
    this.clientMetadataId = clientMetadataId;
    // Always true, because the constructor takes no argument for it.
    defaultPayment = true;
  }

}
