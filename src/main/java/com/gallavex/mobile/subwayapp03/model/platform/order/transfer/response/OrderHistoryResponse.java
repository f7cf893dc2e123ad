/*
 * Gson target for order history; getNonVoidedOrderCount counts orders that were not voided and
 * whose pickup date passes a window check.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.CartSummary;

import java.util.List;

import app.util.DateUtils;

import com.google.gson.annotations.SerializedName;

public class OrderHistoryResponse {

    @SerializedName("baseUrl")
    public String baseUrl;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("disclaimer")
    public String disclaimer;

    @SerializedName("totalResults")
    public Integer totalResults;

    @SerializedName("returnedResults")
    public Integer returnedResults;

    @SerializedName("results")
    public List<CartSummary> results;

    public List<CartSummary> getCartSummaries() {
        return results;
    }

    /**
     * Skips null summaries and null statuses. Status is compared case-insensitively with the
     * voided key from resources, and DateUtils.isInWindow decides from cutOffDate and endDate
     * whether pickupDate counts. results must be non-null.
     */
    public int getNonVoidedOrderCount (Context context, String cutOffDate, String endDate) {
        int totalCount = 0;
        for (CartSummary cartSummary : results) {
            if (cartSummary != null && cartSummary.status != null) {
                final String status = cartSummary.status;
                if (!status.equalsIgnoreCase(context.getString(R.string.key_status_voided))) {
                    if(DateUtils.isInWindow(cutOffDate, endDate, cartSummary.pickupDate)) {
                        totalCount++;
                    }
                }
            }
        }

        return totalCount;
    }

}
