/*
 * Named list type whose elements are PaymentBalanceResponse, so a top-level JSON array maps to one
 * class.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response;

import java.util.ArrayList;

public class ReloadObleBexResponse extends ArrayList<PaymentBalanceResponse> {
}
