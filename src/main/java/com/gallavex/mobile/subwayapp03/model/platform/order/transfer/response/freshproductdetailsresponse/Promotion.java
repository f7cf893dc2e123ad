/*
 * Holds one promotion's settings as Gson reads them: offer codes, active and loyalty flags, offer
 * type, id and name, points needed, start and stop values, and the per-weekday assignments. Every
 * method reads or writes one field with no checks or conversion, so any parsing of dates or points
 * is left to callers.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Promotion {
    @Expose
    @SerializedName("automaticOfferPLU")
    private String automaticOfferPLU;
    @Expose
    @SerializedName("couponOfferPLU")
    private String couponOfferPLU;
    /**
     * Primitive, so an absent isActive reads as false, while the Boolean isLoyaltyPromotion below
     * stays null; callers that unbox it must check for null first.
     */
    @Expose
    @SerializedName("isActive")
    private boolean isActive;
    @Expose
    @SerializedName("isLoyaltyPromotion")
    private Boolean isLoyaltyPromotion;
    @Expose
    @SerializedName("offerType")
    private Integer offerType;
    @Expose
    @SerializedName("promotionId")
    private Integer promotionId;
    @Expose
    @SerializedName("promotionName")
    private String promotionName;
    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives, such as null, a Double for numbers,
     * a String or a map for objects; the same holds for stopDate, and callers must test the type
     * before use.
     */
    @Expose
    @SerializedName("rewardsPointsRequired")
    private Object rewardsPointsRequired;
    /**
     * Kept as the raw JSON string; nothing here parses it or compares it with stopDate.
     */
    @Expose
    @SerializedName("startDate")
    private String startDate;
    @Expose
    @SerializedName("stopDate")
    private Object stopDate;
    @Expose
    @SerializedName("weekdayAssignments")
    private WeekdayAssignments weekdayAssignments;

    public String getAutomaticOfferPLU() {
        return automaticOfferPLU;
    }

    public String getCouponOfferPLU() {
        return couponOfferPLU;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsLoyaltyPromotion() {
        return isLoyaltyPromotion;
    }

    public Integer getOfferType() {
        return offerType;
    }

    public Integer getPromotionId() {
        return promotionId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public Object getRewardsPointsRequired() {
        return rewardsPointsRequired;
    }

    public String getStartDate() {
        return startDate;
    }

    public Object getStopDate() {
        return stopDate;
    }

    public WeekdayAssignments getWeekdayAssignments() {
        return weekdayAssignments;
    }

    @SuppressWarnings("unused")
    public void setAutomaticOfferPLU(String automaticOfferPLU) {
        this.automaticOfferPLU = automaticOfferPLU;
    }

    @SuppressWarnings("unused")
    public void setCouponOfferPLU(String couponOfferPLU) {
        this.couponOfferPLU = couponOfferPLU;
    }

    @SuppressWarnings("unused")
    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    @SuppressWarnings("unused")
    public void setIsLoyaltyPromotion(Boolean isLoyaltyPromotion) {
        this.isLoyaltyPromotion = isLoyaltyPromotion;
    }

    @SuppressWarnings("unused")
    public void setOfferType(Integer offerType) {
        this.offerType = offerType;
    }

    @SuppressWarnings("unused")
    public void setPromotionId(Integer promotionId) {
        this.promotionId = promotionId;
    }

    @SuppressWarnings("unused")
    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    @SuppressWarnings("unused")
    public void setRewardsPointsRequired(Object rewardsPointsRequired) {
        this.rewardsPointsRequired = rewardsPointsRequired;
    }

    @SuppressWarnings("unused")
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @SuppressWarnings("unused")
    public void setStopDate(Object stopDate) {
        this.stopDate = stopDate;
    }

    @SuppressWarnings("unused")
    public void setWeekdayAssignments(WeekdayAssignments weekdayAssignments) {
        this.weekdayAssignments = weekdayAssignments;
    }
}
