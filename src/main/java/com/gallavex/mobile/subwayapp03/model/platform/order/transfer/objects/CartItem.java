/*
 * Holds one line of a cart or order as parsed by Gson, with its name, price, quantity, selected
 * options, availability, promotion and analytics data. Several fields accept more than one JSON
 * key, so price reads either unitPrice or price, and analytics reads either analytics or
 * supplementalInfo. Fields without a SerializedName, such as cartId, originalCartItemName and
 * showAsUnavailable, are filled only through setters. getOptionsString and
 * removeNotToastedOptionAsIngredient share the options list. Building the options string first
 * drops the not-toasted bread choice from that list, so the change stays for every later reader.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.MenuImage;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.CartItemOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class CartItem  {

    @SerializedName("cartItemID")
    public String cartItemId;

    @SerializedName("name")
    public String name;

    @SerializedName("isFavorite")
    public boolean isFavorite;

    public String favouriteName;

    @SerializedName("description")
    public String description;

    /**
     * Gson fills this from unitPrice or price. It is a boxed Double, so it stays null when neither
     * key is present.
     */
    @SerializedName(value = "unitPrice", alternate = {"price"})
    public Double price;

    /**
     * Boxed so that a missing quantity stays null; getQuantity turns that null into 0.
     */
    @SerializedName("quantity")
    public Integer quantity;

    @Expose
    @SerializedName("isAvailable")
    private  boolean isAvailable;

    /**
     * Display flag with no JSON key. It starts false until setShowAsUnavailable is called.
     */
    private boolean showAsUnavailable = false;

    @Expose
    @SerializedName("inStock")
    private  boolean inStock;

    @Expose
    @SerializedName("lineItemPrice")
    private  double lineItemPrice;

    @Expose
    @SerializedName("totalPrice")
    private  double totalPrice;

    @Expose
    @SerializedName("totalLineItemPrice")
    private  double totalLineItemPrice;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Read from whichever of the analytics or supplementalInfo keys the response carries.
     */
    @Expose
    @SerializedName(value = "analytics", alternate = {"supplementalInfo"})
    private OrderFreshCartSummaryResponse.Analytics analytics;

    @Expose
    @SerializedName("productId")
    private String productId;

    @Expose
    @SerializedName("productName")
    public String productName;

    @Expose
    @SerializedName("subCategoryName")
    private String subCategoryName;

    @Expose
    @SerializedName("combo")
    private List<OrderFreshCartSummaryResponse.ComboItem> comboItems;

    @Expose
    @SerializedName("images")
    private List<MenuImage> imageUrl;

    private String cartId;

    @Expose
    @SerializedName("comboSourcePage")
    private String comboSourcePage;

    @SerializedName("options")
    public List<CartItemOption> options;

    @SerializedName("promoName")
    public String promoName;

    /**
     * Set only through its setter. getOriginalCartItemName falls back to name while this is null
     * or empty.
     */
    private String originalCartItemName;

    /**
     * Starts as an empty string rather than null, so callers can use it without a null check
     * unless a setter later passes null.
     */
    private String missingIngredients = "";

    @SerializedName("promoDisclaimer")
    public String promoDisclaimer;

    @SerializedName("promoEndDate")
    public String promoEndDate;

    /**
     * Starts as an empty list. The getter hands out this same list, so anything a caller adds
     * changes this item.
     */
    private ArrayList<String> unavailableOptions =  new ArrayList<>();
    private String orderedDate;

    @SerializedName("orderReceivedTime")
    public String orderReceivedTime;


    /**
     * Joins the option names with a comma and space, so options Wheat and Lettuce give "Wheat,
     * Lettuce". Returns an empty string when options is null or empty.
     */
    public String getOptionsString() {
        StringBuilder optionsStringBuilder = new StringBuilder();
        if (this.options != null && !this.options.isEmpty()) {
            //Add Other Options
            removeNotToastedOptionAsIngredient();
            for (CartItemOption cartItemOption : options) {
                if (optionsStringBuilder.length() > 0) {
                    optionsStringBuilder.append(", ");
                }
                optionsStringBuilder.append(cartItemOption.name);
            }
            return optionsStringBuilder.toString();
        }
        return  optionsStringBuilder.toString();
    }

    public String getOriginalCartItemName() {
        if(!TextUtils.isEmpty(this.originalCartItemName)){
            return this.originalCartItemName;
        }
        return  this.name;
    }

    /**
     * Removes only the first option whose choice matches the literal, ignoring case. A null
     * options list is left alone.
     */
    public void removeNotToastedOptionAsIngredient() {
        if(this.options != null) {
            for(CartItemOption option : options){
                if("o_BreadToastedNo".equalsIgnoreCase(option.choice)){
                    this.options.remove(option);
                    // Stopping right after the removal matters. Continuing a for-each over a list
                    // just changed through remove would throw ConcurrentModificationException for
                    // the standard list types.
                    break;
                }
            }
        }
    }

    public OrderFreshCartSummaryResponse.Analytics getAnalytics() {
        return analytics;
    }

    public String getCartId() {
        return cartId;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    /**
     * getCombo and getComboItems both return the same list.
     */
    public List<OrderFreshCartSummaryResponse.ComboItem> getCombo() {
        return comboItems;
    }

    public List<OrderFreshCartSummaryResponse.ComboItem> getComboItems() {
        return comboItems;
    }

    public String getComboSourcePage() {
        return comboSourcePage;
    }

    public String getDescription() {
        return description;
    }

    public String getFavouriteName() {
        return favouriteName;
    }

    public String getId() {
        return id;
    }

    public List<MenuImage> getImageUrl() {
        return imageUrl;
    }

    public double getLineItemPrice() {
        return lineItemPrice;
    }

    public String getMissingIngredients() {
        return missingIngredients;
    }

    public String getName() {
        return name;
    }

    public List<CartItemOption> getOptions() {
        return options;
    }

    public String getOrderReceivedTime() {
        // Never returns null: a missing value is replaced by a fixed literal string.
        return (this.orderReceivedTime == null) ? "11/11/22" : this.orderReceivedTime;
    }

    public String getOrderedDate() {
        return orderedDate;
    }

    public Double getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPromoDisclaimer() {
        return promoDisclaimer;
    }

    public String getPromoEndDate() {
        return promoEndDate;
    }

    public String getPromoName() {
        return promoName;
    }

    /**
     * Checks for null before unboxing, so an item parsed without a quantity reports 0 instead of
     * throwing.
     */
    public int getQuantity() {
        return quantity == null?0:quantity;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public double getTotalLineItemPrice() {
        return totalLineItemPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public ArrayList<String> getUnavailableOptions() {
        return unavailableOptions;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isInStock() {
        return inStock;
    }

    /**
     * True when promoName is neither null nor empty; TextUtils.isEmpty covers both cases.
     */
    public boolean isPromoApplied(){
        return !TextUtils.isEmpty(this.promoName);
    }

    public boolean isShowAsUnavailable() {
        return showAsUnavailable;
    }

    public void setAnalytics(OrderFreshCartSummaryResponse.Analytics analytics) {
        this.analytics = analytics;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public void setComboItems(List<OrderFreshCartSummaryResponse.ComboItem> comboItems) {
        this.comboItems = comboItems;
    }

    public void setComboSourcePage(String comboSourcePage) {
        this.comboSourcePage = comboSourcePage;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFavouriteName(String favouriteName) {
        this.favouriteName = favouriteName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(List<MenuImage> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public void setLineItemPrice(double lineItemPrice) {
        this.lineItemPrice = lineItemPrice;
    }

    public void setMissingIngredients(String missingIngredients) {
        this.missingIngredients = missingIngredients;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<CartItemOption> options) {
        this.options = options;
    }

    public void setOrderReceivedTime(String orderReceivedTime) {
        this.orderReceivedTime = orderReceivedTime;
    }

    public void setOrderedDate(String orderedDate) {
        this.orderedDate = orderedDate;
    }

    public void setOriginalCartItemName(String originalCartItemName) {
        this.originalCartItemName = originalCartItemName;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPromoDisclaimer(String promoDisclaimer) {
        this.promoDisclaimer = promoDisclaimer;
    }

    public void setPromoEndDate(String promoEndDate) {
        this.promoEndDate = promoEndDate;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setShowAsUnavailable(boolean showAsUnavailable) {
        this.showAsUnavailable = showAsUnavailable;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public void setTotalLineItemPrice(double totalLineItemPrice) {
        this.totalLineItemPrice = totalLineItemPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnavailableOptions(ArrayList<String> unavailableOptions) {
        this.unavailableOptions = unavailableOptions;
    }
}
