/*
 * Holds one order's summary as Gson maps it from JSON, where alternate key names let several
 * fields be filled from differently named keys, and lets it pass between Android components as a
 * Parcelable. Only part of the fields go through the parcel: writeToParcel and the Parcel
 * constructor handle the same fields in the same order, and every other field comes back at its
 * default. The delivery getters read the address nested in freshOrderDetails, getRewardsRedeemed
 * reads the certificates in orderDetails, and pointsChanged walks loyaltyHistory. Nested classes
 * model the loyalty deltas listed under deltaList.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyHistory;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.BucketList;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.Reward;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseSummary implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, so any change to the field order in
     * writeToParcel must be made there as well.
     */
    public static final Creator<PurchaseSummary> CREATOR = new Creator<PurchaseSummary>() {
        @Override
        public PurchaseSummary createFromParcel(Parcel in) {
            return new PurchaseSummary(in);
        }

        @Override
        public PurchaseSummary[] newArray(int size) {
            return new PurchaseSummary[size];
        }
    };

    public enum RewardType {
        POINTS, CERTIFICATE
    }

    @Expose
    @SerializedName("location")
    public com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.recentorderresponse.Location location;
    @SerializedName("orderSourceType")
    public String orderSourceType;
    /**
     * Has no SerializedName; it supplies the certificates that getRewardsRedeemed sums, and it is
     * not written to the parcel.
     */
    public com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.CartSummary orderDetails;
    /**
     * Deserialization accepts cartId, cartID or orderId; serialization writes cartId.
     */
    @SerializedName(
        alternate = {"cartID", "orderId"},
        value = "cartId"
    )
    public String cartId;

    /**
     * Also filled from receiptShortNumber.
     */
    @SerializedName(
        alternate = {"receiptShortNumber"},
        value = "orderNumber"
    )
    public String orderNumber;
    /**
     * Source of every getDelivery* string getter below; it goes through the parcel as a nested
     * Parcelable.
     */
    public OrderFreshCartSummaryResponse freshOrderDetails;
    /**
     * Also filled from orderStatus.
     */
    @SerializedName(
        alternate = {"orderStatus"},
        value = "status"
    )
    public String status;

    /**
     * Filled from the deltaList key; each entry wraps a deltaDTO list of RewardsSummary.
     */
    @SerializedName("deltaList")
    public List<Rewards> rewards;

    @SerializedName("storeAddress")
    public String storeAddress;

    @SerializedName(
        alternate = {"storeId"},
        value = "storeID"
    )
    public String storeId;
    @SerializedName(
            alternate = {"historyID"},
            value = "historyId"
    )
    public String historyId;

    /**
     * Filled from items or orderItems; it is not parceled, so getItems returns null on an instance
     * rebuilt from a parcel.
     */
    @SerializedName(
        alternate = {"orderItems"},
        value = "items"
    )
    public List<OrderFreshCartSummaryResponse.CartItem> items;

    @SerializedName("orderReceivedTime")
    public String orderReceivedTime;

    @SerializedName("fulfillmentType")
    public String fulfillmentType;

    @SerializedName("creationDate")
    public String creationDate;

    @SerializedName("pickupDate")
    public String pickupDate;
    @Expose
    @SerializedName("expectedReadyTime")
    public String expectedReadyTime;
    @Expose
    @SerializedName("orderInstructions")
    public String orderInstructions;

    /**
     * Boxed so that a missing count stays null; the parcel keeps that null with a presence byte.
     */
    @Expose
    @SerializedName("lineItemCount")
    public Integer lineItemCount;

    @Expose
    @SerializedName("countryCode")
    private String country;
    @Expose
    @SerializedName("culture")
    private String culture;
    /**
     * Separate from the address inside freshOrderDetails, which the getDelivery* string getters
     * read instead; only getDelivery() returns this one.
     */
    @Expose
    @SerializedName("deliveryAddress")
    private DeliveryAddress delivery;
    @Expose
    @SerializedName("lastUpdated")
    private String lastUpdated;
    @Expose
    @SerializedName("locationId")
    private String locationId;
    @Expose
    @SerializedName("orderType")
    private String orderType;
    @SerializedName("subTotal")
    public Double subtotal;
    @SerializedName("total")
    public Double total;
    /**
     * Filled from the JSON key taxes.
     */
    @SerializedName("taxes")
    public String notes;
    /**
     * Starts as an empty list in both constructors; pointsChanged still checks it for null.
     */
    @Expose
    @SerializedName("loyaltyHistory")
    public List<LoyaltyHistory> loyaltyHistory = new ArrayList<>();

    /**
     * Leaves every field null except loyaltyHistory; callers fill it through the setters or by
     * deserialization.
     */
    public PurchaseSummary() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch shifts every later
     * read onto the wrong value.
     */
    public PurchaseSummary(Parcel in) {
        cartId = in.readString();
        orderNumber = in.readString();
        freshOrderDetails = in.readParcelable(OrderFreshCartSummaryResponse.class.getClassLoader());
        orderReceivedTime = in.readString();
        fulfillmentType = in.readString();
        pickupDate = in.readString();
        creationDate = in.readString();
        expectedReadyTime = in.readString();
        orderInstructions = in.readString();
        // A 0 byte means writeToParcel saw null and wrote no int after it; any other byte means an
        // int follows.
        if (in.readByte() == 0) {
            lineItemCount = null;
        } else {
            lineItemCount = in.readInt();
        }
        storeId = in.readString();
        storeAddress = in.readString();
        if (in.readByte() == 0) {
            subtotal = null;
        } else {
            subtotal = in.readDouble();
        }
        if (in.readByte() == 0) {
            total = null;
        } else {
            total = in.readDouble();
        }
        status = in.readString();
        notes = in.readString();
        historyId = in.readString();
    }

    /**
     * Each getDelivery* getter walks freshOrderDetails, its delivery and that delivery's address,
     * and returns the wanted part only when every link is non-null and the value is non-empty,
     * else ""; for example, a null state yields "" here rather than null.
     */
    public String getDeliveryAdminArea() {
        return freshOrderDetails != null && freshOrderDetails.getDelivery() != null
                && freshOrderDetails.getDelivery().getDeliveryAddress() != null
                && !StringUtils.isNullOrEmpty(freshOrderDetails.getDelivery().getDeliveryAddress().getState())
                ? freshOrderDetails.getDelivery().getDeliveryAddress().getState()
                : "";
    }

    public String getDeliveryCountry() {
        return freshOrderDetails != null && freshOrderDetails.getDelivery() != null
                && freshOrderDetails.getDelivery().getDeliveryAddress() != null
                && !StringUtils.isNullOrEmpty(freshOrderDetails.getDelivery().getDeliveryAddress().getCountry())
                ? freshOrderDetails.getDelivery().getDeliveryAddress().getCountry()
                : "";
    }

    public String getDeliveryLocality() {
        return freshOrderDetails != null && freshOrderDetails.getDelivery() != null
                && freshOrderDetails.getDelivery().getDeliveryAddress() != null
                && !StringUtils.isNullOrEmpty(freshOrderDetails.getDelivery().getDeliveryAddress().getCity())
                ? freshOrderDetails.getDelivery().getDeliveryAddress().getCity()
                : "";
    }

    public String getDeliveryPostalCode() {
        return freshOrderDetails != null && freshOrderDetails.getDelivery() != null
                && freshOrderDetails.getDelivery().getDeliveryAddress() != null
                && !StringUtils.isNullOrEmpty(freshOrderDetails.getDelivery().getDeliveryAddress().getPostalCode())
                ? freshOrderDetails.getDelivery().getDeliveryAddress().getPostalCode()
                : "";
    }

    public String getDeliveryStreetAddressLine1() {
        return freshOrderDetails != null && freshOrderDetails.getDelivery() != null
                && freshOrderDetails.getDelivery().getDeliveryAddress() != null
                && !StringUtils.isNullOrEmpty(freshOrderDetails.getDelivery().getDeliveryAddress().getStreetAddressLine1())
                ? freshOrderDetails.getDelivery().getDeliveryAddress().getStreetAddressLine1()
                : "";
    }

    public String getDeliveryStreetAddressLine2() {
        return freshOrderDetails != null && freshOrderDetails.getDelivery() != null
                && freshOrderDetails.getDelivery().getDeliveryAddress() != null
                && !StringUtils.isNullOrEmpty(freshOrderDetails.getDelivery().getDeliveryAddress().getStreetAddressLine2())
                ? freshOrderDetails.getDelivery().getDeliveryAddress().getStreetAddressLine2()
                : "";
    }

    /**
     * Sums the redeemed amounts of the certificates in orderDetails, raising any positive amount
     * below 2 to 2: amounts "0.5", "3" and "0" give 2 + 3 + 0 = 5. Returns 0 when orderDetails or
     * its certificate list is null.
     */
    public double getRewardsRedeemed() {
        double c = 0;
        if (orderDetails != null && orderDetails.certificates != null) {
            for (Certificate certificate : orderDetails.certificates) {
                // The parse has no guard, so a null or non-numeric amount throws out of this
                // method.
                Double redeemAmt = Double.parseDouble(certificate.getRedeemedAmount());
                if (redeemAmt > 0) {
                    // each redeemed certificate counts for at least 2
                    c += (redeemAmt < 2) ? 2 : redeemAmt;
                }
            }
        }
        return c;
    }

    /**
     * Returns true at the first reward in loyaltyHistory for which both isPoints and pointsChanged
     * hold, and false when none does; null histories, details and reward lists are skipped.
     */
    public boolean pointsChanged() {
        // Any exception raised during the walk, such as from a null reward inside a list, ends it
        // and yields false.
        try {
            if (loyaltyHistory != null && !loyaltyHistory.isEmpty()) {
                for (LoyaltyHistory lh : loyaltyHistory) {
                    if (lh != null && lh.getLoyaltyHistoryDetails() != null &&
                            lh.getLoyaltyHistoryDetails().getRewards() != null &&
                            !lh.getLoyaltyHistoryDetails().getRewards().isEmpty()) {

                        for (Reward reward : lh.getLoyaltyHistoryDetails().getRewards()) {
                            if (reward.isPoints() && reward.pointsChanged())
                                return true;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parcelable subset in a fixed order that the Parcel constructor reads back;
     * location, orderSourceType, orderDetails, rewards, items, loyaltyHistory and every private
     * field are left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cartId);
        dest.writeString(orderNumber);
        dest.writeParcelable(freshOrderDetails, flags);
        dest.writeString(orderReceivedTime);
        dest.writeString(fulfillmentType);
        dest.writeString(pickupDate);
        dest.writeString(creationDate);
        dest.writeString(expectedReadyTime);
        dest.writeString(orderInstructions);
        // Nullable numbers go out as a presence byte followed by the value: a null total writes
        // only 0, while a total of 12.5 writes 1 and then 12.5.
        if (lineItemCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lineItemCount);
        }
        dest.writeString(storeId);
        dest.writeString(storeAddress);
        if (subtotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(subtotal);
        }
        if (total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(total);
        }
        dest.writeString(status);
        dest.writeString(notes);
        dest.writeString(historyId);
    }

    /**
     * @return The country
     */
    public String getCountry() {
        return country;
    }

    /**
     * @return The culture
     */
    public String getCulture() {
        return culture;
    }

    /**
     * @return The delivery
     */
    public DeliveryAddress getDelivery() {
        return delivery;
    }

    /**
     * @return The fulfillmentType
     */
    public String getFulfillmentType() {
        return fulfillmentType;
    }

    /**
     * @return The items
     */
    public List<OrderFreshCartSummaryResponse.CartItem> getItems() {
        return items;
    }

    /**
     * @return The lastUpdated
     */
    public String getLastUpdated() {
        return lastUpdated;
    }

    /**
     * @return The locationId
     */
    public String getLocationId() {
        return locationId;
    }

    /**
     * @return The orderReceivedTime
     */
    public String getOrderReceivedTime() {
        return orderReceivedTime;
    }

    /**
     * @return The orderSourceType
     */
    public String getOrderSourceType() {
        return orderSourceType;
    }

    /**
     * @return The orderType
     */
    public String getOrderType() {
        return orderType;
    }


    public void setCartId(String cartId) {
        this.cartId = cartId;
    }


    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public void setDelivery(DeliveryAddress delivery) {
        // Sets only the private delivery field; getDeliveryAdminArea and the other address getters
        // do not see it.
        this.delivery = delivery;
    }

    public void setExpectedReadyTime(String expectedReadyTime) {
        this.expectedReadyTime = expectedReadyTime;
    }

    /**
     * @param freshOrderDetails The freshOrderDetails
     */
    public void setFreshOrderDetails(OrderFreshCartSummaryResponse freshOrderDetails) {
        // Replacing it changes what every getDelivery* address getter returns.
        this.freshOrderDetails = freshOrderDetails;
    }

    public void setFulfillmentType(String fulfillmentType) {
        this.fulfillmentType = fulfillmentType;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public void setItems(List<OrderFreshCartSummaryResponse.CartItem> items) {
        this.items = items;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLineItemCount(Integer lineItemCount) {
        this.lineItemCount = lineItemCount;
    }

    public void setNotes(String notes) {
        // Serialized under the taxes key.
        this.notes = notes;
    }

    public void setOrderDetails(com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.CartSummary orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setOrderInstructions(String orderInstructions) {
        this.orderInstructions = orderInstructions;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderReceivedTime(String orderReceivedTime) {
        this.orderReceivedTime = orderReceivedTime;
    }

    public void setOrderSourceType(String orderSourceType) {
        this.orderSourceType = orderSourceType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public void setLocation(com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.recentorderresponse.Location location) {
        this.location = location;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setRewards(List<Rewards> rewards) {
        this.rewards = rewards;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    /**
     * One deltaList entry; its deltaDTO list holds the RewardsSummary records.
     */
    public class Rewards {
        @SerializedName("deltaDTO")
        public List<RewardsSummary> rewardsDeltas;
    }

    /**
     * One loyalty delta: reward type, rolling and net balances and identifiers, plus its own
     * deltaDTO list of DeltaDTO under the same key name that Rewards uses.
     */
    public class RewardsSummary {
        public static final String POINTS_BUCKET_ID_BASE = "30";
        public static final String POINTS_BUCKET_ID_BONUS = "31";
        public static final String POINTS_BUCKET_ID_OTHER = "32";
        public static final String CERTIFICATE_BUCKET_ID_BASE = "3000";
        public static final String CERTIFICATE_BUCKET_ID_PROMO = "3001";
        @SerializedName("rewardType")
        String rewardType;
        /**
         * Filled from rollingBalance; pointsChanged tests this value, not the net balance held in
         * amountChanged.
         */
        @SerializedName("rollingBalance")
        Double currentBalance;

        @SerializedName("netBalance")
        Double amountChanged;
        @Expose
        @SerializedName("alchemyId")
        public String alchemyId;
        @Expose
        @SerializedName("xref")
        public String xref;
        @Expose
        @SerializedName("deltaDTO")
        public List<DeltaDTO> deltaDTO = null;
        @Expose
        @SerializedName("loyaltyHistoryType")
        public String loyaltyHistoryType;

        /**
         * Compares rewardType ignoring case, so "CERTIFICATE" also matches; a null rewardType
         * throws.
         */
        public boolean isCertificate() {
            return rewardType.equalsIgnoreCase("Certificate");
        }

        public boolean isPoints() {
            return rewardType.equalsIgnoreCase("Points");
        }

        /**
         * Unboxes currentBalance, so a missing rollingBalance throws; a balance of 0 or less
         * returns false.
         */
        public boolean pointsChanged() {
            return currentBalance > 0;
        }

    }

    /**
     * Keeps the net and rolling balances as strings, unlike the Double fields of RewardsSummary.
     */
    public class DeltaDTO {

        @Expose
        @SerializedName("bucketList")
        private BucketList bucketList;
        @Expose
        @SerializedName("itemList")
        private ItemList itemList;
        @Expose
        @SerializedName("netBalance")
        private String netBalance;
        @Expose
        @SerializedName("rewardType")
        private String rewardType;
        @Expose
        @SerializedName("rollingBalance")
        private String rollingBalance;

    }
}
