/*
 * One element of the paypal list in PaymentPayWithAdyenPaypalBody. It holds an amount, a redirect
 * URL and an add-to-wallet flag, and all three types accept null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.google.gson.annotations.SerializedName;

public class Paypal {

    @SerializedName("addToWallet")
    public Boolean addToWallet;

    @SerializedName("amount")
    public Double amount;

    @SerializedName("redirectURL")
    public String redirectURL;

    public Paypal(Double amount, String redirectURL, Boolean addToWallet) {
        this.amount = amount;
        this.redirectURL = redirectURL;
        this.addToWallet = addToWallet;
    }

    /**
     * The no-argument form leaves all three fields null, so the setters must fill them; Gson can
     * also use this constructor when reading JSON.
     */
    public Paypal() {
    }

    public Boolean getAddToWallet() {
        return addToWallet;
    }

    public Double getAmount() {
        return amount;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public void setAddToWallet(Boolean addToWallet) {
        this.addToWallet = addToWallet;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setRedirectURL(String redirectURL) {
        this.redirectURL = redirectURL;
    }

}
