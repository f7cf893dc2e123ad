package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import kc.a_2;
import kc.c_2;

/**
 * Holds an id and its registration date as unparsed strings; either may be null if never set.
 */
public class TraderId {

    @c_2("id")
    @a_2
    private String id;
    @c_2("registrationDate")
    @a_2
    private String registrationDate;

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @return
     * The registrationDate
     */
    public String getRegistrationDate() {
        return registrationDate;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @param registrationDate
     * The registrationDate
     */
    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

}
