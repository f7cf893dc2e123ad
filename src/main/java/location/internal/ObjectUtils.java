/*
 * Null-safe equality: true for the same reference, including two nulls, and otherwise
 * first.equals(second).
 */
package location.internal;

public final class ObjectUtils extends ObjectUtilsBase {
    public static boolean equal(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}
