package com.gallavex.mobile.subwayapp03.model.platform.offers.objects;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The call-to-action buttons of a promotion's detail card; the first mobile entry is the primary
 * one and the second the secondary.
 */
public class CardDetailsCTA {
    @SerializedName("mobile")
    @Expose
    private List<Mobile> mobile;

    public List<Mobile> getMobile() {
        return mobile;
    }

    public void setMobile(List<Mobile> mobile) {
        this.mobile = mobile;
    }
}
