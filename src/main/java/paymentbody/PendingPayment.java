package paymentbody;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWith;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A card payment of a cart that waits for the card page (redirect) to finish: the cart, the
 * amount, where the card page returns to, the payer's contact details, and the token the payment
 * service gives back to complete it.
 */
public class PendingPayment extends PaymentPayWith {

    @SerializedName("cartID")
    @Expose
    private String cartID;
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("returnUrl")
    @Expose
    private String returnUrl;
    @SerializedName("contactInfo")
    @Expose
    private ContactInfo contactInfo;
    @SerializedName("token")
    @Expose
    private String token;

    public String getCartID() {
        return cartID;
    }

    public void setCartID(String cartID) {
        this.cartID = cartID;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
