package app.util;

import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

/**
 * The region the account belongs to: its profile country, or the device locale's country when the
 * profile has none.
 */
public final class RegionUtil {

    private RegionUtil() {
    }

    public static boolean isCanadaRegion() {
        return isRegion("CA");
    }

    public static boolean isUsRegion() {
        return isRegion("US");
    }

    public static boolean isRegion(String countryCode) {
        String country = SubwayApplication.getServices().getStorage().getAccountProfileCountry();
        if (TextUtils.isEmpty(country)) {
            country = CartUtils.getCountryCode(true);
        }
        return countryCode.equalsIgnoreCase(country);
    }
}
