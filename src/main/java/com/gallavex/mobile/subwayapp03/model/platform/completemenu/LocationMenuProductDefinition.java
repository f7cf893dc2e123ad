/*
 * Gson-mapped product build with modifier groups, nutrition values and a list of prices, from
 * which getPrice picks the one tagged with pricing scheme 1.
 */
package com.gallavex.mobile.subwayapp03.model.platform.completemenu;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class LocationMenuProductDefinition
{
	public static final int PRICING_SCHEME = 1;

	@SerializedName( "buildTypeId" )
	public String buildTypeId;

	@SerializedName( "buildTypeName" )
	public String buildTypeName;

	@SerializedName( "id" )
	public String id;

	@SerializedName( "isDefaultBuild" )
	public Boolean isDefaultBuild;

	@SerializedName( "masterProductId" )
	public String masterProductId;

	@SerializedName( "modifierGroups" )
	public List<ModifierGroup> modifierGroups;

	@SerializedName( "nutrition" )
	public Map<String, Float> nutrition;

	@SerializedName( "prices" )
	public List<PricingSchema> prices;

	public double getPrice( )
	{
		// Returns the first price whose scheme equals PRICING_SCHEME, skipping entries with a null
		// scheme, or 0.0 when none match. prices must be non-null.
		for ( PricingSchema price : prices )
		{
			if ( price.pricingScheme != null && price.pricingScheme == PRICING_SCHEME )
			{
				return price.price;
			}
		}
		return 0.0;
	}

	public void setPrices( List<PricingSchema> prices )
	{
		this.prices = prices;
	}
}
