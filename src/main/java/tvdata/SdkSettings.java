package tvdata;

import android.content.Context;

/**
 * The TV banner's layout settings from the SDK's app configuration: where its buttons go
 * ("bottom" row, or any other value for the side column).
 */
public final class SdkSettings {
    public static final String APP_CONFIGURATION = "com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION";
    private static SdkSettings instance;

    public String bannerPosition = "bottom";

    private SdkSettings() {
    }

    public static synchronized SdkSettings getInstance() {
        if (instance == null) {
            instance = new SdkSettings();
        }
        return instance;
    }

    public void init(Context context) {
        bannerPosition = context.getSharedPreferences(APP_CONFIGURATION, Context.MODE_PRIVATE).getString("OT_TV_BANNER_POSITION", "bottom");
    }
}
