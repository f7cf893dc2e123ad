/*
 * Per-culture text and media for a menu entry (display name, descriptions, image URL, badges and
 * images), read from JSON by Gson and passable through Parcels. getBadgeToShow sorts the badge
 * list in place by display order and returns the first badge on the mobile pickup or delivery
 * channel. The category class uses that badge for its badge image path.
 */
package com.gallavex.mobile.subwayapp03.model.platform.completemenu;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LocationMenuImageTranslation implements Parcelable
{

	private static final int MEDIA_CHANNEL_MOBILE_PICKUP = 3;
	
	private static final int MEDIA_CHANNEL_MOBILE_DELIVERY = 7;

	@SerializedName( "culture" )
	public String culture;

	@SerializedName( "displayName" )
	public String displayName;

	@SerializedName( "imageUrl" )
	public String imageUrl;

	@SerializedName( "badges" )
	private List<Badges> badges;

	@SerializedName( "images" )
	public List<MenuImage> images;
	
	@SerializedName( "shortDescription" )
	public String shortDescription;
	
	/**
	 * Accepts either productDescription or displayDescription as the JSON key.
	 */
	@SerializedName( value= "productDescription", alternate = "displayDescription" )
	public String productDescription;
	/**
	 * 
	 * @return the list of Badges.
	 */
	public List<Badges> getBadges( )
	{
		// Never returns null. When the list is missing, a new empty list is returned, so adding to
		// it does not change this object.
		return ( badges == null ) ? new ArrayList<Badges>( ) : badges;
	}

	public Badges getBadgeToShow( )
	{
		if ( badges != null && !badges.isEmpty( ) )
		{
			// Sorting changes the stored list itself, so the order seen later through getBadges
			// and writeToParcel changes after this call.
			Collections.sort( badges, new BadgesComparator( ) );
			for ( Badges badge : badges )
			{
				if ( badge.getMediaChannelId( ) == MEDIA_CHANNEL_MOBILE_PICKUP || badge.getMediaChannelId( )
						== MEDIA_CHANNEL_MOBILE_DELIVERY )
					return badge;
			}
		}
		return null;
	}

	public class BadgesComparator implements Comparator<Badges>
	{
		@Override
		public int compare( Badges badge1, Badges badge2 )
		{
			// Subtracting gives ascending display order. For example, orders 3 and 1 give 2, so
			// the badge with order 1 sorts first.
			return ( badge1.getDisplayOrder( ) - badge2.getDisplayOrder( ) );
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents( )
	{
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// This write order must match the Parcel constructor's read order: three strings, the
		// badges, the images, then the product description.
		dest.writeString( culture );
		dest.writeString( displayName );
		dest.writeString( imageUrl );
		dest.writeTypedList( badges);
		dest.writeTypedList( images);
		dest.writeString( productDescription);
	}

	public LocationMenuImageTranslation( Parcel in )
	{
		culture = in.readString( );
		displayName = in.readString( );
		imageUrl = in.readString( );
		// Typed lists are rebuilt with each element class's CREATOR, so their layouts follow the
		// writeToParcel of Badges and MenuImage.
		badges = in.createTypedArrayList( Badges.CREATOR );
		images = in.createTypedArrayList( MenuImage.CREATOR );
		productDescription = in.readString( );
		
	}

	public static final Parcelable.Creator<LocationMenuImageTranslation> CREATOR = new Parcelable.Creator<LocationMenuImageTranslation>()
	{
		public LocationMenuImageTranslation createFromParcel( Parcel in )
		{
			return new LocationMenuImageTranslation( in );
		}

		public LocationMenuImageTranslation[ ] newArray( int size )
		{
			return new LocationMenuImageTranslation[ size ];
		}
	};

	public LocationMenuImageTranslation( )
	{
		super( );
	}

}
