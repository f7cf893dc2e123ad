/*
 * Platform response that also carries a total item count, read from the JSON key odata.count.
 */
package com.gallavex.mobile.subwayapp03.model.platform.common.transfer;

import com.google.gson.annotations.SerializedName;

public class PaginatedResponse extends SubwayPlatformResponse {

	@SerializedName("odata.count")
	public Integer count;
	
}
