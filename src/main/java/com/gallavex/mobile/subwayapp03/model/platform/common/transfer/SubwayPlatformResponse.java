/*
 * Base platform response holding an optional error code and message.
 */
package com.gallavex.mobile.subwayapp03.model.platform.common.transfer;

public class SubwayPlatformResponse {

	public Integer errorCode;

	public String message;

}
