/*
 * Pairs a text value with its integer offset from the value and offset keys. It is read-only, with
 * value null and offset 0 until deserialized.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Terms implements Serializable {
    @SerializedName("offset")
    private int offset;
    @SerializedName("value")
    private String value;

    public int getOffset() {
        return offset;
    }

    public String getValue() {
        return value;
    }
}
