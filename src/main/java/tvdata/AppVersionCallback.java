package tvdata;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The vendor lists the TV vendor screen shows, read from the configuration: "Vendors" (IAB) and
 * "GoogleVendors", each entry an id and a name.
 */
public final class AppVersionCallback {
    private static AppVersionCallback instance;

    public JSONObject config;

    private AppVersionCallback() {
    }

    public static synchronized AppVersionCallback getInstance() {
        if (instance == null) {
            instance = new AppVersionCallback();
        }
        return instance;
    }

    /** Vendor id to name, for "google" or the IAB list. */
    public Map<String, String> getVendors(String vendorMode) {
        Map<String, String> vendors = new LinkedHashMap<>();
        JSONArray list = config == null ? null : config.optJSONArray("google".equals(vendorMode) ? "GoogleVendors" : "Vendors");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject vendor = list.optJSONObject(i);
                if (vendor != null) {
                    vendors.put(vendor.optString("id"), vendor.optString("name"));
                }
            }
        }
        return vendors;
    }
}
