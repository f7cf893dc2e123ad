/*
 * Returns the body of a successful Retrofit response. Otherwise it throws HttpError with the code,
 * message, error body, aws-executed-region header and request URL.
 */
package com.ixrarel.common.candidates.spackle;

import java.io.IOException;

import retrofit2.Response;

public abstract class HttpResultExtractor extends HttpPlatform {
    public static <T> T extractResult(Response<T> response) {
        if (response.isSuccessful()) {
            return response.body();
        }
        // If reading the error body throws IOException, a shorter HttpError without body or URL is
        // thrown instead.
        try {
            throw new HttpError(response.code(), response.message(), response.errorBody().string(), response.headers().get("aws-executed-region"), response.raw().request().url().toString());
        } catch (IOException ex) {
            throw new HttpError(response.code(), response.message(), response.headers().get("aws-executed-region"));
        }
    }
}
