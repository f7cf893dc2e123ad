package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

/**
 * Has no fields the app reads, so Gson maps any JSON object to an empty instance.
 */
public class Allergy {
}
