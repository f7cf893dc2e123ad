/*
 * Gson-mapped master product within a menu category, with its builds keyed in a products map, a
 * stock flag, a sort order and translations, plus local flags for products reached through a
 * nested category. The image helpers scan every translation's images for the first match on a
 * channel and a fixed media type id, and return an empty string otherwise. The text helpers read
 * the first translation. getProducts does not use the products field; it indexes a given list of
 * group items by product name.
 */
package com.gallavex.mobile.subwayapp03.model.platform.completemenu;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class LocationMenuMasterProductSummaryDefinition {

	/**
	 * Media type ids matched against MenuImage and Badges entries in the lookups below.
	 */
	private static final int MEDIA_TYPE_ID_MAIN_IMAGE_PDP = 43;

	private static final int MEDIA_TYPE_ID_LEGAL_DISCLAIMER = 14;

	private static final int MEDIA_TYPE_ID_SUB_MENU = 51;

    @SerializedName("id")
    public Integer id;

	@SerializedName("inStock")
	private boolean inStock;

	@SerializedName("name")
	public String name;

	@SerializedName("products")
	public Map<String, LocationMenuProductDefinition> products;

	@SerializedName("sortOrder")
	public Integer sortOrder;

	private static final int MEDIA_TYPE_ID_UPSELL_PRODUCT = 57;
	
	
	@SerializedName("translations")
	public List<LocationMenuImageTranslation> translations;
	
	/**
	 * Defaults to false and an empty string, so products that are not flagged need no setup; the
	 * setters below change them.
	 */
	private boolean isFromNestedCategory = false;
	
	private String nestedOptionId = "";
	
	
	public String getImageUrl()
	{
		// Uses only the first translation's image URL, which may itself be null.
		if ( this.translations != null && !translations.isEmpty( ) )
        {
        	LocationMenuImageTranslation translation = ( this.translations.get( 0 ) );
        	return translation.imageUrl;
        }
		return "";
	}

    /**
     * 
     * @return the main PDP image.
     */
    public String getMainPDPImagePath( int mediaChannelId )
    {
    	// Searches translations in order for the first image on the channel with the main PDP
    	// media type. Neither translations nor each images list is null-checked.
    	for ( LocationMenuImageTranslation translation : translations )
		{
			for ( MenuImage image : translation.images )
			{
				if ( image.mediaChannelId == mediaChannelId && image.mediaTypeId == MEDIA_TYPE_ID_MAIN_IMAGE_PDP )
				{
					return image.imageUrl;
				}
			
			}
		}
    	return "";
    }
    
    public String getPDPDisclaimerDescription( int mediaTypeId, int mediaChannelId )
    {
    	// Same search as the category disclaimer lookup: the first badge matching both ids wins,
    	// and a translation without badges ends the search with "".
    	if ( translations != null && !translations.isEmpty( ) )
    	{
    		for ( LocationMenuImageTranslation translation : translations )
    		{
    			if ( translation.getBadges() != null && !translation.getBadges().isEmpty())
    			{
    				for ( Badges badge : translation.getBadges())
    				{
    					if ( badge.getMediaChannelId() == mediaChannelId && badge.getMediaTypeId() == mediaTypeId )
    						return badge.getDescription() == null ? "" : badge.getDescription();
    				}
    			}
    			else return "";
    		}
    	}
    	return "";
    }
    
	public HashMap<String, MasterProductGroupItem> getProducts( List<MasterProductGroupItem> masterProducts )
	{
		// Keys are String.valueOf of the product name, so a null name becomes the key "null".
		// Items that share a name overwrite earlier ones, so the last one stays.
		HashMap<String, MasterProductGroupItem> productsMap = new HashMap<String, MasterProductGroupItem>( );
		for ( MasterProductGroupItem item : masterProducts )
		{
			productsMap.put( String.valueOf( item.getProductName( ) ), item );
		}
		return productsMap;
	}

    /**
     * Same scan with the sub-menu media type; getTileImagePath delegates here.
     */
    public String getSubMenuImagePath( int mediaChannelId )
    {
    	for ( LocationMenuImageTranslation translation : translations )
		{
			for ( MenuImage image : translation.images )
			{
				if ( image.mediaChannelId == mediaChannelId && image.mediaTypeId == MEDIA_TYPE_ID_SUB_MENU )
				{
					return image.imageUrl;
				}
			
			}
		}
    	return "";
    }

    public String getTranslatedDescription( )
    {
        // The description may have come from either the productDescription or the
        // displayDescription JSON key of the first translation.
        return ( translations != null && !translations.isEmpty( ) ) ? translations.get( 0 ).productDescription : "";
    }

    public String getTranslatedName( )
    {
        return ( translations != null && !translations.isEmpty( ) ) ? translations.get( 0 ).displayName : "";
    }

    /**
     * Same scan with the upsell media type.
     */
    public String getUpsellProductImagePath( int mediaChannelId )
    {
    	for ( LocationMenuImageTranslation translation : translations )
		{
			for ( MenuImage image : translation.images )
			{
				if ( image.mediaChannelId == mediaChannelId && image.mediaTypeId == MEDIA_TYPE_ID_UPSELL_PRODUCT )
				{
					return image.imageUrl;
				}
			
			}
		}
    	return "";
    }

	/**
	 * 
	 * @param name
	 *            the display name.
	 */
	public void setTranslatedName( String name )
	{
		// Requires translations to be non-null. Every translation gets the same display name,
		// which getTranslatedName then returns.
		for ( LocationMenuImageTranslation translation : this.translations )
		{
			translation.displayName = name;
		}
	}


	public String getDisclaimerBadgesDescription(int mediaChannelId)
		{
			// Legal disclaimer lookup that passes media type id 14.
			return getPDPDisclaimerDescription( MEDIA_TYPE_ID_LEGAL_DISCLAIMER, mediaChannelId );
		}


	public Integer getId( )
	{
		return id;
	}


	public String getName( )
	{
		return name;
	}


	public String getNestedOptionId( )
	{
		return nestedOptionId;
	}
	
	
	/**
	 * The tile image is the sub-menu image.
	 */
	public String getTileImagePath( int mediaChannelId )
	{
		return getSubMenuImagePath( mediaChannelId );
	}


	public List<LocationMenuImageTranslation> getTranslations( )
	{
		return translations;
	}
	
	
	public boolean isFromNestedCategory( )
	{
		return isFromNestedCategory;
	}
	
	
	public boolean isInStock( )
	{
		return inStock;
	}
	
	
	public void setFromNestedCategory( boolean isFromNestedCategory )
	{
		this.isFromNestedCategory = isFromNestedCategory;
	}
	
	
	public void setId( Integer id )
	{
		this.id = id;
	}
	
	
	public void setInStock( boolean inStock )
	{
		this.inStock = inStock;
	}
	
	
	public void setName( String name )
	{
		this.name = name;
	}


	public void setNestedOptionId( String nestedOptionId )
	{
		this.nestedOptionId = nestedOptionId;
	}
	
	
	public void setProducts( Map<String, LocationMenuProductDefinition> products )
	{
		this.products = products;
	}


	public void setTranslations( List<LocationMenuImageTranslation> translations )
	{
		this.translations = translations;
	}
}
