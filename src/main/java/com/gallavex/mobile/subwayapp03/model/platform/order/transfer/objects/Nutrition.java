/*
 * Gson model of one nutrition entry. On reading, either the short keys nm and vi or the longer
 * name and value are accepted; on writing, the short keys are used.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class Nutrition {
    @SerializedName(value = "nm", alternate = "name")
    public String name;
    @SerializedName(value = "vi", alternate = "value")
    public String value;
    @SerializedName("unit")
    public String unit;

}
