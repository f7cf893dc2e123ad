/*
 * Caches compiled regular expressions keyed by their source text in a size-bounded,
 * least-recently-used map.
 */
package app.regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {

  public LruCache<String, Pattern> cache;

  public PatternCache(int maxSize) {
    cache = new LruCache<>(maxSize);
  }

  public Pattern get(String rule) {
    Pattern p = cache.get(rule);

    // The lookup and the insert lock separately, so two threads missing on the same rule may both
    // compile it; the later put replaces the first with an equivalent Pattern.
    if (p == null) {
      p = Pattern.compile(rule);
      cache.put(rule, p);
    }

    return p;
  }

  public static class LruCache<K, V> {

    public LinkedHashMap<K, V> map;
    public int maxSize;

    /**
     * The initial capacity is sized so maxSize entries fit without a resize at load factor 0.75;
     * for 100 it is 134.
     */
    public LruCache(int maxSize) {
      this.maxSize = maxSize;

      // Access-ordered map that drops the least recently used entry
      map = new LinkedHashMap<K, V>(maxSize * 4 / 3 + 1, 0.75f, true) {
        @Override
        public boolean removeEldestEntry(final Map.Entry<K, V> eldest) {
          // Runs after each put, so the map never holds more than maxSize entries after an insert
          // returns.
          return size() > LruCache.this.maxSize;
        }
      };
    }

    public synchronized V get(K key) {
      return map.get(key);
    }

    public synchronized void put(K key, V value) {
      map.put(key, value);
    }
  }
}
