/*
 * Gson-mapped menu category with translations, master products and nested categories, plus helpers
 * that pick badge text and images by media type and channel ids and that size categories in a
 * grid. Span sizes live in a static SparseIntArray shared by all instances. getSpan and isSpanOne
 * build it through initSpanMap only while it is null, using the category list and a Bundle that
 * maps special keys to category ids. The text and image helpers read the translations list and
 * return an empty string when nothing matches.
 */
package com.gallavex.mobile.subwayapp03.model.platform.completemenu;

import android.os.Bundle;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.CartUtils;

import com.google.gson.annotations.SerializedName;

public class LocationMenuCategoryDefinition
{

	/**
	 * Maps category id to column span. It is static, so whichever list and Bundle first fill it
	 * decide the spans for every instance.
	 */
	private static SparseIntArray spanMap;

	@SerializedName("id")
	private String id;

	@SerializedName("name")
	private String name;

	@SerializedName("publishDate")
	public String publishDate;

	@SerializedName("sortOrder")
	public String sortOrder;

	@SerializedName("translations")
	public List<LocationMenuImageTranslation> translations = new ArrayList<LocationMenuImageTranslation>( );
	
	@SerializedName( "masterProducts" )
	public List<LocationMenuMasterProductSummaryDefinition> masterProducts = new ArrayList<LocationMenuMasterProductSummaryDefinition>( );
	
	@SerializedName( "categories" )
	public Map<String,LocationMenuCategoryDefinition> nestedCategories = new HashMap<String, LocationMenuCategoryDefinition>( );
	

	/**
	 * Counts how many of the FAVORITES, featuredProducts and subOfTheDay ids from the Bundle
	 * appear among the categories, and separately how many of sides and drinks appear. A key
	 * missing from the Bundle reads as 0. Every category id must parse as an int, because getId
	 * throws otherwise.
	 */
	public static void initSpanMap( List<LocationMenuCategoryDefinition> locationMenuCategoryDefinitions, Bundle b )
	{
		int featuredCount = 0;
		int sidesAndDrinksCount = 0;
		if ( spanMap == null )
		{
			spanMap = new SparseIntArray( );
		}
		for ( LocationMenuCategoryDefinition category : locationMenuCategoryDefinitions )
		{
			// featuredCount counts how many of favorites, featured and sub of the day are present, sidesAndDrinksCount how
			// many of sides and drinks.
			if ( b.getInt( "FAVORITES" ) == category.getId( ) || 
					b.getInt( "featuredProducts" ) == category.getId( ) || 
					b.getInt( "subOfTheDay" ) == category.getId( ) )
				featuredCount++;
		
			if( b.getInt( "sides" ) == category.getId( ) ||
					b.getInt( "drinks" ) == category.getId( ) )
				sidesAndDrinksCount++;
		}
		// With one featured id present, all three keys get span 2. With two present, all get 1.
		// With three present, FAVORITES gets 2 and the others 1. With none present, none of them
		// is written. For example, if featured and sub of the day are present but favorites is
		// not, featuredCount is 2 and both get span 1.
		if ( featuredCount == 1 )
		{
			spanMap.put( b.getInt( "subOfTheDay" ), 2 );
			spanMap.put( b.getInt( "featuredProducts" ), 2 );
			spanMap.put( b.getInt( "FAVORITES" ), 2 );
		}
		else if ( featuredCount == 2 )
		{
			spanMap.put( b.getInt( "subOfTheDay" ), 1 );
			spanMap.put( b.getInt( "featuredProducts" ), 1 );
			spanMap.put( b.getInt( "FAVORITES" ), 1 );
		}
		else if ( featuredCount == 3 )
		{
			spanMap.put( b.getInt( "FAVORITES" ), 2 );
			spanMap.put( b.getInt( "subOfTheDay" ), 1 );
			spanMap.put( b.getInt( "featuredProducts" ), 1 );
		}
		
		// Sides and drinks get span 1 only when both are present; otherwise both keys get 2.
		if ( sidesAndDrinksCount == 2 )
		{
			spanMap.put( b.getInt( "sides" ), 1 );
			spanMap.put( b.getInt( "drinks" ), 1 );
		}
		else
		{
			spanMap.put( b.getInt( "sides" ), 2 );
			spanMap.put( b.getInt( "drinks" ), 2 );
		}
	}

