/*
 * Holds the settings the server may change on the client and converts them to and from JSON:
 * emulator logging, minimum log level, enabled condition categories, upload API choice, video
 * bitrate, image quality and tutorial display. fromJSONObject reads each key with a fallback from
 * the DEFAULT_ constants. getDefault builds the same defaults with every Filter enabled. toJson
 * writes the keys back under the same names. Condition filters travel as a JSON object that maps
 * each enabled Filter key to true.
 */
package com.norvavo.android.protocol.model;

import com.norvavo.android.protocol.Protocol;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The configuration that the client changes to match the server's configuration
 *
 * @see com.norvavo.android.protocol.model.Bootstrap
 */
public class BootstrapConfiguration {

    @SuppressWarnings("unused")
    public static final String TAG = "BootstrapConfiguration";
    /**
     * These defaults serve both getDefault and the fallbacks for absent keys in fromJSONObject, so
     * changing one changes both paths.
     */
    static final boolean DEFAULT_LOG_EMULATOR = true;
    static final boolean DEFAULT_SHOW_TUTORIAL = true;
    static final boolean DEFAULT_API_V2_UPLOAD = false;
    static final int DEFAULT_ENCODING_BIT_RATE = 0;
    static final int DEFAULT_IMAGE_COMPRESS_QUALITY = 80;

    boolean logEmulator;
    Protocol.MC.LogLevel logLevel;
    /**
     * Enabled condition categories; the LinkedHashSet used by parseFilters and getDefault keeps
     * them in Filter declaration order, which is the order toJson iterates them.
     */
    Set<Filter> conditionFilter;
    boolean apiV2Upload;
    int videoBitrate;
    int imageQuality;
    boolean showTutorial;

    public BootstrapConfiguration(boolean logEmulator, Protocol.MC.LogLevel logLevel, Set<Filter> conditionFilter, boolean apiV2Upload, int videoBitrate, int imageQuality, boolean showTutorial) {
        this.logEmulator = logEmulator;
        this.logLevel = logLevel;
        this.conditionFilter = conditionFilter;
        this.apiV2Upload = apiV2Upload;
        this.videoBitrate = videoBitrate;
        this.imageQuality = imageQuality;
        this.showTutorial = showTutorial;
    }

    public static BootstrapConfiguration fromJSONObject(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return getDefault();
        }

        final boolean logEmulator =
                jsonObject.optBoolean("log_emulator", DEFAULT_LOG_EMULATOR);
        final Protocol.MC.LogLevel logLevel =
                Protocol.MC.LogLevel.fromString(jsonObject.optString("logging_level", null));
        // An absent condition_filter object yields an empty set, so no category is enabled, unlike
        // getDefault, which enables every Filter.
        final Set<Filter> conditionFilter =
                parseFilters(jsonObject.optJSONObject("condition_filter"));
        final boolean apiV2Upload =
                jsonObject.optBoolean("api_v2_uploads", DEFAULT_API_V2_UPLOAD);
        final int videoBitrate =
                jsonObject.optInt("video_bitrate", DEFAULT_ENCODING_BIT_RATE);
        final int imageQuality =
                jsonObject.optInt("image_quality", DEFAULT_IMAGE_COMPRESS_QUALITY);
        final boolean showTutorial =
                jsonObject.optBoolean("show_tutorial", DEFAULT_SHOW_TUTORIAL);

