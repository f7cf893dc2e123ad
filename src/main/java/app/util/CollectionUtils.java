/*
 * Null-safe emptiness check for a collection; null counts as empty.
 */
package app.util;

import java.util.Collection;

public class CollectionUtils {

    public static <E>  boolean isNullOrEmpty(Collection<E> collection) {
        return (collection == null || collection.isEmpty());
    }
}
