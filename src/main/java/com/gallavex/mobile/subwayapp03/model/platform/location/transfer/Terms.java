package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;

import kc.c_2;

/**
 * A term's text and its offset; the offset defaults to 0.
 */
public class Terms implements Serializable {
    @c_2("offset")
    private int offset;
    @c_2("value")
    private String value;

    public int getOffset() {
        return offset;
    }

    public String getValue() {
        return value;
    }
}
