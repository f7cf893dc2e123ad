// Stand-in for MSAL (Microsoft Authentication Library): a failure on the device side.
package com.microsoft.identity.client.exception;

public class MsalClientException extends MsalException {
    public MsalClientException(String errorCode, String message) {
        super(errorCode, message);
    }
}