	/**
	 * After the first build, the list and Bundle arguments are ignored. Returns true only when the
	 * key has a stored span of 1; it returns false for 2 or for a key with no entry, which the -1
	 * default detects.
	 */
	public static boolean isSpanOne( Integer position, List<LocationMenuCategoryDefinition> locationMenuCategoryDefinitions,
			Bundle b )
	{
		if ( spanMap == null )
			initSpanMap( locationMenuCategoryDefinitions, b );

		if ( spanMap.get( position, -1 ) != -1 )
			return spanMap.get( position ) == 1;

		return false;
	}

	/**
	 * 
	 * @return the disclaimer description
	 */
	public String getCategoryDisclaimerDescription( int mediaTypeId, int mediaChannelId )
	{
		// Walks the translations in order and returns the description of the first badge whose
		// channel and type ids both match, turning a null description into "". A translation with
		// no badges ends the search at once with "", so later translations are not examined.
		if ( translations != null && !translations.isEmpty( ) )
		{
			for ( LocationMenuImageTranslation translation : this.translations )
			{
				if ( translation.getBadges( ) != null && !translation.getBadges( ).isEmpty( ) )
				{
					for ( Badges badge : translation.getBadges( ) )
					{
						if ( badge.getMediaChannelId( ) == mediaChannelId && badge.getMediaTypeId( ) == mediaTypeId )
							return badge.getDescription( ) == null ? "" : badge.getDescription( );
					}
				}
				else
					return "";
			}
		}
		return "";
	}
	
	/**
	 * 
	 * @return the category image value.
	 */
	public String getMenuCategoryBadgeImagePath( )
	{
		// Uses only the badge chosen from the first translation, and only when its media type id
		// equals CartUtils.MAX_EXTRAS.
		if ( this.translations != null && !this.translations.isEmpty( ) )
		{
			Badges badge = translations.get( 0 ).getBadgeToShow( );
			if ( badge != null && badge.mediaTypeId == CartUtils.MAX_EXTRAS )
				return badge.imageUrl;
		}
		return "";
	}
	
	/**
	 * Returns the first image on the channel with media type 54 when pickup or delivery is set,
	 * and type 53 otherwise. Neither translations nor each images list is null-checked.
	 */
	public String getMenuImagePath( int mediaChannelId, boolean isPickup, boolean isDelivery )
	{
		for ( LocationMenuImageTranslation translation : translations )
		{
			for ( MenuImage image : translation.images )
			{
				if ( image.mediaChannelId == mediaChannelId )
				{
					if ( isPickup || isDelivery )
					{
						if ( image.mediaTypeId == 54 )
						{
							return image.imageUrl;
						}
					}
					else
					{
						if ( image.mediaTypeId == 53 )
						{
							return image.imageUrl;
						}
					}
				}
			
			}
		}
		return "";
	}

	/**
	 * 
	 * @return the category name.
	 */
	public String getName( )
	{
		// Reads the first translation's display name, not the name field, which getGroupName
		// returns.
		return ( translations != null && !translations.isEmpty( ) ) ? this.translations.get( 0 ).displayName : "";
	}

	/**
	 * Builds the shared map on first use, then returns the stored span for this category's id, or
	 * 2 when the id has no entry.
	 */
	public int getSpan( List<LocationMenuCategoryDefinition> locationMenuCategoryDefinitions, Bundle b )
	{
		if ( spanMap == null )
			initSpanMap( locationMenuCategoryDefinitions, b );
		if ( spanMap.get( getId( ), -1 ) != -1 )
			return spanMap.get( getId( ) );
		else
			return 2;
	}

	/**
	 * 
	 * @param name the name
	 */
	public void setName( String name )
	{
		// Sets the display name in every translation so getName returns it. The name field itself
		// is left unchanged.
		for ( LocationMenuImageTranslation translation : this.translations )
		{
			translation.displayName = name;
		}
	}

	public String getCategoryLegalDisclaimerDescription( int mediaChannelId )
	{
		// Media type id 14 is the same value that the master product class names
		// MEDIA_TYPE_ID_LEGAL_DISCLAIMER.
		return getCategoryDisclaimerDescription( 14, mediaChannelId );
	}

	/**
	 * Gets the group name.
	 */
	public String getGroupName( )
	{
		return this.name;
	}

	public Integer getId( )
	{
		// Parses the string id on every call. A null or non-numeric id throws
		// NumberFormatException, and that also reaches the span lookups that call this.
		return Integer.parseInt( this.id );
	}

	public String getIdForMenu( )
	{
		// Returns the raw string id without parsing it.
		return this.id;
	}

	public void setId( int id )
	{
		this.id = String.valueOf( id );
	}
}
