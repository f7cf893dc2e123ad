package com.norvavo.android.config.key;

/**
 * Server kind named by the third part of a V1 application key.
 */
public enum ServerType {
    SAAS("0"),
    ON_PREMISE("1"),
    UNKNOWN(null);

    final String code;

    ServerType(String code) {
        this.code = code;
    }

    /**
     * Null or an unknown code gives UNKNOWN.
     */
    public static ServerType fromString(String code) {
        for (ServerType type : values()) {
            if (type.code != null && type.code.equals(code)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
