/*
 * Defines HttpError, an unchecked exception carrying an HTTP failure's status code, message,
 * optional response body, region value and request URL. Its three constructors fill progressively
 * more fields, and any field not passed is null.
 */
package com.ixrarel.common.candidates.spackle;

public abstract class HttpPlatform {
    /**
     * In all three constructors, title is set to the message argument and detail stays null. Every
     * field is public and final.
     */
    public static class HttpError extends RuntimeException {

        public final int    statusCode;
        public final String message;
        public final String body;
        public final String detail;
        public final String awsExecutedRegion;
        public final String title;
        public final String url;

        /**
         * Used when no response body is available, so body and url stay null.
         */
        public HttpError(int statusCode_, String message_, String region_) {
            statusCode      = statusCode_;
            message         = message_;
            body            = null;
            detail          = null;
            awsExecutedRegion = region_;
            title           = message_;
            url             = null;
        }

        /**
         * Adds the response body, but url stays null.
         */
        public HttpError(int statusCode_, String message_, String body_, String region_) {
            statusCode      = statusCode_;
            message         = message_;
            body            = body_;
            detail          = null;
            awsExecutedRegion = region_;
            title           = message_;
            url             = null;
        }

        /**
         * With the URL of the request that got this answer; the title is the HTTP status message.
         */
        public HttpError(int statusCode_, String message_, String body_, String region_, String url_) {
            statusCode      = statusCode_;
            message         = message_;
            body            = body_;
            detail          = null;
            awsExecutedRegion = region_;
            title           = message_;
            url             = url_;
        }
    }
}
