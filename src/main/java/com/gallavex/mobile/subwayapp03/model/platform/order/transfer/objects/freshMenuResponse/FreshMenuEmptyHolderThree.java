/*
 * Final class with no fields or methods, so it carries no data.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse;

public final class FreshMenuEmptyHolderThree {
}
