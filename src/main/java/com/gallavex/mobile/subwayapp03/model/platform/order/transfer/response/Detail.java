/*
 * Gson-mapped detail block of an order platform response: string lists of options and items, cart
 * items read from the capitalised "Items" key, combos with their availability and invalid choices,
 * an error stack of BasicResponse entries, a location id and a free-form message. Gson fills the
 * fields by their SerializedName keys after building the object through its implicit no-arg
 * constructor. Because of that, lists with initializers stay empty rather than null when their key
 * is missing, while errorStack and Combo.invalidChoices stay null. Expose marks every field for
 * Gson instances built to handle only exposed fields.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @Expose
    @SerializedName("options")
    private List<String> options = new ArrayList<String>();
    @Expose
    @SerializedName("items")
    private List<String> items = new ArrayList<String>();
    /**
     * JSON keys are case sensitive, so "Items" here and "items" above are separate properties:
     * this one holds structured cart items, the other plain strings.
     */
    @Expose
    @SerializedName("Items")
    private List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
    @Expose
    @SerializedName("combos")
    private List<Combo> combos = new ArrayList<Combo>();
    /**
     * No initializer, so getErrorStack returns null, not an empty list, when the response has no
     * errorStack key; callers must check for null.
     */
    @Expose
    @SerializedName("errorStack")
    private List<BasicResponse> errorStack;
    /**
     * The JSON key is "locationId"; the field and its accessors keep the spelling used here, so
     * renaming them does not change the wire format.
     */
    @Expose
    @SerializedName("locationId")
    private String loacationId;
    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives, such as a String, a number
     * as Double, a LinkedTreeMap or an ArrayList; there is no setter.
     */
    @Expose
    @SerializedName("message")
    private Object message;

    /**
     * @return The cartItems
     */
    public List<OrderFreshCartSummaryResponse.CartItem> getCartItems() {
        return cartItems;
    }

    /**
     * @param cartItems The cartItems
     */
    public void setCartItems(List<OrderFreshCartSummaryResponse.CartItem> cartItems) {
        this.cartItems = cartItems;
    }

    /**
     * @return The combos
     */
    public List<Combo> getCombos() {
        return combos;
    }

    /**
     * @param combos The combos
     */
    public void setCombos(List<Combo> combos) {
        this.combos = combos;
    }

    /**
     * @return The errorStack
     */
    public List<BasicResponse> getErrorStack() {
        return errorStack;
    }

    /**
     * @param errorStack The errorStack
     */
    public void setErrorStack(List<BasicResponse> errorStack) {
        this.errorStack = errorStack;
    }

    /**
     * @return The items
     */
    public List<String> getItems() {
        return items;
    }

    /**
     * @param items The items
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    /**
     * @return The loacationId
     */
    public String getLoacationId() {
        return loacationId;
    }

    /**
     * @param loacationId The loacationId
     */
    public void setLoacationId(String loacationId) {
        this.loacationId = loacationId;
    }

    /**
     * @return The message
     */
    public Object getMessage() {
        return message;
    }

    /**
     * @return The options
     */
    public List<String> getOptions() {
        return options;
    }

    /**
     * @param options The options
     */
    public void setOptions(List<String> options) {
        this.options = options;
    }


	/*
     * COMBO
	 */

    public static class Combo {

        /**
         * Combo is a static nested class, so Gson can build it without an enclosing Detail
         * instance.
         */
        @Expose
        @SerializedName("comboId")
        private String comboId;
        @Expose
        @SerializedName("invalidChoices")
        private List<String> invalidChoices = null;
        @Expose
        @SerializedName("mainItemId")
        private String mainItemId;
        /**
         * Primitive, so a combo whose JSON lacks comboAvailable reads as unavailable (false).
         */
        @Expose
        @SerializedName("comboAvailable")
        private boolean comboAvailable;

        /**
         * @return The comboId
         */
        public String getComboId() {
            return comboId;
        }

        /**
         * @param comboId The comboId
         */
        public void setComboId(String comboId) {
            this.comboId = comboId;
        }

        /**
         * @return The invalidChoices
         */
        public List<String> getInvalidChoices() {
            return invalidChoices;
        }

        /**
         * @param invalidChoices The invalidChoices
         */
        public void setInvalidChoices(List<String> invalidChoices) {
            this.invalidChoices = invalidChoices;
        }

        /**
         * @return The mainItemId
         */
        public String getMainItemId() {
            return mainItemId;
        }

        public boolean isComboAvailable() {
            return comboAvailable;
        }

        public void setComboAvailable(boolean comboAvailable) {
            this.comboAvailable = comboAvailable;
        }

        public void setMainItemId(String mainItemId) {
            this.mainItemId = mainItemId;
        }
    }

}
