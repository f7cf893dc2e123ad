/*
 * Holds four fixed int identifiers as literal constants, read directly by callers.
 */
package app.ids;

public final class LayoutIds {
    
    public static final int layoutA = 2131231245;
    
    public static final int layoutB = 2131231398;
    
    public static final int tv_banner = 2131231633;
    
    public static final int tvConsent = 2131231634;
    
}
