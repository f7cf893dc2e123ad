/*
 * Gson response from initiateAddCard; only redirectUrl and token have getters.
 */
package payment.addcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AddCardInitResponse {

    @SerializedName("expiration")
    @Expose
    private String expiration;

    /**
     * Stays false when the JSON has no redirectRequired key, because Gson keeps the field
     * initializers of a class with a no-argument constructor.
     */
    @SerializedName("redirectRequired")
    @Expose
    private Boolean redirectRequired = false;

    @SerializedName("redirectUrl")
    @Expose
    private String redirectUrl;

    @SerializedName("token")
    @Expose
    private String token;

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    public final String getToken() {
        return this.token;
    }
}
