/*
 * Holds one add-on as Gson reads it, with a getter and setter for each field.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An add-on offered with an order: its name, price and calories as displayed.
 */
public class AddOn {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Price and calories are strings, not numbers, so they are shown as received. Any sum or
     * comparison on them needs parsing first.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("calories")
    @Expose
    private String calories;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }
}
