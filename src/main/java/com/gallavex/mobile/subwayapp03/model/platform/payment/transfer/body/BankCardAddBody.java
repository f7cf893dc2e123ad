/*
 * Request body for adding a bank card. It extends the shared card fields with a payment type, a
 * card company and a preferred flag, and those three are fixed at construction. The payment type
 * enum is stored as the text of its API value, so the JSON carries that string rather than the
 * enum.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Address;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.CardCompany;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;

import com.google.gson.annotations.SerializedName;

public class BankCardAddBody extends CardPaymentAddBody {

    @SerializedName("paymentType")
    public final String bankCardPayment;
    @SerializedName("cardType")
    public final CardCompany cardCompany;
    @SerializedName("preferred")
    public final boolean defaultPayment;
    /**
     * Has no SerializedName key, so it holds client-side state and is not meant as a request field.
     */
    public boolean emeaGuestCardSelected = false;

    /**
     * Card number, CVV, expiry, names and address go to the superclass, which also splits the
     * expiry; only the three bank-card fields are kept here.
     */
    public BankCardAddBody(PaymentType bankCardPayment,
                           CardCompany cardCompany,
                           String cardNumber,
                           String cvv,
                           String expirationDate,
                           String firstName,
                           String lastName,
                           Address address,
                           boolean defaultPayment) {
        super(cardNumber, cvv, expirationDate, firstName, lastName, address);
        // bankCardPayment must be non-null, because getApiValue is called on it. String.valueOf
        // turns whatever that call returns into the text sent under the paymentType key.
        this.bankCardPayment = String.valueOf(bankCardPayment.getApiValue());
        this.cardCompany = cardCompany;
        this.defaultPayment = defaultPayment;
    }

    public boolean isEMEAGuestCardSelected() {
        return emeaGuestCardSelected;
    }

    public void setEMEAGuestCardSelected(boolean emeaGuestCardSelected) {
        this.emeaGuestCardSelected = emeaGuestCardSelected;
    }
}
