/*
 * Holds one brand's validation settings as Gson reads them, with every value kept as raw text and
 * nothing parsed or checked here.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class CreditCardValidationInfo {
    /**
     * Camel-case keys fill cvvMax, hasCvv and hasExp, while the snake-case keys cvv_max, has_cvv
     * and has_exp fill the separate string* fields. A response that uses only one style leaves the
     * other three null, so readers may need to check both getters.
     */
    @SerializedName("cvvMax")
    private String cvvMax;
    @SerializedName("hasCvv")
    private String hasCvv;
    @SerializedName("hasExp")
    private String hasExp;
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    /**
     * Kept as source text; this class never compiles or applies it, so an invalid expression only
     * fails where a caller compiles it.
     */
    @SerializedName("regex")
    private String regex;
    @SerializedName("cvv_max")
    private String stringCvvMax;
    @SerializedName("has_cvv")
    private String stringHasCvv;
    @SerializedName("has_exp")
    private String stringHasExp;

    public String getCvvMax() {
        return cvvMax;
    }

    public String getHasCvv() {
        return hasCvv;
    }

    public String getHasExp() {
        return hasExp;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getRegex() {
        return regex;
    }

    public String getStringCvvMax() {
        return stringCvvMax;
    }

    public String getStringHasCvv() {
        return stringHasCvv;
    }

    public String getStringHasExp() {
        return stringHasExp;
    }

    public void setCvvMax(String cvvMax) {
        this.cvvMax = cvvMax;
    }

    public void setHasCvv(String hasCvv) {
        this.hasCvv = hasCvv;
    }

    public void setHasExp(String hasExp) {
        this.hasExp = hasExp;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setStringCvvMax(String stringCvvMax) {
        this.stringCvvMax = stringCvvMax;
    }

    public void setStringHasCvv(String stringHasCvv) {
        this.stringHasCvv = stringHasCvv;
    }

    public void setStringHasExp(String stringHasExp) {
        this.stringHasExp = stringHasExp;
    }
}
