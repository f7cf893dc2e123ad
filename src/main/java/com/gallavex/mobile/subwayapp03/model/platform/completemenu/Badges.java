/*
 * Gson-mapped media badge for a menu entry, holding media type and channel ids, an image URL, a
 * display order and a description, which can also travel through Android Parcels. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them. CREATOR lets Android
 * rebuild single instances and arrays, including inside the typed badge lists of
 * LocationMenuImageTranslation.
 */
package com.gallavex.mobile.subwayapp03.model.platform.completemenu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Badges implements Parcelable
{
	
	@SerializedName("mediaTypeId")
	public int mediaTypeId;
	
	@SerializedName("mediaChannelId")
	public int mediaChannelId;

	@SerializedName("imageUrl")
	public String imageUrl;

	@SerializedName("mediaType")
	public String mediaType;

	@SerializedName("mediaChannelName")
	public String mediaChannelName;

	@SerializedName("checkSum")
	public String checkSum;

	@SerializedName("entityName")
	public String entityName;

	/**
	 * Bound to the JSON key entityMediaFileId even though the field is named entityMediaField.
	 */
	@SerializedName("entityMediaFileId")
	public int entityMediaField;
	
	@SerializedName("displayOrder")
	public int displayOrder;
	
	@SerializedName("description")
	public String description;
	
	
	
	
	/**
	 * 
	 * @return the mediaChannelId
	 */
	public int getMediaChannelId()
	{
		return mediaChannelId;
	}
	
	public int getMediaTypeId()
	{
		return mediaTypeId;
	}
	
	public int getDisplayOrder()
	{
		// Sort key for the badge comparator in LocationMenuImageTranslation, where lower values
		// come first.
		return displayOrder;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	/*------ Parcelable implementation follows. ------ */
	
	public Badges( Parcel in )
	{
		// Reads the two ids, five strings, entityMediaField, displayOrder and description in the
		// same sequence that writeToParcel writes them. Reordering either side without the other
		// shifts every later value into the wrong field.
		mediaTypeId = in.readInt( );
		mediaChannelId = in.readInt( );
		imageUrl = in.readString( );
		mediaType = in.readString( );
		mediaChannelName = in.readString( );
		checkSum = in.readString( );
		entityName = in.readString( );
		entityMediaField = in.readInt( );
		displayOrder = in.readInt( );
		description = in.readString( );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents( )
	{
		// Nothing special such as a file descriptor is written, so the content flags are zero.
		return 0;
	}

	/**
	 * Static creator Android uses to rebuild Badges from a Parcel, also used by
	 * createTypedArrayList when a translation is unparcelled.
	 */
	public static final Parcelable.Creator<Badges> CREATOR = new Parcelable.Creator<Badges>()
	{
		public Badges createFromParcel( Parcel in )
		{
			return new Badges( in );
		}

		public Badges[ ] newArray( int size )
		{
			return new Badges[ size ];
		}
	};

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// The order here defines the Parcel layout that the Parcel constructor reads back. The ids
		// are primitive ints, so they need no null flag.
		dest.writeInt( mediaTypeId );
		
		dest.writeInt( mediaChannelId );
		
		dest.writeString( imageUrl );
		dest.writeString( mediaType );
		dest.writeString( mediaChannelName );
		dest.writeString( checkSum );
		dest.writeString( entityName );
		dest.writeInt( entityMediaField );
		dest.writeInt( displayOrder );
		dest.writeString( description );
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription( String description )
	{
		this.description = description;
	}

	/**
	 * @param displayOrder the displayOrder to set
	 */
	public void setDisplayOrder( int displayOrder )
	{
		this.displayOrder = displayOrder;
	}

	/**
	 * @param mediaChannelId the mediaChannelId to set
	 */
	public void setMediaChannelId( int mediaChannelId )
	{
		this.mediaChannelId = mediaChannelId;
	}

	/**
	 * @param mediaChannelName the mediaChannelName to set
	 */
	public void setMediaChannelName( String mediaChannelName )
	{
		this.mediaChannelName = mediaChannelName;
	}

	/**
	 * @param mediaType the mediaType to set
	 */
	public void setMediaType( String mediaType )
	{
		this.mediaType = mediaType;
	}

	/**
	 * @param mediaTypeId the mediaTypeId to set
	 */
	public void setMediaTypeId( int mediaTypeId )
	{
		this.mediaTypeId = mediaTypeId;
	}

	
	/**
	 * 
	 * @return the mediaType
	 */
	public String getMediaType()
	{
		return mediaType; 
	}
	
	
	/**
	 * 
	 * @return the mediaChannelName
	 */
	public String getMediaChannelName()
	{
		return mediaChannelName; 
	}
	
	
}
