/*
 * Builds Resources for a fixed locale from a copied Configuration, then checks text against one
 * string resource in both US English and Canadian French. This lets a match succeed whatever
 * language the app is currently running in. A separate helper compares a resource id with the id
 * attached to an OptionAttribute name.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;

import java.util.Locale;

/**
 * Compares strings against a string resource in both US English and Canadian French.
 */
public class LocaleResources {

    /**
     * This is a case-insensitive substring test, e.g. "Extra Cheese" matches a resource reading
     * "cheese". Each call builds two localized contexts.
     */
    public static boolean matchesEitherLocale(Context context, int resourceId, String strOption) {
        if (strOption == null) {
            return false;
        }
        return strOption.toLowerCase().contains(getLocalizedResources(context, Locale.US).getString(resourceId).toLowerCase()) ||
                strOption.toLowerCase().contains(getLocalizedResources(context, Locale.CANADA_FRENCH).getString(resourceId).toLowerCase());
    }

    /**
     * Unlike matchesEitherLocale, this requires the whole string to match after trimming and
     * ignoring case, so "Extra Cheese" does not equal "cheese".
     */
    public static boolean equalsEitherLocale(Context context, int resourceId, String strOption) {
        if (strOption == null) {
            return false;
        }
        return getLocalizedResources(context, Locale.US).getString(resourceId).trim().equalsIgnoreCase(strOption.trim()) ||
                getLocalizedResources(context, Locale.CANADA_FRENCH).getString(resourceId).trim().equalsIgnoreCase(strOption.trim());
    }

    /**
     * The configuration is copied before setLocale so the caller's own Configuration is not
     * changed. createConfigurationContext then returns a separate context whose resources resolve
     * in desiredLocale.
     */
    public static Resources getLocalizedResources(Context context, Locale desiredLocale) {
        Configuration conf = context.getResources().getConfiguration();
        conf = new Configuration(conf);
        conf.setLocale(desiredLocale);
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources();
    }

    /**
     * No text is compared here; only the numeric resource ids are checked. A null name gives
     * false.
     */
    public static boolean matchesStringResId(int resourceId, OptionAttribute.Name attributeName){
        if (attributeName == null) {
            return false;
        }
        return resourceId == attributeName.getStringResId();
    }

    /**
     * Lowercased, so the result suits case-insensitive comparisons like those above.
     */
    public static String getEnglishString(Context context, int resourceId){
        return getLocalizedResources(context, Locale.US).getString(resourceId).toLowerCase();
    }

    public static String getFrenchString(Context context, int resourceId){
        return getLocalizedResources(context, Locale.CANADA_FRENCH).getString(resourceId).toLowerCase();
    }

}
