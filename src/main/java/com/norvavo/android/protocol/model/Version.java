/*
 * Holds a version as a number and a display name, parsed from and written to a JSON object with
 * number and name keys. A null JSON object gives number 0 and an empty name, the same as
 * getDefault. toString renders the pair as the name followed by the number in parentheses, so name
 * "2.1" with number 21 gives "2.1 (21)".
 */
package com.norvavo.android.protocol.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The model that is created from the server's bootstrap response
 *
 */
public class Version {
    int number;
    String name;

    public Version(int number, String name) {
        this.number = number;
        this.name = name;
    }

    public static Version fromJSONObject(final JSONObject version) {
        if (version == null) {
            return new Version(0, "");
        }

        // optInt and optString fall back to 0 and an empty string for absent keys, so a partial
        // object still produces a usable Version.
        final int number = version.optInt("number");
        final String name = version.optString("name");

        return new Version(number, name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Version)) return false;

        final Version version = (Version) o;

        if (number != version.number) return false;
        return !(name != null ? !name.equals(version.name) : version.name != null);

    }

    @Override
    public int hashCode() {
        int result = number;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    public JSONObject toJson() {
        final JSONObject result = new JSONObject();
        try {
            result.put("number", number);
            result.put("name", name);

        } catch (final JSONException ignored) {
        }
        return result;
    }

    @Override
    public String toString() {
        return String.format("%s (%d)", name, number);
    }

    public static Version getDefault() {
        return new Version(0, "");
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }
}
