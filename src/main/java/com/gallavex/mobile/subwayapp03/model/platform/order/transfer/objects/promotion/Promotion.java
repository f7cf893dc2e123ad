/*
 * Represents one promotion with its offer codes, active flag, start and stop date strings, and
 * PromotionTime entries keyed by string from "weekdayAssignments". Dates stay as the received
 * strings until a getter converts them.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.promotion;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.DateUtils;

import com.google.gson.annotations.SerializedName;

public class Promotion {

    @SerializedName("promotionId")
    private int promotionId;

    @SerializedName("promotionName")
    private String promotionName;

    @SerializedName("automaticOfferPLU")
    private String automaticOfferPLU;

    @SerializedName("couponOfferPLU")
    private String couponOfferPLU;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("stopDate")
    private String stopDate;

    @SerializedName("isActive")
    private boolean isActive;

    @SerializedName("weekdayAssignments")
    private Map<String, PromotionTime> weekdayAssignments = new LinkedHashMap<>();

    public Promotion() {
    }

    /**
     * Parses the stored string through DateUtils on every call, so the result is whatever that
     * parser returns for the raw value.
     */
    public Date getStartDate() {
        return DateUtils.parseDateTime(startDate);
    }

    public Date getStopDate() {
        return DateUtils.parseDateTime(stopDate);
    }

    public boolean isActive() {
        return isActive;
    }
}
