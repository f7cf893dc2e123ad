/*
 * Carries the parsed preferences payload together with request outcome fields. Gson binds the
 * annotated fields from "deals_list_red_dot", "notifications", "rewards_list_red_dot" and
 * "scan_to_pay". errorCode, errorMessage and status carry no annotations, so Gson's default
 * field-name matching applies to them, and they are skipped if Gson is configured to require
 * @Expose. isConnectivityError is not annotated either, and the shown code writes it only through
 * setConnectivityError.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPreferencesResponse {

    /**
     * dealsListRedDot, rewardsListRedDot, errorCode and errorMessage are public, so other code can
     * read or replace them directly without going through the setters.
     */
    @SerializedName("deals_list_red_dot")
    @Expose
    public DealsListRedDot dealsListRedDot;
    public String errorCode;
    /**
     * Defaults to the empty string rather than null, so getErrorMessage returns "" when nothing
     * sets it. A JSON null or setErrorMessage(null) still makes it null.
     */
    public String errorMessage = "";
    @SerializedName("notifications")
    @Expose
    private Notifications notifications;
    @SerializedName("rewards_list_red_dot")
    @Expose
    public RewardsListRedDot rewardsListRedDot;
    @SerializedName("scan_to_pay")
    @Expose
    private ScanToPayResponse scanToPay;
    private String status;
    /**
     * Primitive flag that starts false. It is independent of the payload fields and stays false
     * unless something sets it, for example setConnectivityError(true).
     */
    private boolean isConnectivityError;

    /**
     * @return The dealsListRedDot
     */
    public DealsListRedDot getDealsListRedDot() {
        return dealsListRedDot;
    }

    /**
     * @return The errorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * @return The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @return The notifications
     */
    public Notifications getNotifications() {
        return notifications;
    }

    /**
     * @return The rewardsListRedDot
     */
    public RewardsListRedDot getRewardsListRedDot() {
        return rewardsListRedDot;
    }

    /**
     * @return The scanToPay
     */
    public ScanToPayResponse getScanToPay() {
        return scanToPay;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    public boolean isConnectivityError() {
        return isConnectivityError;
    }

    public void setConnectivityError(boolean connectivityError) {
        isConnectivityError = connectivityError;
    }

    /**
     * @param dealsListRedDot The deals_list_red_dot
     */
    public void setDealsListRedDot(DealsListRedDot dealsListRedDot) {
        this.dealsListRedDot = dealsListRedDot;
    }

    /**
     * @param errorCode The errorCode
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @param errorMessage The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @param notifications The notifications
     */
    public void setNotifications(Notifications notifications) {
        this.notifications = notifications;
    }

    /**
     * @param rewardsListRedDot The rewards_list_red_dot
     */
    public void setRewardsListRedDot(RewardsListRedDot rewardsListRedDot) {
        this.rewardsListRedDot = rewardsListRedDot;
    }

    /**
     * @param scanToPay The scan_to_pay
     */
    public void setScanToPay(ScanToPayResponse scanToPay) {
        this.scanToPay = scanToPay;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
