package com.gallavex.mobile.subwayapp03.model.platform.completemenu;

import com.google.gson.annotations.SerializedName;

/**
 * Culture and display name pair from the menu payload.
 */
public class LocationMenuTranslation {

	@SerializedName("culture")
	private String culture;

	@SerializedName("displayName")
	private String displayName;

	/**
	 * @return the culture
	 */
	public String getCulture( )
	{
		return culture;
	}

	/**
	 * @return the displayName
	 */
	public String getDisplayName( )
	{
		return displayName;
	}

	/**
	 * @param culture
	 *            the culture to set
	 */
	public void setCulture( String culture )
	{
		this.culture = culture;
	}

	/**
	 * @param displayName
	 *            the displayName to set
	 */
	public void setDisplayName( String displayName )
	{
		this.displayName = displayName;
	}
}
