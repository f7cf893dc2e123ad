package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

import kc.a_2;
import kc.c_2;

/**
 * Holds an id and its registration date, both kept as raw strings with no parsing or checks.
 */
public class AndroidDeviceId {

    @c_2("id")
    @a_2
    private String id;
    @c_2("registrationDate")
    @a_2
    private String registrationDate;

    public String getId() {
        return id;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

}
