/*
 * Groups a promotion's per-day settings, one field per weekday, each of its own day type and
 * matched by Gson to a lowercase day-name key. Each getter and setter reads or writes one field. A
 * day missing from the JSON comes back null, so callers must check each day before use.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeekdayAssignments {
    /**
     * Keys must match the JSON exactly in lowercase; a key with different casing leaves the field
     * null.
     */
    @Expose
    @SerializedName("friday")
    private Friday friday;
    @Expose
    @SerializedName("monday")
    private Monday monday;
    @Expose
    @SerializedName("saturday")
    private Saturday saturday;
    @Expose
    @SerializedName("sunday")
    private Sunday sunday;
    @Expose
    @SerializedName("thursday")
    private Thursday thursday;
    @Expose
    @SerializedName("tuesday")
    private Tuesday tuesday;
    @Expose
    @SerializedName("wednesday")
    private Wednesday wednesday;

    public Friday getFriday() {
        return friday;
    }

    public Monday getMonday() {
        return monday;
    }

    public Saturday getSaturday() {
        return saturday;
    }

    public Sunday getSunday() {
        return sunday;
    }

    public Thursday getThursday() {
        return thursday;
    }

    public Tuesday getTuesday() {
        return tuesday;
    }

    public Wednesday getWednesday() {
        return wednesday;
    }

    /**
     * Setters only assign; nothing ties a day to the others or to the promotion's start and stop
     * values.
     */
    @SuppressWarnings("unused")
    public void setFriday(Friday friday) {
        this.friday = friday;
    }

    @SuppressWarnings("unused")
    public void setMonday(Monday monday) {
        this.monday = monday;
    }

    @SuppressWarnings("unused")
    public void setSaturday(Saturday saturday) {
        this.saturday = saturday;
    }

    @SuppressWarnings("unused")
    public void setSunday(Sunday sunday) {
        this.sunday = sunday;
    }

    @SuppressWarnings("unused")
    public void setThursday(Thursday thursday) {
        this.thursday = thursday;
    }

    @SuppressWarnings("unused")
    public void setTuesday(Tuesday tuesday) {
        this.tuesday = tuesday;
    }

    @SuppressWarnings("unused")
    public void setWednesday(Wednesday wednesday) {
        this.wednesday = wednesday;
    }
}
