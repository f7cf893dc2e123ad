/*
 * Package-private holder for three image variants, mapped from the JSON keys "1x", "2x" and "3x".
 * The fields are named x1, x2 and x3 because a Java identifier cannot start with a digit, and
 * @SerializedName restores the keys.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

class PromoIOSSection {

    @SerializedName("1x")
    private String x1;

    @SerializedName("2x")
    private String x2;

    @SerializedName("3x")
    private String x3;

    public PromoIOSSection() {

    }

    public String get1x() {
        return x1;
    }

    public String get2x() {
        return x2;
    }

    public String get3x() {
        return x3;
    }

    public void set1x(String x1) {
        this.x1 = x1;
    }

    public void set2x(String x2) {
        this.x2 = x2;
    }

    public void set3x(String x3) {
        this.x3 = x3;
    }
}
