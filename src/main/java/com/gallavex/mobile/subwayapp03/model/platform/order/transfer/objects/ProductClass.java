/*
 * Holds one product category parsed by Gson, with its id, name, image, description, products and
 * flavor logos, and derives a display name with the sandwich size wording removed.
 * getNameForDetails checks the name against footlong and six-inch resources through
 * LocaleResources and trims it; a name that matches neither is returned unchanged.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;

import java.util.List;

import app.util.LocaleResources;

import com.google.gson.annotations.SerializedName;

public class ProductClass {

    public static final String COFFEE_ID = "3055";
    public static final String BEVERAGE_ID = "3056";
    public static final String FOUNTAIN_DRINK_ID = "3054";
    public static final String FOOTLONG = "FOOTLONG";
    public static final String FOOTLONG_TM = "FOOTLONG\u2122 ";
    public static final String SIX_INCH = "6\" ";

    @SerializedName("id") public Integer id;
    @SerializedName("name") public String name;
    @SerializedName("image") public String relativeImageUrl;
    @SerializedName("dtImage") public String imageDate;
    @SerializedName("description") public String description;
    @SerializedName("products") public List<Product> products;
    @SerializedName("flavorLogo") public List<String> imageFlavorUrls;


    /**
     * Returns name, which may be null when the JSON had no name.
     */
    @Override
    public String toString() {
        return name;
    }

    public String getNameForDetails(final Context context) {

        if (LocaleResources.matchesEitherLocale(context, R.string.productdetails_footlong, name)) {
            // English matches drop a leading prefix of the resource string's length, while French
            // matches keep only the text before the marker minus one more character; for example a
            // marker found at index 8 returns characters 0 to 6. The contains and indexOf calls
            // test the lowercased name, so they succeed only where the resource text is lowercase
            // too.
            if (name.toLowerCase().contains(LocaleResources.getEnglishString(context, R.string.productdetails_footlong_tm))) {
                return name.substring(LocaleResources.getEnglishString(context,R.string.productdetails_footlong_tm).length());
            } else if (name.toLowerCase().contains(LocaleResources.getFrenchString(context, R.string.productdetails_footlong_tm))) {
                return name.substring(0, name.toLowerCase().indexOf(LocaleResources.getFrenchString(context, R.string.productdetails_footlong_tm)) - 1);
            } else if (name.toLowerCase().contains(LocaleResources.getEnglishString(context, R.string.productdetails_footlong))) {
                return name.substring(LocaleResources.getEnglishString(context, R.string.productdetails_footlong).length());
            } else if (name.toLowerCase().contains(LocaleResources.getFrenchString(context, R.string.productdetails_footlong))) {
                return name.substring(0, name.toLowerCase().indexOf(LocaleResources.getFrenchString(context, R.string.productdetails_footlong)) - 1);
            }
        } else if (LocaleResources.matchesEitherLocale(context, R.string.productdetails_six_inch, name)) {
            // The English six-inch prefix is measured with the current-locale string rather than
            // getEnglishString; when neither inner test matches, control falls through to return
            // the full name.
            if (name.toLowerCase().contains(LocaleResources.getEnglishString(context, R.string.productdetails_six_inch))) {
                return name.substring(context.getString(R.string.productdetails_six_inch).length());
            } else if (name.toLowerCase().contains(LocaleResources.getFrenchString(context, R.string.productdetails_six_inch))) {
                return name.substring(0, name.toLowerCase().indexOf(LocaleResources.getFrenchString(context, R.string.productdetails_six_inch)) - 1);
            }
        }
        return name;
    }
}
