/*
 * Holds two fixed int identifiers as literal constants for callers.
 */
package app.ids;

public final class StringIds {
    
    public static final int contextTheme = 2131952189;
    
    public static final int dialogTheme = 2131952561;
    
}
