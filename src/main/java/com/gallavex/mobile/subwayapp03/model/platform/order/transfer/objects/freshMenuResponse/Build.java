/*
 * Models one build option of a menu item (an id, translations and a stock flag), filled from JSON
 * and carried in a Parcel. The size checks compare the first translation's display name with
 * localized string resources through LocaleResources.matchesEitherLocale, and fall back to fixed
 * id values. The foot-long-pro check instead matches the id against a list held in Storage. The
 * Parcel is read and written in the order translations, id, inStock.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.LocaleResources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.List;

public class Build implements Parcelable {

    /**
     * Leaves every field at its default (null lists, null id, inStock false).
     */
    public Build() {
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    public Build(Parcel in) {
        translations = in.createTypedArrayList(LocationMenuImageTranslation.CREATOR);
        buildId = in.readString();
        inStock = in.readByte() != 0;
    }

    public static final Creator<Build> CREATOR = new Creator<Build>() {
        @Override
        public Build createFromParcel(Parcel in) {
            return new Build(in);
        }

        @Override
        public Build[] newArray(int size) {
            return new Build[size];
        }
    };

    @Expose
    @SerializedName("id")
    private String buildId;

    @Expose
    @SerializedName("translations")
    private List<LocationMenuImageTranslation> translations = null;

    @Expose
    @SerializedName("inStock")
    private boolean inStock;

    /**
     * Returns the first translation's displayName, or "" when translations is null or empty.
     * isFootlong and isSixInch match against this value.
     */
    public String getName() {

        if(translations == null || translations.isEmpty()){
         return "";
        }
        return translations.get(0).displayName;
    }

    /**
     * Because of short-circuit evaluation, storage is not consulted when isFootlong already
     * returns true.
     */
    public boolean isFootlongOrFootlongPro(Context context, Storage storage) {
        return isFootlong(context) || isFootLongPro(storage);
    }

    /**
     * Compares this build's id case-insensitively with each id in the storage list and stops at
     * the first match. A null list, or a null buildId, yields false.
     */
    public boolean isFootLongPro(Storage storage) {

        if(storage.getFootLongProMappingBuildIds() != null) {
            for (String buildID : storage.getFootLongProMappingBuildIds()) {
                if (buildID.equalsIgnoreCase(buildId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True if the name matches footlong_text or twelve_inch in either locale, or if the id equals
     * "2" ignoring case. For example, a build with id "2" and no translations still counts because
     * getName returns "".
     */
    public boolean isFootlong(Context context) {
        return LocaleResources.matchesEitherLocale(context, R.string.footlong_text, getName()) ||
                LocaleResources.matchesEitherLocale(context, R.string.twelve_inch, getName()) ||
                buildId.equalsIgnoreCase("2");

    }

    /**
     * Uses the same pattern as isFootlong, with the six_text and six resources and the id "1".
     */
    public boolean isSixInch(Context context) {
        return LocaleResources.matchesEitherLocale(context, R.string.six_text, getName()) ||
                LocaleResources.matchesEitherLocale(context, R.string.six, getName()) ||
                        buildId.equalsIgnoreCase("1");
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(translations);
        dest.writeString(buildId);
        dest.writeByte((byte) (inStock ? 1 : 0));
    }


    public String getId() {
        return buildId;
    }

    public void setId(String id) {
        this.buildId = id;
    }
    public List<LocationMenuImageTranslation> getTranslations() {
        return translations;
    }

    public void setTranslations(List<LocationMenuImageTranslation> translations) {
        this.translations = translations;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }
}
