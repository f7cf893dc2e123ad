/*
 * Gson-bound option whose modifierGroups list holds ModifierGroup again, so groups and options
 * nest recursively.
 */
package com.gallavex.mobile.subwayapp03.model.platform.completemenu;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModifierOption {
	@SerializedName("id")
	public String id;

	@SerializedName("modifierGroups")
	public List<ModifierGroup> modifierGroups;
}
