package com.gallavex.mobile.subwayapp03.model.platform.account.objects;

import kc.c_2;

/**
 * A plain type and value pair, with both left null by the no-argument constructor.
 */
public class Preferences {

    @c_2("Type")
    public String prefType;

    @c_2("Value")
    public String prefValue;

    public Preferences()
    {

    }

    /**
     * Either argument may be null; nothing is checked.
     */
    public Preferences(String prefType, String prefValue)
    {
        this.prefType = prefType;
        this.prefValue = prefValue;
    }

    public String getPrefType() {
        return prefType;
    }

    public String getPrefValue() {
        return prefValue;
    }

    public void setPrefType(String prefType) {
        this.prefType = prefType;
    }

    public void setPrefValue(String prefValue) {
        this.prefValue = prefValue;
    }
}
