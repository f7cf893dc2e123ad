package com.norvavo.android.protocol;

import android.util.Log;

import com.norvavo.android.navigation.Logger;
import com.norvavo.android.network.Network;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Shared request plumbing: it serializes a Request, logs it, sends it through Network and logs the
 * outcome.
 */
public class BaseApiAdapter {

    protected Network network = new Network();

    protected Logger logger = new Logger();

    /**
     * Operates with {@link Network} to send request to target <tt>url</tt> and receive {@link JSONObject} as a result
     *
     * @param url     Target url
     * @param request Class that cast to JSON-encoded string
     * @return Response as {@link JSONObject}
     * @throws com.norvavo.android.protocol.ApiInterface.ApiException
     */
    public JSONObject doRequestWithLogs(String url, Request request) throws ApiInterface.ApiException {
        // Sends the request with null auth and password.
        return doRequestWithLogs(url, request, null, null);
    }

    /**
     * auth and password go straight to Network.sendRequest. Only IOException is caught and
     * rewrapped; runtime exceptions from toJson or the network pass through unwrapped.
     */
    public JSONObject doRequestWithLogs(String url, Request request, String auth, String password) throws ApiInterface.ApiException {
        try {
            String jsonRequest = request.toJson();
            logRequest(url, jsonRequest);
            JSONObject response = network.sendRequest(url, jsonRequest, auth, password);
            // String concatenation turns a null response into the text "null" instead of failing.
            logResponse(url, "" + response);

            return response;
        } catch (IOException ioe) {
            logError(url, ioe);
            throw new ApiInterface.ApiException(ioe);
        }
    }

    public void logError(String url, Exception ex) {
        logger.dbg("Exception from: " + url);
        logger.dbg(Log.getStackTraceString(ex));
    }

    public void logRequest(String url, String jsonRequest) {
        logger.dbg("Request to: " + url);
        logger.dbg("With body:");
        logger.dbg(jsonRequest);
    }

    public void logResponse(String url, String response) {
        logger.dbg("Return from: " + url);
        logger.dbg("With response:");
        logger.dbg(response);
    }
}
