/*
 * Builds the purpose-group list from the config field. apply first clears the list, then adds one
 * Group for each object in the "Groups" array. If nothing was added, it adds four fixed groups
 * instead. config must be assigned before apply; otherwise only the fallback groups result.
 */
package tvdata;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The purpose groups the preference center lists, read from the configuration's "Groups"
 * (OptanonGroupId, GroupName, GroupDescription); without any, the SDK's four groups.
 */
public final class ConsentStore {
    private static ConsentStore instance;

    public JSONObject config;
    /**
     * This final list is refilled in place by apply, so a reference taken earlier sees the new
     * contents.
     */
    public final List<Group> groups = new ArrayList<>();

    public static final class Group {
        public final String id;
        public final String name;
        public final String description;

        public Group(String id, String name, String description) {
            this.id = id;
            this.name = name;
            this.description = description;
        }
    }

    private ConsentStore() {
    }

    public static synchronized ConsentStore getInstance() {
        if (instance == null) {
            instance = new ConsentStore();
        }
        return instance;
    }

    public void apply(Context context) {
        // Clearing first means repeated calls replace the groups instead of appending duplicates.
        groups.clear();
        // A null config, or a missing or non-array "Groups", leaves list null and leads straight
        // to the fallback.
        JSONArray list = config == null ? null : config.optJSONArray("Groups");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject group = list.optJSONObject(i);
                if (group != null) {
                    // optString yields "" for a missing key, so a group can have an empty id, name
                    // or description.
                    groups.add(new Group(group.optString("OptanonGroupId"), group.optString("GroupName"), group.optString("GroupDescription")));
                }
            }
        }
        // The fallback also applies when the array exists but is empty or holds no objects.
        if (groups.isEmpty()) {
            groups.add(new Group("C0001", "Strictly necessary", "Needed for the app to work; always on."));
            groups.add(new Group("C0002", "Performance", "Counts visits and measures how the app performs."));
            groups.add(new Group("C0003", "Functional", "Remembers your choices to personalise the app."));
            groups.add(new Group("C0004", "Targeting", "Shows offers that match your interests."));
        }
    }
}
