/*
 * Loads license information from a bundled JSON asset chosen by the default locale. When start is
 * called, it passes the parsed result straight to the subclass's onNext.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.interaction;

import android.content.Context;

import app.util.AssetJsonLoader;

import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetLicenseResponse;

import java.util.Locale;

/**
 * Ask for license information.
 * <p>
 * The license information is loaded from a JSON file chosen by the current locale.
 */
public abstract class GetLicenseInteraction {

    public static final String LICENSE_JSON = "license.json";
    public static final String LICENSE_FR_JSON = "license-fr.json";

    private Context context;

    public GetLicenseInteraction(Context context) {
        this.context = context;
    }

    private String getJsonFileForCurrentLocale() {
        Locale currentLocale = Locale.getDefault();
        // Locale.equals needs an exact match, so only fr-CA picks the French file; fr-FR or plain
        // fr fall back to license.json.
        if (currentLocale.equals(Locale.CANADA_FRENCH)) {
            return LICENSE_FR_JSON;
        }
        return LICENSE_JSON;
    }

    public abstract void onNext(GetLicenseResponse response);

    /**
     * loadJson returns the parsed object directly, so onNext runs on the calling thread before
     * start returns.
     */
    public void start() {
        String jsonFileForCurrentLocale = getJsonFileForCurrentLocale();
        GetLicenseResponse licenseResponse = AssetJsonLoader.loadJson(context, jsonFileForCurrentLocale, GetLicenseResponse.class);
        onNext(licenseResponse);
    }

}
