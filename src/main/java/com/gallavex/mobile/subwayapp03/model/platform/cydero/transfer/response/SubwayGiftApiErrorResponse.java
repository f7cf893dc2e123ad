/*
 * Extends BasicResponse with the gift card API's error fields, which are public so callers read
 * them directly after Gson fills them.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

public class SubwayGiftApiErrorResponse extends BasicResponse {
    /**
     * Gson accepts either errorMessage or error_message as the JSON key for this field.
     */
    @SerializedName(value = "errorMessage", alternate = {"error_message"})
    public String errorMessage ;

    @SerializedName("error_code")
    public String stringErrorCode ;

    @SerializedName("nonFieldErrors")
    public String nonFieldErrors ;

    @SerializedName("returnValue")
    public String returnValue ;

    @SerializedName("return_value")
    public String stringReturnValue ;

}
