package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import java.util.List;

import kc.a_2;
import kc.c_2;

/**
 * Hours for one date; the date string is stored unparsed, and the hours stay null when the payload
 * omits them.
 */
public class HolidayHour {

    @a_2
    @c_2("date")
    private String date;

    @a_2
    @c_2("hours")
    private List<Hours> hours = null;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Hours> getHours() {
        return hours;
    }

    public void setHours(List<Hours> hours) {
        this.hours = hours;
    }

}
