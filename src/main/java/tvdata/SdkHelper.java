package tvdata;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the consent SDK's stored domain configuration (the JSON the SDK keeps under OTT_DOMAIN_DATA
 * in its preferences); an SDK without one gives an empty configuration.
 */
public final class SdkHelper {
    public static final String PREFERENCES = "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER";
    private static SdkHelper instance;

    public Context context;

    private SdkHelper() {
    }

    public static synchronized SdkHelper getInstance() {
        if (instance == null) {
            instance = new SdkHelper();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public JSONObject getConfig(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String data = preferences.getString("OTT_DOMAIN_DATA", null);
        if (data != null) {
            try {
                return new JSONObject(data);
            } catch (JSONException e) {
                // stored data that does not parse counts as none
            }
        }
        return new JSONObject();
    }
}