        return new BootstrapConfiguration(logEmulator, logLevel, conditionFilter, apiV2Upload, videoBitrate, imageQuality, showTutorial);
    }

    public static BootstrapConfiguration getDefault() {
        final Set<Filter> conditionFilter = new LinkedHashSet<>();
        // Enables every Filter in declaration order.
        Collections.addAll(conditionFilter, Filter.values());

        return new BootstrapConfiguration(
                DEFAULT_LOG_EMULATOR,
                Protocol.MC.LogLevel.INFO,
                conditionFilter,
                DEFAULT_API_V2_UPLOAD,
                DEFAULT_ENCODING_BIT_RATE,
                DEFAULT_IMAGE_COMPRESS_QUALITY,
                DEFAULT_SHOW_TUTORIAL);
    }

    /**
     * Only Filters whose key reads as true are kept. An absent key, a false value or a non-boolean
     * value leaves that Filter out, and JSON keys matching no Filter are ignored. For example,
     * {"screen": true, "power": false} gives {SCREEN}.
     */
    public static Set<Filter> parseFilters(JSONObject json) {
        Set<Filter> filters = new LinkedHashSet<>();
        if (json == null) {
            return filters;
        }

        for (Filter filter : Filter.values()) {
            if (json.optBoolean(filter.getKey(), false)) {
                filters.add(filter);
            }
        }

        return filters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final BootstrapConfiguration that = (BootstrapConfiguration) o;

        if (logEmulator != that.logEmulator) return false;
        if (apiV2Upload != that.apiV2Upload) return false;
        if (videoBitrate != that.videoBitrate) return false;
        if (imageQuality != that.imageQuality) return false;
        if (logLevel != that.logLevel) return false;
        if (showTutorial != that.showTutorial) return false;

        // Set equality ignores order, so configurations with the same filters added in different
        // orders are equal.
        return conditionFilter.equals(that.conditionFilter);
    }

    @Override
    public int hashCode() {
        int result = (logEmulator ? 1 : 0);
        result = 31 * result + logLevel.hashCode();
        result = 31 * result + conditionFilter.hashCode();
        result = 31 * result + (apiV2Upload ? 1 : 0);
        result = 31 * result + videoBitrate;
        result = 31 * result + imageQuality;
        result = 31 * result + (showTutorial ? 1 : 0);
        return result;
    }

    public JSONObject toJson() {
        final JSONObject result = new JSONObject();
        try {
            result.put("log_emulator", logEmulator);
            result.put("logging_level", logLevel.level);

            final JSONObject conditionsJson = new JSONObject();
            // Only enabled filters are written, each as true; parseFilters treats a missing key as
            // disabled, so the round trip restores the same set.
            for (Filter e : conditionFilter) {
                conditionsJson.put(e.getKey(), true);
            }
            result.put("condition_filter", conditionsJson);

            result.put("api_v2_uploads", apiV2Upload);
            result.put("video_bitrate", videoBitrate);
            result.put("image_quality", imageQuality);
            result.put("show_tutorial", showTutorial);

        } catch (final JSONException ignored) {
        }
        return result;
    }

    /**
     * Checks whether a log level passes the minimum log level.
     *
     * @param level    the log level to check
     * @param minLevel the minimum log level; a level equal to it passes
     * @return whether the ordinal of the given level is not greater than that of the minimum level
     */
    public static boolean isLevelAtLeast(final String level, final Protocol.MC.LogLevel minLevel) {
        // The comparison follows the declaration order of LogLevel, so reordering its constants
        // changes which levels pass.
        return Protocol.MC.LogLevel.fromString(level).ordinal() <= minLevel.ordinal();
    }

    public Set<Filter> getConditionFilter() {
        return conditionFilter;
    }

    public int getImageQuality() {
        return imageQuality;
    }

    public Protocol.MC.LogLevel getMinLogLevel() {
        return logLevel;
    }

    public boolean getShowTutorial() {
        return showTutorial;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public boolean isApiV2Upload() {
        return apiV2Upload;
    }

    /**
     * Condition categories. Each key is the name used inside the condition_filter JSON object. For
     * example, NETWORK is stored as "networking" rather than as its constant name.
     */
    public enum Filter {
        SCREEN("screen"),
        POWER("power"),
        LOCATION("location"),
        NETWORK("networking"),
        TELEPHONY("telephony"),
        SYSTEM("system"),
        CUSTOM("custom");

        private String jsonKey;

        Filter(String key) {
            this.jsonKey = key;
        }

        public String getKey() {
            return jsonKey;
        }
    }
}
