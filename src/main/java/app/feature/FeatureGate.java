package app.feature;

/**
 * Process-wide on/off switch; once enabled nothing here turns it back off.
 */
public final class FeatureGate {
    /** Singleton instance of this gate. */
    public static final FeatureGate instance = new FeatureGate();
    /** Canonical name of this class. */
    public static final String TAG = FeatureGate.class.getCanonicalName();
    /** Flag holding the enabled state of this feature gate. */
    public static boolean enabled = false;

    /**
     * Sets the enabled flag.
     */
    public static final void enable() { enabled = true; }
}
