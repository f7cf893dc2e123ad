/*
 * Shared boxed Boolean constants; autoboxing makes them Boolean.TRUE and Boolean.FALSE.
 */
package app.util;

public class BooleanConstants {
    public static final Boolean TRUE_VALUE = true;
    public static final Boolean FALSE_VALUE = false;
}
