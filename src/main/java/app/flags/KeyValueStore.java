/*
 * String storage grouped by namespace, writable one key or a whole map at a time, plus key listing
 * and a boolean setter.
 */
package app.flags;

import java.util.Collection;
import java.util.Map;

public interface KeyValueStore {

    void store(String flagNamespace, String flagKey, String cachedValue);

    Collection<String> getKeys();

    void storeMap(String flagNamespace, Map<String, String> flagMap);

    String getString(String flagNamespace, String valueFlagKey);

    void putBoolean(String s, boolean b);
}
