package com.gallavex.mobile.subwayapp03.model.platform.account.objects;

import kc.c_2;

/**
 * A typed identifier pair; TYPE_AZURE is the only type named here.
 */
public class Identifier {

    public static final String TYPE_AZURE = "Azure";

    @c_2("Type")
    public String type;

    @c_2("ID")
    public String id;

    public Identifier(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
