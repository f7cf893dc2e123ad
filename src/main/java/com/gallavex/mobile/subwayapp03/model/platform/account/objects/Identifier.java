/*
 * Holds one typed account identifier, a type string such as TYPE_AZURE paired with an id,
 * serialized by Gson under "Type" and "ID".
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.objects;

import com.google.gson.annotations.SerializedName;

public class Identifier {

    public static final String TYPE_AZURE = "Azure";

    @SerializedName("Type")
    public String type;

    @SerializedName("ID")
    public String id;

    public Identifier(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
