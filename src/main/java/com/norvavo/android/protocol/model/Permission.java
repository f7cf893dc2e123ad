package com.norvavo.android.protocol.model;

/**
 * The permissions that define what features that should be enabled on the client
 */
public enum Permission {

    FULL, DONT_LOG, NONE;

    /**
     * Matching ignores case; null or an unknown name yields NONE, which disables every feature
     * below.
     */
    public static Permission fromString(final String s) {
        if (s != null) {
            for (final Permission p : values()) {
                if (s.equalsIgnoreCase(p.name())) {
                    return p;
                }
            }
        }
        return NONE;
    }

    /**
     * DONT_LOG and NONE both deny reporting, shaking and logging alike.
     */
    public boolean canReport() {
        return this == FULL;
    }

    public boolean canShake() {
        return this == FULL;
    }

    public boolean canLog() {
        return this == FULL;
    }
}
