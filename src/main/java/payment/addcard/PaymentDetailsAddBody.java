/*
 * Gson body for initiateAddCardDetails that carries a card token and the preferred flag; preferred
 * stays false until setPreferred is called.
 */
package payment.addcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PaymentDetailsAddBody {

    @SerializedName("preferred")
    @Expose
    private boolean preferred;

    @SerializedName("token")
    @Expose
    private String token;

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }
}
