/*
 * Gson model of one ordered item with short JSON keys for name, quantity and its list of Option
 * entries; unlike Option, it has no parcel support.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {
    @SerializedName("id")
    public Integer id;
    @SerializedName("nm")
    public String name;
    @SerializedName("qt")
    public Integer quantity;
    @SerializedName("op")
    public List<Option> options;
}
