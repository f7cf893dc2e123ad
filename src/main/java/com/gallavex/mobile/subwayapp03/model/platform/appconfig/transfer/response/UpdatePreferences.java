/*
 * Groups four nested objects, each parsed by Gson from a snake_case key: "notifications",
 * "scan_to_pay", "deals_list_red_dot" and "rewards_list_red_dot". Each field is null until its key
 * appears or its setter runs. A caller reading getScanToPayResponse().getPaymentId(), for example,
 * must check the outer object first.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePreferences {
    @SerializedName("notifications")
    @Expose
    private Notifications notifications;

    /**
     * The "scan_to_pay" key maps to ScanToPayResponse, whose own "payment_id" field is read from
     * inside this nested object.
     */
    @SerializedName("scan_to_pay")
    @Expose
    private ScanToPayResponse scanToPayResponse;

    @SerializedName("deals_list_red_dot")
    @Expose
    private DealsListRedDot dealsListRedDot;

    @SerializedName("rewards_list_red_dot")
    @Expose
    private RewardsListRedDot rewardsListRedDot;

    public DealsListRedDot getDealsListRedDot() {
        return dealsListRedDot;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public RewardsListRedDot getRewardsListRedDot() {
        return rewardsListRedDot;
    }

    public ScanToPayResponse getScanToPayResponse() {
        return scanToPayResponse;
    }

    public void setDealsListRedDot(DealsListRedDot dealsListRedDot) {
        this.dealsListRedDot = dealsListRedDot;
    }

    public void setNotifications(Notifications notifications) {
        this.notifications = notifications;
    }

    public void setRewardsListRedDot(RewardsListRedDot rewardsListRedDot) {
        this.rewardsListRedDot = rewardsListRedDot;
    }


    public void setScanToPayResponse(ScanToPayResponse scanToPayResponse) {
        this.scanToPayResponse = scanToPayResponse;
    }
}
