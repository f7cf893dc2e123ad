/*
 * Gson binds the JSON keys id, min, max and options here; absent keys leave these fields null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.completemenu;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModifierGroup {
	@SerializedName("id")
	public String id;

	@SerializedName("min")
	public Integer min;

	@SerializedName("max")
	public Integer max;

	@SerializedName("options")
	public List<ModifierOption> options;
}
