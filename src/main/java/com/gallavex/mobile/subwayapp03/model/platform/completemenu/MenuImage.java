/*
 * Gson-mapped image record with media type and channel ids and a URL, accepting camel-case or
 * capitalised JSON keys for most fields, and passable through Parcels. The nullable Integer ids
 * are parcelled with a presence byte before the value so that null survives the round trip.
 */
package com.gallavex.mobile.subwayapp03.model.platform.completemenu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MenuImage implements Parcelable
{

	@SerializedName(alternate = "MediaTypeId", value = "mediaTypeId")
	public Integer mediaTypeId;

	@SerializedName(alternate = "MediaChannelId", value = "mediaChannelId")
	public Integer mediaChannelId;

	@SerializedName(alternate = "FilePath", value = "imageUrl")
    public String imageUrl;

	@SerializedName(alternate = "MediaType", value = "mediaTypeName")
	public String mediaTypeName;

	@SerializedName("mediaChannelName")
	public String mediaChannelName;

	@SerializedName("checkSum")
	public String checkSum;

	@SerializedName("EntityName")
	public String entityName;

	@SerializedName("EntityMediaFileId")
	public Integer entityMediaFileId;

	@SerializedName(alternate = "AmpAssetId", value = "ampAssetId")
	public String ampAssetId;

	@Override
	public int describeContents( )
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// Flag byte 0 means null with nothing following, and 1 means an int follows. For example,
		// a null mediaTypeId and a mediaChannelId of 3 write byte 0, byte 1, then int 3.
		if ( mediaTypeId == null )
			dest.writeByte( ( byte ) 0 );
		else
		{
			dest.writeByte( ( byte ) 1 );
			dest.writeInt( mediaTypeId );
		}

		if ( mediaChannelId == null )

			dest.writeByte( ( byte ) 0 );
		else
		{
			dest.writeByte( ( byte ) 1 );
			dest.writeInt( mediaChannelId );
		}
		// The strings follow the ids in the order the Parcel constructor reads them back.
		dest.writeString( imageUrl );
		dest.writeString( mediaTypeName );
		dest.writeString( mediaChannelName );
		dest.writeString( checkSum );

		dest.writeString( ampAssetId );

	}

	public MenuImage( Parcel in )
	{
		// Each flag must be read before its int, mirroring writeToParcel, or every later field
		// shifts.
		if ( in.readByte( ) == 0 )
			mediaTypeId = null;
		else
			mediaTypeId = in.readInt( );

		if ( in.readByte( ) == 0 )
			mediaChannelId = null;
		else
			mediaChannelId = in.readInt( );

		imageUrl = in.readString( );
		mediaTypeName = in.readString( );
		mediaChannelName = in.readString( );
		checkSum = in.readString( );
		ampAssetId = in.readString( );
	}

	public static final Parcelable.Creator<MenuImage> CREATOR = new Parcelable.Creator<MenuImage>()
	{
		public MenuImage createFromParcel( Parcel in )
		{
			return new MenuImage( in );
		}

		public MenuImage[ ] newArray( int size )
		{
			return new MenuImage[ size ];
		}
	};

}
