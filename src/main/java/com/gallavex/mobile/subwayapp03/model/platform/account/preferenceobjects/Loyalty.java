package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import kc.a_2;
import kc.c_2;

/**
 * Wraps a single Emea record, which may be null.
 */
public class Loyalty {

    @c_2("EMEA")
    @a_2
    private Emea emea;

    /**
     *
     * @return
     * The emea
     */
    public Emea getEmea() {
        return emea;
    }

    /**
     *
     * @param emea
     * The EMEA
     */
    public void setEmea(Emea emea) {
        this.emea = emea;
    }

}
