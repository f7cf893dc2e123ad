package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

/**
 * Has no fields the app sets, so it is sent as an empty object.
 */
public class SddsMessageNotificationBody {
}
