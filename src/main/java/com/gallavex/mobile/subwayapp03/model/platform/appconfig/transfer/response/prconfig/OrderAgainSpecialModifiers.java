/*
 * Gson-bound pair of strings read from the capitalised keys "Cookies" and "Drinks", and null when
 * those keys are absent. The setters' lowercase parameters do not shadow the capitalised fields,
 * so they assign without this.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderAgainSpecialModifiers {
    @SerializedName("Cookies")
    @Expose
    private String Cookies ;
    @SerializedName("Drinks")
    @Expose
    private String Drinks;

    public String getCookies() {
        return Cookies;
    }

    public String getDrinks() {
        return Drinks;
    }

    public void setCookies(String cookies) {
        Cookies = cookies;
    }

    public void setDrinks(String drinks) {
        Drinks = drinks;
    }
}
