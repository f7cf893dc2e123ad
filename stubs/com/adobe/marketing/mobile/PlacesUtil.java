// Stand-in for the Adobe Places 1.x extension (not in the tree): coordinate checks.
package com.adobe.marketing.mobile;

final class PlacesUtil {
    private PlacesUtil() {}

    static boolean isValidLat(double latitude) {
        return latitude >= -90 && latitude <= 90;
    }

    static boolean isValidLon(double longitude) {
        return longitude >= -180 && longitude <= 180;
    }
}
