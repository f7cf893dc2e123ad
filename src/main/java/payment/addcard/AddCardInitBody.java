/*
 * Gson body for initiateAddCard that holds only returnUrl, filled in through its setter.
 */
package payment.addcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AddCardInitBody {
    @SerializedName("returnUrl")
    @Expose
    private String returnUrl;

    public final void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
