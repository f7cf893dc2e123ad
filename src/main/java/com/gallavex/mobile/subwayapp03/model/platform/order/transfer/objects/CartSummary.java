/*
 * Models a cart or a placed order as returned by the platform, with its items, promotions, offers,
 * taxes, payment methods and store details. Several fields accept alternate JSON keys, so the item
 * list may come from items, orderItems or cartItems. getCartItems returns the item list after
 * stripping each item's not-toasted option in place. getItemList and getOrderTotalAmount read
 * items directly, without that step. The accessors for the boxed Boolean fields canReorder and
 * curbSidePickup turn a null value into a plain answer by applying a default.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.common.transfer.BasicRoResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;

import java.math.BigDecimal;
import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class CartSummary extends BasicRoResponse {

    @SerializedName(value = "cartId", alternate = {"cartID"})
    public String cartId;

    @SerializedName("creationDate")
    public String creationDate;

    @SerializedName("status")
    public String status;

    @SerializedName(value = "items", alternate ={"orderItems", "cartItems"})
    public List<CartItem> items;

    @SerializedName("promos")
    public List<OrderCartSummaryResponse.Promo> promotions;

    @SerializedName("notes")
    public String notes;

    @SerializedName(value = "storeID", alternate = {"storeId"})
    public String storeId;

    @SerializedName(value = "orderNumber")
    public String orderNumber;

    @SerializedName("trackingNumber")
    public String trackingNumber;

    @SerializedName("pickupDate")
    public String pickupDate;

    @SerializedName("subTotal")
    public Double subtotal;

    @SerializedName("total")
    public Double total;

    @SerializedName("offers")
    public List<Offer> offers;

    @SerializedName(value = "taxes", alternate = {"tax"})
    public List<Tax> taxes;

    @SerializedName("paymentMethods")
    public List<StoredPayment> paymentMethods;

    @SerializedName("isReOrderAllowed")
    private Boolean canReorder;

    @SerializedName("favoriteName")
    public String favoriteName;

    @SerializedName("hasDineInTax")
    public Boolean hasDineInTax;

    @SerializedName("hasBagFee")
    public Boolean hasBagFee;

    @SerializedName("storeAddress")
    public String storeAddress;

    @SerializedName("isFavorite")
    public boolean isFavorite;

    @SerializedName("curbSidePickup")
    private Boolean curbSidePickup;

    @SerializedName("dineIn")
    public Boolean dineIn;

    @SerializedName("curbSideNotes")
    public String curbSideNotes;

    @SerializedName("certificates")
    public List<Certificate> certificates;

    /**
     * Returns the stored list itself, after calling removeNotToastedOptionAsIngredient on each
     * non-null item, so the change sticks for every later reader. A null items list stays null.
     */
    public List<CartItem> getCartItems(){
        if (this.items == null) return null;

        for(CartItem cartItem: this.items){
            if(cartItem != null){
                cartItem.removeNotToastedOptionAsIngredient();
            }
        }

        return this.items;
    }

    /**
     * Joins item names with a comma and space, so items named A and B give "A, B". A null or empty
     * list gives an empty string.
     */
    public String getItemList(){
        StringBuilder itemListStringBuilder = new StringBuilder();
        if (items == null) return "";
        for(CartItem cartItem: items){
            if (itemListStringBuilder.length() > 0) {
                itemListStringBuilder.append(", ");
            }
            itemListStringBuilder.append(cartItem.name);
        }
        return itemListStringBuilder.toString();
    }

    /**
     * Sums price times quantity over all items in BigDecimal, so 5.99 × 2 plus 3.50 × 1 gives
     * 15.48. Expects items, and each item's price and quantity, to be non-null.
     */
    public BigDecimal getOrderTotalAmount(){
        BigDecimal totalAmount = BigDecimal.valueOf(0.0);
        for(CartItem item: items){
            // BigDecimal.valueOf goes through Double.toString, so 5.99 stays 5.99 instead of
            // picking up binary rounding digits.
            totalAmount = totalAmount.add(BigDecimal.valueOf(item.price).
                    multiply(new BigDecimal(item.quantity)));
        }

        return totalAmount;
    }

    /**
     * A missing isReOrderAllowed value counts as allowed; only an explicit false returns false.
     */
    public boolean canReorder(){
        return canReorder == null || canReorder;
    }

    /**
     * Returns the text before the first comma, so "A, B" gives "A". Expects storeAddress to be
     * non-null.
     */
    public String getAddressLineOne(){
        int commaIndex = storeAddress.indexOf(",");
        // An address without a comma is a single line already
        if (commaIndex < 0) {
            return storeAddress;
        }
        return  storeAddress.substring(0, commaIndex);
    }

    public Boolean getCurbSidePickup() {
        // A null value, as when the key is absent, reads as false.
        return curbSidePickup == null?false:curbSidePickup;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setCanReorder(Boolean canReorder) {
        this.canReorder = canReorder;
    }

    public void setCurbSidePickup(Boolean curbSidePickup) {
        this.curbSidePickup = curbSidePickup;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
