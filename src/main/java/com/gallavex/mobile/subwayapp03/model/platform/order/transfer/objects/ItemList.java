/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

public class ItemList {
}
