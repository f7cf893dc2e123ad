/*
 * Holds the parsed bootstrap response as a permission level, a configuration and an update, and
 * converts it to and from JSON. fromJSONObject hands each section to that section's own parser,
 * and toJson writes the same three keys back. A null input gives getDefault. Inside a present
 * object, each missing section follows the rule of its own parser.
 */
package com.norvavo.android.protocol.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The model that is created from the server's bootstrap response
 *
 * @see com.norvavo.android.protocol.model.BootstrapConfiguration
 */
public class Bootstrap {
    public Permission permission;
    public BootstrapConfiguration configuration;
    private final Update update;

    public Bootstrap(Permission permission, BootstrapConfiguration bootstrapConfiguration, Update update) {
        this.permission = permission;
        this.configuration = bootstrapConfiguration;
        this.update = update;
    }

    public static Bootstrap fromJSONObject(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return getDefault();
        }

        // optString returns an empty string for an absent key, which Permission.fromString turns
        // into NONE; only a null whole object yields the FULL permission of getDefault.
        final Permission permission = Permission.fromString(jsonObject.optString("permissions"));
        final BootstrapConfiguration bootstrapConfiguration = BootstrapConfiguration.fromJSONObject(jsonObject.optJSONObject("configuration"));
        final Update update = Update.fromJson(jsonObject.optJSONObject("update"));

        return new Bootstrap(permission, bootstrapConfiguration, update);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Bootstrap)) return false;

        final Bootstrap bootstrap = (Bootstrap) o;

        if (!configuration.equals(bootstrap.configuration)) return false;
        if (permission != bootstrap.permission) return false;
        if (!update.equals(bootstrap.update)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three parts with the multiply-by-31 scheme over the same fields that equals
        // compares, so equal objects hash alike.
        int result = update.hashCode();
        result = 31 * result + permission.hashCode();
        result = 31 * result + configuration.hashCode();
        return result;
    }

    public JSONObject toJson() {
        final JSONObject result = new JSONObject();
        try {
            // A JSONException here is ignored, leaving any keys written before the failure in the
            // returned object.
            result.put("permissions", permission.toString());
            result.put("configuration", configuration.toJson());
            result.put("update", update.toJson());
        } catch (JSONException ignored) {
        }
        return result;
    }

    public static Bootstrap getDefault() {
        return new Bootstrap(Permission.FULL, BootstrapConfiguration.getDefault(), Update.getDefault());
    }

    public BootstrapConfiguration getConfiguration() {
        return configuration;
    }

    public Update getUpdate() {
        return update;
    }
}
