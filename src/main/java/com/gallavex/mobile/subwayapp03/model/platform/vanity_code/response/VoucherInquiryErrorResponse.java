/*
 * A Gson model for an error body with a top-level code, message and retry flag. It also holds a
 * detail object whose message in turn holds a status block. Only the top-level fields have
 * setters, so the nested types are filled solely by deserialization.
 */
package com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherInquiryErrorResponse {
    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @SerializedName("detail")
    @Expose
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This field is a primitive, so a body without "retry" yields false rather than null.
     */
    @SerializedName("retry")
    @Expose
    private boolean retry;

    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public class Detail {

        public class Message {

            /**
             * Of the four status fields, only errorCode is readable from outside; the other three
             * are stored but have no accessor.
             */
            public class Status {
                @SerializedName("errorCode")
                @Expose
                private String errorCode;

                public String getErrorCode() {
                    return errorCode;
                }

                @SerializedName("errorDescription")
                @Expose
                private String errorDescription;
                @SerializedName("statusCode")
                @Expose
                private String statusCode;
                @SerializedName("statusDescription")
                @Expose
                private String statusDescription;

            }


            /**
             * Gson matches keys case-sensitively, so "Status" here and "OfferDetails" below must
             * arrive capitalised exactly as annotated.
             */
            @SerializedName("Status")

            private Status status;

            public Status getStatus() {
                return status;
            }

        }

        @SerializedName("message")
        @Expose
        private Message message;

        public Message getMessage() {
            return message;
        }

        @SerializedName("OfferDetails")
        @Expose
        private String offerDetails;

    }
}
