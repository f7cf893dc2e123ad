/*
 * Gson-mapped full menu for one location: top-level categories keyed by string, plus the location
 * id and the time the menu was last updated.
 */
package com.gallavex.mobile.subwayapp03.model.platform.completemenu;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class CompleteMenuResponse {

	@SerializedName("categories")
	public Map<String,LocationMenuCategoryDefinition> categories;

	@SerializedName("locationId")
	public String locationId;
	
	@SerializedName("menuLastUpdatedDateTime")
	public String menuLastUpdatedDateTime;
	
}
