package util;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import app.util.LaunchDarklyFlags;

/**
 * Switches the checkout screen reads for this session: the profile-preferences and delivery
 * flags (the ones the other screens read from LaunchDarklyFlags for the same choices) and whether the
 * bag's tooltip is still on, i.e. not dismissed in this run of the app.
 */
public final class SessionUtils {

    private SessionUtils() {
    }

    /**
     * True when the profile preferences flow is on; when off, the screens show the
     * profile-preference alert instead of going on.
     */
    public static boolean isProfileComplete() {
        return LaunchDarklyFlags.isProfilePreferencesEnabled();
    }

    /**
     * The delivery sheet's switch, the same flag the bottom sheet is built with elsewhere.
     */
    public static boolean isNewDeliverySheet() {
        return LaunchDarklyFlags.isDeliveryEnabled();
    }

    public static boolean isTooltipEnabled() {
        return !SubwayApplication.isNoticeHidden();
    }
}
