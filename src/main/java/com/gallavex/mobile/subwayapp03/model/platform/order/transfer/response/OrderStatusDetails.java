/*
 * Holds one order status record decoded by Gson, keeping the status as a raw string and turning it
 * into an ORDER_STATUS constant only when getStatus is called. Message, order number and
 * transaction date are passed through as received.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.google.gson.annotations.SerializedName;

public class OrderStatusDetails {

    @SerializedName("status")
    String status;

    @SerializedName("orderNumber")
    String orderNumber;

    @SerializedName("message")
    String message;

    @SerializedName("transactionDate")
    String transactionDate;

    public OrderStatusDetails(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Maps again on every call, so the result follows the stored string; an unknown or missing
     * status gives UNDEFINED rather than null.
     */
    public ORDER_STATUS getStatus() {
        return ORDER_STATUS.getOrderStatus(status);
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public enum ORDER_STATUS {
        ORDER_IN_PROGRESS("OrderInProgress"),
        ORDER_PROCESSING("OrderProcessing"),
        ORDER_COMPLETE("OrderComplete"),
        PAYMENT_COMPLETE("PaymentComplete"),
        ORDER_ERROR("OrderError"),
        ORDER_CANCELLED("OrderCancelled"),
        UNDEFINED("");

        private String value;

        ORDER_STATUS(String value) {
            this.value = value;
        }

        public String getValue() { return value;}

        /**
         * Scans constants in declaration order, ignoring case, so "ordercomplete" matches
         * ORDER_COMPLETE. A null input matches none and falls through to UNDEFINED, and an empty
         * string matches UNDEFINED's own empty value.
         */
        public static ORDER_STATUS getOrderStatus(String status) {
            for (ORDER_STATUS orderStatus :values()) {
                if (orderStatus.getValue().equalsIgnoreCase(status)) {
                    return orderStatus;
                }
            }
            return UNDEFINED;
        }
    }
}
