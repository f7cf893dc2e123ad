/*
 * Describes an available client update as a version, a download link and a changelog, parsed from
 * and written to JSON under VERSION_KEY, LINK_KEY and CHANGELOG_KEY. A null JSON object yields the
 * shared EMPTY instance. A present object is parsed field by field, with Version parsing the
 * nested version object. hasUpdate decides only on whether the link is non-empty.
 */
package com.norvavo.android.protocol.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The model that is created from the server's bootstrap response
 *
 * @see com.norvavo.android.protocol.model.Bootstrap
 */
public class Update {
    public static final String VERSION_KEY = "current_version";
    public static final String LINK_KEY = "link";
    public static final String CHANGELOG_KEY = "changelog";
    /**
     * Built once from getDefault when the class loads; fromJson returns this same instance for
     * null input, so those callers share it and its public fields.
     */
    public static Update EMPTY = getDefault();
    public Version version;
    public String link;
    public String changelog;
    public Update(Version version, String url, String changelog) {
        this.version = version;
        this.link = url;
        this.changelog = changelog;
    }

    public static Update fromJson(final JSONObject update) {
        if (update == null) {
            return EMPTY;
        }

        final JSONObject version = update.optJSONObject(VERSION_KEY);
        final Version currentVersion = Version.fromJSONObject(version);

        // optString returns an empty string for an absent key, so a missing link gives hasUpdate
        // false.
        final String link = update.optString(LINK_KEY);
        final String changelog = update.optString(CHANGELOG_KEY);

        return new Update(currentVersion, link, changelog);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Update)) return false;

        final Update update = (Update) o;

        if (!changelog.equals(update.changelog)) return false;
        if (!link.equals(update.link)) return false;
        if (!version.equals(update.version)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = version.hashCode();
        result = 31 * result + link.hashCode();
        result = 31 * result + changelog.hashCode();
        return result;
    }

    public JSONObject toJson() {
        final JSONObject result = new JSONObject();
        try {
            result.put(LINK_KEY, link);
            result.put(CHANGELOG_KEY, changelog);
            result.put(VERSION_KEY, version.toJson());
        } catch (final JSONException ignored) {
        }
        return result;
    }

    public static Update getDefault() {
        return new Update(Version.getDefault(), "", "");
    }

    public boolean hasUpdate() {
        return !TextUtils.isEmpty(link);
    }

}
