/*
 * Adds its own title and message fields on top of those inherited from BasicResponse.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.google.gson.annotations.SerializedName;

public class BreakfastResponse extends BasicResponse {

    @SerializedName("title")
    public String breakfastTitle;

    @SerializedName("message")
    public String message;

}
