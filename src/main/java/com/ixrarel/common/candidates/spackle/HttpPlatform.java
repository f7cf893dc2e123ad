package com.ixrarel.common.candidates.spackle;

public abstract class HttpPlatform {
    /**
     * Unchecked error carrying the HTTP status, message, optional error body and region. detail is
     * null in both constructors.
     */
    public static class HttpError extends RuntimeException {

        public final int    statusCode;
        public final String message;
        public final String body;
        public final String detail;
        public final String region;

        /**
         * Used when no error body is available, so body stays null.
         */
        public HttpError(int statusCode_, String message_, String region_) {
            statusCode      = statusCode_;
            message         = message_;
            body            = null;
            detail          = null;
            region = region_;
        }

        public HttpError(int statusCode_, String message_, String body_, String region_) {
            statusCode      = statusCode_;
            message         = message_;
            body            = body_;
            detail          = null;
            region = region_;
        }
    }
}
