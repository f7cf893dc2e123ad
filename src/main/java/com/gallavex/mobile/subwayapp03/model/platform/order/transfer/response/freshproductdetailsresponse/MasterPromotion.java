/*
 * Has no fields, so Gson reads any masterPromotion object into an empty instance.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse;

public class MasterPromotion {
}
