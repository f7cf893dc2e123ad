package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.common.transfer.PaginatedResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.CartSummary;

import java.util.List;

import kc.c_2;

/**
 * Paged list of cart summaries; only results is public.
 */
public class OrderDetailsResponse extends PaginatedResponse {

    @c_2("baseUrl")
    private String baseUrl;

    @c_2("timestamp")
    private String timestamp;

    @c_2("disclaimer")
    private String disclaimer;

    @c_2("totalResults")
    private Integer totalResults;

    @c_2("returnedResults")
    private Integer returnedResults;

    @c_2("results")
    public List<CartSummary> results;
}
