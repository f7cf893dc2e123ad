/*
 * Gson model holding one image URL string per Android density, each read from the JSON key of the
 * same name.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects;

import com.google.gson.annotations.SerializedName;

public class AndroidImages
{
  @SerializedName("hdpi")
  public String hdpi;
  @SerializedName("xhdpi")
  public String xhdpi;
  @SerializedName("xxhdpi")
  public String xxhdpi;
  @SerializedName("xxxhdpi")
  public String xxxhdpi;
  
  public AndroidImages() {}
}
