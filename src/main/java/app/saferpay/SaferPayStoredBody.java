package app.saferpay;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWith;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.RiskInfo;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment of a cart with a stored card through SaferPay (European stores): the cart, the stored
 * card, the amount, where the card page returns to, the payer's contact details, and the token the
 * payment service gives back to complete it.
 */
public class SaferPayStoredBody extends PaymentPayWith {

    @SerializedName("cartID")
    @Expose
    private String cartID;
    @SerializedName("paymentID")
    @Expose
    private String paymentID;
    @SerializedName("amount")
    @Expose
    private BigDecimal amount;
    @SerializedName("returnUrl")
    @Expose
    private String returnUrl;
    @SerializedName("contactInfo")
    @Expose
    private ContactInfo contactInfo;
    @SerializedName("token")
    @Expose
    private String token;

    public SaferPayStoredBody(String cartID, String paymentID, BigDecimal amount, String returnUrl, ContactInfo contactInfo, RiskInfo riskInfo) {
        this.cartID = cartID;
        this.paymentID = paymentID;
        this.amount = amount;
        this.returnUrl = returnUrl;
        this.contactInfo = contactInfo;
        setRisBody(riskInfo);
    }

    public String getCartID() {
        return cartID;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
