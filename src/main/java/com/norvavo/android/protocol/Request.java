package com.norvavo.android.protocol;

/**
 * A request body sent by {@link BaseApiAdapter}: the JSON text that goes to the endpoint.
 */
public interface Request {
    String toJson();
}
