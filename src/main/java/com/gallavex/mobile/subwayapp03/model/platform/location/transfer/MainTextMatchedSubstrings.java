/*
 * Marks one matched span by its start offset and its length. It is read-only, and both ints read 0
 * until deserialization fills the offset and length keys.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MainTextMatchedSubstrings implements Serializable {
    @SerializedName("length")
    private int length;
    @SerializedName("offset")
    private int offset;

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }
}
