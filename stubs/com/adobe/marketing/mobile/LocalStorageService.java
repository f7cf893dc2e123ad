// Stand-in for the Adobe mobile SDK 1.x (core): named key/value stores the modules persist to (SharedPreferences underneath).
package com.adobe.marketing.mobile;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each getDataStore call opens the private SharedPreferences file of that name; every write goes
 * through apply(), so it shows at once to readers and reaches disk later. Reading a key with
 * another type's getter throws ClassCastException.
 */
interface LocalStorageService {
    DataStore getDataStore(String name);

    interface DataStore {
        boolean contains(String key);

        String getString(String key, String defaultValue);

        void setString(String key, String value);

        long getLong(String key, long defaultValue);

        void setLong(String key, long value);

        int getInt(String key, int defaultValue);

        void setInt(String key, int value);

        void remove(String key);

        void removeAll();
    }

    final class Android implements LocalStorageService {
        private final Context context;

        Android(Context context) {
            this.context = context;
        }

        @Override
        public DataStore getDataStore(String name) {
            final SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            return new DataStore() {
                @Override
                public boolean contains(String key) {
                    return preferences.contains(key);
                }

                @Override
                public String getString(String key, String defaultValue) {
                    return preferences.getString(key, defaultValue);
                }

                @Override
                public void setString(String key, String value) {
                    preferences.edit().putString(key, value).apply();
                }

                @Override
                public long getLong(String key, long defaultValue) {
                    return preferences.getLong(key, defaultValue);
                }

                @Override
                public void setLong(String key, long value) {
                    preferences.edit().putLong(key, value).apply();
                }

                @Override
                public int getInt(String key, int defaultValue) {
                    return preferences.getInt(key, defaultValue);
                }

                @Override
                public void setInt(String key, int value) {
                    preferences.edit().putInt(key, value).apply();
                }

                @Override
                public void remove(String key) {
                    preferences.edit().remove(key).apply();
                }

                @Override
                public void removeAll() {
                    preferences.edit().clear().apply();
                }
            };
        }
    }
}
