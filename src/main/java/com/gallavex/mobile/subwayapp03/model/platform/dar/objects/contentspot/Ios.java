/*
 * Gson model for iOS image URLs at the 1x, 2x and 3x scale factors, also Serializable.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.contentspot;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ios implements Serializable{

    /**
     * The JSON keys start with a digit, which a Java identifier cannot, so SerializedName maps
     * them to the fields x1, x2 and x3.
     */
    @SerializedName(value = "1x")
    @Expose
    private String x1;

    @SerializedName(value = "2x")
    @Expose
    private String x2;

    @SerializedName(value = "3x")
    @Expose
    private String x3;

    private static final long serialVersionUID = 1555361743216588733L;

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
