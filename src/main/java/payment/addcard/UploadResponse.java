/*
 * Gson response with outcome fields, expiration, token and redirect URL; only the redirect URL has
 * a getter.
 */
package payment.addcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UploadResponse {

    @SerializedName("expiration")
    @Expose
    private String expiration;

    @SerializedName("outcomeCode")
    @Expose
    private String outcomeCode;

    @SerializedName("outcomeMessage")
    @Expose
    private String outcomeMessage;

    @SerializedName("outcomeUserMessage")
    @Expose
    private String outcomeUserMessage;

    /**
     * Reads the URL from either "redirectUrl" or "RedirectUrl" in the JSON, and writes it back as
     * "redirectUrl".
     */
    @SerializedName(alternate = {"RedirectUrl"}, value = "redirectUrl")
    @Expose
    private String redirectUrl;

    @SerializedName("token")
    @Expose
    private String token;

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }
}
