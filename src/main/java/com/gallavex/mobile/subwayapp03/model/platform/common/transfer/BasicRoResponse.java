/*
 * Gson-mapped envelope for a list response: a page of generic results with returned and total
 * counts, a base URL, a disclaimer and a timestamp.
 */
package com.gallavex.mobile.subwayapp03.model.platform.common.transfer;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BasicRoResponse<ResultType> {
	
	@SerializedName( "baseUrl" )
	public String baseUrl;

	@SerializedName( "disclaimer" )
	public String disclaimer;

	@SerializedName( "results" )
	protected List<ResultType> results;

	@SerializedName( "returnedResults" )
	public Integer returnedResults;

	@SerializedName( "timestamp" )
	public String timestamp;

	@SerializedName( "totalResults" )
	public Integer totalResults;

}
