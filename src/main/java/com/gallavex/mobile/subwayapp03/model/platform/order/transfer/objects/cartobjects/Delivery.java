/*
 * Holds an order's delivery details as Gson reads them from JSON. These cover quote and delivery
 * ids, driver, provider, tip, pickup and delivery times, recipient contact data and both
 * addresses. Its only logic builds display strings from deliveryAddress. getCityStateZip joins
 * city, state and postal code, and getFormattedAddressForRecentOrder joins street lines, city and
 * state through appendIfNonZero. Both read the address on each call, so they follow the latest
 * setDeliveryAddress.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.DeliveryProvider;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.Driver;

import app.util.StringUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Delivery {

    @Expose
    @SerializedName(value = "quoteId")
    private String quoteId;
    @Expose
    @SerializedName(value = "deliveryId")
    private String deliveryId;
    @Expose
    @SerializedName(value = "driver")
    private Driver driver;
    /**
     * Boxed Integer and Boolean fields stay null when the JSON omits them. The primitive
     * isContactlessDelivery defaults to false instead.
     */
    @Expose
    @SerializedName(value = "driverTip")
    private Integer driverTip;
    @Expose
    @SerializedName(value = "latestDeliveryTimeRangeMin")
    private Integer latestDeliveryTimeRangeMin;
    @Expose
    @SerializedName(value = "latestDeliveryTimeRangeMax")
    private Integer latestDeliveryTimeRangeMax;
    @Expose
    @SerializedName(value = "hasExcessiveEstimateChange")
    private Boolean hasExcessiveEstimateChange;
    @Expose
    @SerializedName(value = "deliveryAddress")
    private DeliveryAddress deliveryAddress;
    @Expose
    @SerializedName(value = "pickupAddress")
    private PickupAddress pickupAddress;
    /**
     * Times are kept as the raw JSON strings; nothing in this class parses them.
     */
    @Expose
    @SerializedName(value = "actualDeliveryTime")
    private String actualDeliveryTime;
    @Expose
    @SerializedName(value = "actualPickupTime")
    private String actualPickupTime;
    @Expose
    @SerializedName(value = "estimatedDeliveryTime")
    private String estimatedDeliveryTime;
    @Expose
    @SerializedName(value = "estimatedPickupTime")
    private String estimatedPickupTime;
    @Expose
    @SerializedName(value = "deliveryTrackingURL")
    private String deliveryTrackingURL;
    @Expose
    @SerializedName(value = "latestEstimatedDeliveryTime")
    private String latestEstimatedDeliveryTime;
    @Expose
    @SerializedName(value = "latestEstimatedPickupTime")
    private String latestEstimatedPickupTime;
    @Expose
    @SerializedName(value = "deliveryRecipientFirstName")
    private String deliveryRecipientFirstName;
    @Expose
    @SerializedName(value = "deliveryRecipientLastName")
    private String deliveryRecipientLastName;
    @Expose
    @SerializedName(value = "deliveryRecipientTelephoneNumber")
    private String deliveryRecipientTelephoneNumber;
    @Expose
    @SerializedName(value = "deliveryProvider")
    private DeliveryProvider deliveryProvider;
    @Expose
    @SerializedName(value = "deliveryInstructions")
    private String deliveryInstructions;
    @Expose
    @SerializedName(value = "isContactlessDelivery")
    private boolean isContactlessDelivery;
    @Expose
    @SerializedName(value = "deliveryStatus")
    private String deliveryStatus;

    /**
     * Adds the separator only after something has been written, so the first present part never
     * gets a leading separator.
     */
    private void appendIfNonZero(StringBuilder address, String str) {
        if (address.length() > 0)
            address.append(str);
    }

    /**
     * Appends city, then ", " plus state, then ", " plus postal code, skipping empty parts. For
     * example, "Springfield", "IL", "62701" gives "Springfield, IL, 62701", and with no postal
     * code it gives "Springfield, IL".
     */
    public String getCityStateZip(){
        String cszAddressFormat = "";

        // Each step re-checks deliveryAddress, so a null address skips all three and the method
        // returns "".
        if(deliveryAddress != null && !TextUtils.isEmpty(deliveryAddress.getCity())) {
            cszAddressFormat = cszAddressFormat.concat(deliveryAddress.getCity());
        }
        if(deliveryAddress != null && !TextUtils.isEmpty(deliveryAddress.getState())) {
            cszAddressFormat = cszAddressFormat.concat(", " + deliveryAddress.getState());
        }
        if(deliveryAddress != null && !TextUtils.isEmpty(deliveryAddress.getPostalCode())) {
            cszAddressFormat = cszAddressFormat.concat(", " + deliveryAddress.getPostalCode());
        }
        return cszAddressFormat;
    }

    public String getFormattedAddressForRecentOrder() {
        StringBuilder addressFormat = new StringBuilder();

        if(deliveryAddress.getStreetAddressLine1() != null && !TextUtils.isEmpty(deliveryAddress.getStreetAddressLine1())) {
            addressFormat.append(deliveryAddress.getStreetAddressLine1());
        }
        if(deliveryAddress.getStreetAddressLine2() != null && !StringUtils.isNullOrEmpty(deliveryAddress.getStreetAddressLine2())) {
            appendIfNonZero(addressFormat, ", ");
            addressFormat.append(deliveryAddress.getStreetAddressLine2());
        }
        if(!TextUtils.isEmpty(deliveryAddress.getCity())) {
            appendIfNonZero(addressFormat, ", ");
            addressFormat.append(deliveryAddress.getCity());
        }
        if(!TextUtils.isEmpty(deliveryAddress.getState())) {
            appendIfNonZero(addressFormat, ", ");
            addressFormat.append(deliveryAddress.getState());
        }
        return addressFormat.toString();
    }

    public String getActualDeliveryTime() {
        return actualDeliveryTime;
    }

    public String getActualPickupTime() {
        return actualPickupTime;
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public DeliveryProvider getDeliveryProvider() {
        return deliveryProvider;
    }

    public String getDeliveryRecipientFirstName() {
        return deliveryRecipientFirstName;
    }

    public String getDeliveryRecipientLastName() {
        return deliveryRecipientLastName;
    }

    public String getDeliveryRecipientTelephoneNumber() {
        return deliveryRecipientTelephoneNumber;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getDeliveryTrackingURL() {
        return deliveryTrackingURL;
    }

    public Driver getDriver() {
        return driver;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public String getEstimatedPickupTime() {
        return estimatedPickupTime;
    }

    /**
     * May return null when the JSON had no such key.
     */
    public Boolean getHasExcessiveEstimateChange() {
        return hasExcessiveEstimateChange;
    }

    public Integer getLatestDeliveryTimeRangeMax() {
        return latestDeliveryTimeRangeMax;
    }

    public Integer getLatestDeliveryTimeRangeMin() {
        return latestDeliveryTimeRangeMin;
    }

    public String getLatestEstimatedDeliveryTime() {
        return latestEstimatedDeliveryTime;
    }

    public String getLatestEstimatedPickupTime() {
        return latestEstimatedPickupTime;
    }

    public PickupAddress getPickupAddress() {
        return pickupAddress;
    }

    public String getQuoteId() {
        return quoteId;
    }

    /**
     * Null-safe check. The DeliveryAddress getter turns null into "", so isEmpty catches both a
     * missing line and a blank one; hasStreetAddressLine2 works the same way.
     */
    public boolean hasStreetAddressLine1() {
        return deliveryAddress != null && !TextUtils.isEmpty(deliveryAddress.getStreetAddressLine1());
    }

    public boolean hasStreetAddressLine2() {
        return deliveryAddress != null && !TextUtils.isEmpty(deliveryAddress.getStreetAddressLine2());
    }

    public boolean isContactlessDelivery() {
        return isContactlessDelivery;
    }

    /**
     * Returns the stored driverTip Integer, which is null when absent from the JSON.
     */
    public Integer isDriverTip() {
        return driverTip;
    }

    public void setActualDeliveryTime(String actualDeliveryTime) {
        this.actualDeliveryTime = actualDeliveryTime;
    }

    public void setActualPickupTime(String actualPickupTime) {
        this.actualPickupTime = actualPickupTime;
    }

    public void setContactlessDelivery(boolean contactlessDelivery) {
        isContactlessDelivery = contactlessDelivery;
    }

    /**
     * Replacing the address changes what the formatting methods and hasStreetAddressLine checks
     * return on their next call.
     */
    public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setDeliveryInstructions(String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    public void setDeliveryProvider(DeliveryProvider deliveryProvider) {
        this.deliveryProvider = deliveryProvider;
    }

    public void setDeliveryRecipientFirstName(String deliveryRecipientFirstName) {
        this.deliveryRecipientFirstName = deliveryRecipientFirstName;
    }

    public void setDeliveryRecipientLastName(String deliveryRecipientLastName) {
        this.deliveryRecipientLastName = deliveryRecipientLastName;
    }

    public void setDeliveryRecipientTelephoneNumber(String deliveryRecipientTelephoneNumber) {
        this.deliveryRecipientTelephoneNumber = deliveryRecipientTelephoneNumber;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setDeliveryTrackingURL(String deliveryTrackingURL) {
        this.deliveryTrackingURL = deliveryTrackingURL;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public void setDriverTip(Integer driverTip) {
        this.driverTip = driverTip;
    }

    public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }

    public void setEstimatedPickupTime(String estimatedPickupTime) {
        this.estimatedPickupTime = estimatedPickupTime;
    }

    public void setHasExcessiveEstimateChange(Boolean hasExcessiveEstimateChange) {
        this.hasExcessiveEstimateChange = hasExcessiveEstimateChange;
    }

    public void setLatestDeliveryTimeRangeMax(Integer latestDeliveryTimeRangeMax) {
        this.latestDeliveryTimeRangeMax = latestDeliveryTimeRangeMax;
    }

    public void setLatestDeliveryTimeRangeMin(Integer latestDeliveryTimeRangeMin) {
        this.latestDeliveryTimeRangeMin = latestDeliveryTimeRangeMin;
    }

    public void setLatestEstimatedDeliveryTime(String latestEstimatedDeliveryTime) {
        this.latestEstimatedDeliveryTime = latestEstimatedDeliveryTime;
    }

    public void setLatestEstimatedPickupTime(String latestEstimatedPickupTime) {
        this.latestEstimatedPickupTime = latestEstimatedPickupTime;
    }

    public void setPickupAddress(PickupAddress pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

}
