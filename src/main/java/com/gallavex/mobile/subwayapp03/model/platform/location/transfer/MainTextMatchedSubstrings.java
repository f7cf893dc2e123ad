package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;

import kc.c_2;

/**
 * Offset and length of a matched span in the main text, both defaulting to 0.
 */
public class MainTextMatchedSubstrings implements Serializable {
    @c_2("length")
    private int length;
    @c_2("offset")
    private int offset;

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }
}
