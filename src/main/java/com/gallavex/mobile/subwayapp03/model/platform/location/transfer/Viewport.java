package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;

import kc.c_2;

/**
 * Viewport corners; either is null if missing from the JSON.
 */
public class Viewport implements Serializable {
    @c_2("northeast")
    private Northeast northeast;
    @c_2("southwest")
    private Southwest southwest;

    public Northeast getNortheast() {
        return northeast;
    }

    public Southwest getSouthwest() {
        return southwest;
    }
}
