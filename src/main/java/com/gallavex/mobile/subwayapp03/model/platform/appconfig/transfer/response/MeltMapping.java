/*
 * Reads the JSON array under buildId into a list of integers, which is null when that key is
 * absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MeltMapping {

	@SerializedName("buildId")
	@Expose
	private List<Integer> buildIds;

	public List<Integer> getBuildIds() {
		return buildIds;
	}
}
