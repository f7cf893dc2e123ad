/*
 * Describes a location's operating state and hours as parsed by Gson from JSON. It nests other
 * parsed objects for breakfast, curbside, holiday and regular hours, plus a LocationFeatures
 * block. Gson fills the fields by reflection, so declaration order does not affect parsing,
 * including restaurantOperatingHours placed between the methods. Nested objects and the holiday
 * list stay null when their keys are absent, while the int and boolean fields fall back to 0 and
 * false.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationHours {
    @SerializedName("breakfastHours")
    @Expose
    public BreakfastHours breakfastHours;
    @SerializedName("isLocationOperating")
    @Expose
    public boolean isLocationOperating;
    @SerializedName("isTempClosed")
    @Expose
    public boolean isTempClosed;
    /**
     * A primitive int, unlike the Integer fields in IndividualOrderSettings, so an absent key
     * gives 0, which cannot be told apart from a reported 0.
     */
    @SerializedName("orderCutOffTime")
    @Expose
    public int orderCutOffTime;
    @SerializedName("orderHandlingCapacity")
    @Expose
    public int orderHandlingCapacity;
    @SerializedName("orderProductivityThreshold")
    @Expose
    public int orderProductivityThreshold;
    @SerializedName("orderSidesThreshold")
    @Expose
    public int orderSidesThreshold;
    /**
     * The only private field here, so outside code reaches it only through getCurbsideHours and
     * setCurbsideHours, while the other fields can also be read directly.
     */
    @SerializedName("curbsideHours")
    @Expose
    private CurbsideHours curbsideHours;
    @SerializedName("locationFeatures")
    @Expose
    public LocationFeatures locationFeatures;
    @SerializedName("storeLocator")
    @Expose
    public boolean storeLocator;

    /**
     * The explicit null matches the default. A missing key keeps it null and an empty JSON array
     * gives an empty list, so callers iterating getHolidayHours need a null check.
     */
    @SerializedName("holidayHours")
    @Expose
    public List<HolidayHour> holidayHours = null;

    public BreakfastHours getBreakfastHours() {
        return breakfastHours;
    }

    public void setBreakfastHours(BreakfastHours breakfastHours) {
        this.breakfastHours = breakfastHours;
    }

    public CurbsideHours getCurbsideHours() {
        return curbsideHours;
    }

    public void setCurbsideHours(CurbsideHours curbsideHours) {
        this.curbsideHours = curbsideHours;
    }

    public List<HolidayHour> getHolidayHours() {
        return holidayHours;
    }

    public void setHolidayHours(List<HolidayHour> holidayHours) {
        this.holidayHours = holidayHours;
    }

    /**
     * Declared after the accessors above but mapped by its key like any other field.
     */
    @SerializedName("restaurantOperatingHours")
    @Expose
    public RestaurantOperatingHours restaurantOperatingHours;

    /**
     * The field is named isLocationOperating, so its getter becomes getIsLocationOperating, and
     * the bare name isLocationOperating refers to the public field itself.
     */
    public boolean getIsLocationOperating() {
        return isLocationOperating;
    }

    public void setIsLocationOperating(boolean isLocationOperating) {
        this.isLocationOperating = isLocationOperating;
    }

    public boolean getIsTempClosed() {
        return isTempClosed;
    }

    public void setIsTempClosed(boolean isTempClosed) {
        this.isTempClosed = isTempClosed;
    }

    public LocationFeatures getLocationFeatures() {
        return locationFeatures;
    }

    public void setLocationFeatures(LocationFeatures locationFeatures) {
        this.locationFeatures = locationFeatures;
    }

    public int getOrderCutOffTime() {
        return orderCutOffTime;
    }

    public void setOrderCutOffTime(int orderCutOffTime) {
        this.orderCutOffTime = orderCutOffTime;
    }

    public int getOrderHandlingCapacity() {
        return orderHandlingCapacity;
    }

    public void setOrderHandlingCapacity(int orderHandlingCapacity) {
        this.orderHandlingCapacity = orderHandlingCapacity;
    }

    public int getOrderProductivityThreshold() {
        return orderProductivityThreshold;
    }

    public void setOrderProductivityThreshold(int orderProductivityThreshold) {
        this.orderProductivityThreshold = orderProductivityThreshold;
    }

    public int getOrderSidesThreshold() {
        return orderSidesThreshold;
    }

    public void setOrderSidesThreshold(int orderSidesThreshold) {
        this.orderSidesThreshold = orderSidesThreshold;
    }

    public RestaurantOperatingHours getRestaurantOperatingHours() {
        return restaurantOperatingHours;
    }

    public void setRestaurantOperatingHours(RestaurantOperatingHours restaurantOperatingHours) {
        this.restaurantOperatingHours = restaurantOperatingHours;
    }

    public boolean getStoreLocator() {
        return storeLocator;
    }

    public void setStoreLocator(boolean storeLocator) {
        this.storeLocator = storeLocator;
    }
}
