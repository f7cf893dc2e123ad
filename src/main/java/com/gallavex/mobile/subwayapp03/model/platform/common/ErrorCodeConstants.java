package com.gallavex.mobile.subwayapp03.model.platform.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Middleware error codes that are umbrella codes: the real cause is the first entry of the error
 * stack. For these the platform interaction shows the dialog of the umbrella code's own mapping
 * entry and does not fall back to the "DEFAULT" entry.
 */
public final class ErrorCodeConstants {

    public static final String GENERIC_ORDER_ERROR = "DORD-9999";
    public static final String GENERIC_SECURITY_ERROR = "SECU-8000";

    public static final Set<String> SET_OF_ERROR_CODE_CONSTANTS = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(GENERIC_ORDER_ERROR, GENERIC_SECURITY_ERROR)));

    private ErrorCodeConstants() {
    }
}
