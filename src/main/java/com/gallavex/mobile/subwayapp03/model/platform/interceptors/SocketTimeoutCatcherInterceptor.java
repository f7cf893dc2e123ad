package com.gallavex.mobile.subwayapp03.model.platform.interceptors;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns a socket timeout further down the chain into an HTTP 408 answer with an empty body, so
 * the interceptors before it and the caller's result extraction see a response rather than an
 * exception (the extractor then raises it as an HTTP error with status 408).
 */
public class SocketTimeoutCatcherInterceptor implements Interceptor {

    private static final int HTTP_REQUEST_TIMEOUT = 408;
    private static final String TIMEOUT_MESSAGE = "Request Timeout";

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (SocketTimeoutException e) {
            return new Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(HTTP_REQUEST_TIMEOUT)
                    .message(TIMEOUT_MESSAGE)
                    .body(ResponseBody.create(MediaType.parse("application/json"), ""))
                    .build();
        }
    }
}
