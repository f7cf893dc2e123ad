/*
 * Holds a store's details as decoded by Gson, then offers two views of them. asStore copies the
 * fields into a Store object, and the helper methods answer payment and availability questions.
 * Boxed Boolean fields stay null when the JSON omits them, and the boolean getters turn that null
 * into false. The payment helpers walk paymentMethods and treat a null list the same as an empty
 * one.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DayHours;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Location;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.OrderPaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Store;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;

import java.util.ArrayList;
import java.util.List;

import app.util.CollectionUtils;

import com.google.gson.annotations.SerializedName;

public class StoreDetailResponse {
    @SerializedName(value = "storeID")
    public String storeId;

    @SerializedName(value = "marketCode")
    public String marketCode;

    @SerializedName(value = "normalHours")
    public List<DayHours> openHours;

    @SerializedName(value = "isOnline")
    public Boolean isOnline;

    @SerializedName(value = "holidayHours")
    public List<DayHours> holidayHours;

    @SerializedName(value = "isFavorite")
    public Boolean favoriteStore;

    @SerializedName(value = "favoriteName")
    public String favoriteName;

    @SerializedName(value = "paymentMethods")
    public List<OrderPaymentMethod> paymentMethods;

    @SerializedName(value = "timeZone")
    public String timeZone;

    @SerializedName(value = "utcOffset")
    public String utcOffset;

    @SerializedName(value = "location")
    public Location location;

    /**
     * Read from "hasBreakfast"; getBreakfastAvailable uses this field, not isBreakfastAvailable
     * below.
     */
    @SerializedName(value = "hasBreakfast")
    public Boolean breakfastAvailable;

    @SerializedName(value = "breakfastHours")
    public String breakfastHours;

    @SerializedName(value = "hasDelivery")
    public Boolean deliveryAvailable;

    @SerializedName(value = "deliveryHours")
    public List<DayHours> deliveryHours;

    /**
     * Primitive, so it reads as false when the JSON has no such key; the same holds for isR2Pilot.
     */
    @SerializedName(value = "hasScheduledOrder")
    public boolean scheduledOrder;

    /**
     * Comes from a separate JSON key than "hasBreakfast", and neither getBreakfastAvailable nor
     * asStore reads it.
     */
    @SerializedName(value = "breakfastAvailable")
    public Boolean isBreakfastAvailable;

    @SerializedName(value = "hasCatering")
    public Boolean cateringAvailable;

    @SerializedName(value = "hasRemoteOrder")
    public Boolean acceptsRemoteOrders;

    @SerializedName(value = "menuId")
    public Integer menuId;

    @SerializedName(value = "cateringMenuId")
    public Integer cateringMenuId;

    @SerializedName(value = "hasDriveThrough")
    public Boolean driveThroughAvailable;

    /**
     * Set by Gson from "curbsideHours" or by setCurbSideHrs, and null until one of them does.
     */
    @SerializedName(value = "curbsideHours")
    public String curbSideHrs = null;

    @SerializedName(value = "is24Hours")
    public Boolean open24Hours;

    @SerializedName(value = "orderLimit")
    public Integer orderLimit;

    @SerializedName(value = "isR2Pilot")
    public boolean isR2Pilot;

    @SerializedName(value = "roundingRules")
    public List<RoundingRule> roundingRules;

    @SerializedName(value = "hasCurbSidePickup")
    public Boolean hasCurbSide;

    @SerializedName(value = "language")
    public String language;

    public StoreDetailResponse() {
    }


    /**
     * Builds a new Store by plain field assignment, so the lists and the location object are
     * shared with this response, not copied. A later change to openHours here is therefore also
     * seen by the Store. roundingRules, language and isBreakfastAvailable are not carried over.
     */
    public Store asStore() {
        Store store = new Store();

        store.storeId = this.storeId;
        store.marketCode = this.marketCode;
        store.openHours = this.openHours;
        store.holidayHours = this.holidayHours;
        store.favoriteStore = this.favoriteStore;
        store.favoriteName = this.favoriteName;
        store.paymentMethods = this.paymentMethods;
        store.timeZone = this.timeZone;
        store.utcOffset = this.utcOffset;
        store.location = this.location;
        store.breakfastAvailable = this.breakfastAvailable;
        store.breakfastHours = this.breakfastHours;
        store.deliveryAvailable = this.deliveryAvailable;
        store.deliveryHours = this.deliveryHours;
        store.scheduledOrder = this.scheduledOrder;
        store.cateringAvailable = this.cateringAvailable;
        store.acceptsRemoteOrders = this.acceptsRemoteOrders;
        store.isOnline = this.isOnline;
        store.menuId = this.menuId;
        store.cateringMenuId = this.cateringMenuId;
        store.driveThroughAvailable = this.driveThroughAvailable;
        store.open24Hours = this.open24Hours;
        store.orderLimit = this.orderLimit;
        store.isR2Pilot = this.isR2Pilot;
        store.hasCurbSide = this.hasCurbSide;
        store.curbSideHrs = this.curbSideHrs;

        return store;
    }

    /**
     * Returns a new list with one entry per payment method, in order and with duplicates kept. A
     * null or empty paymentMethods gives an empty list, never null.
     */
    public ArrayList<PaymentType> getSupportedPaymentTypes() {
        ArrayList<PaymentType> paymentTypes = new ArrayList<>();
        if (!CollectionUtils.isNullOrEmpty(paymentMethods)) {
            for (OrderPaymentMethod method : paymentMethods) {
                paymentTypes.add(method.getPaymentType());
            }
        }
        return paymentTypes;
    }

    /**
     * Stops at the first method whose type is the same reference as paymentType (==). A null
     * argument or no methods returns false without scanning.
     */
    public boolean isPaymentTypeSupported(PaymentType paymentType) {
        if (paymentType != null) {
            if (!CollectionUtils.isNullOrEmpty(paymentMethods)) {
                for (OrderPaymentMethod method : paymentMethods) {
                    if (paymentType == method.getPaymentType()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    public boolean getBreakfastAvailable() {
        // Null counts as false, so a store whose JSON omits "hasBreakfast" reports no breakfast.
        return (null == breakfastAvailable ? false : breakfastAvailable.booleanValue());
    }

    public String getCurbSideHrs() {
        return curbSideHrs;
    }

    public boolean getDriveThroughAvailable() {
        return (null == driveThroughAvailable ? false : driveThroughAvailable.booleanValue());
    }

    /**
     * A missing "hasRemoteOrder" reads as not accepting remote orders.
     */
    public boolean isAcceptRemoteOrder() {
        return (null == acceptsRemoteOrders ? false : acceptsRemoteOrders.booleanValue());
    }

    /**
     * Returns curbSideHrs as is, null included, which is the same value getCurbSideHrs gives.
     */
    public String isCurbsideHrs() {
        return (null == curbSideHrs ? null : curbSideHrs);
    }

    /**
     * A missing "isOnline" reads as offline.
     */
    public boolean isStoreOnline() {
        return (null == isOnline ? false : isOnline.booleanValue());
    }

    public void setCurbSideHrs(String curbSideHrs) {
        this.curbSideHrs = curbSideHrs;
    }
}
