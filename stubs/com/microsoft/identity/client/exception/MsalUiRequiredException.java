// Stand-in for MSAL (Microsoft Authentication Library): no token can be had without the user signing in.
package com.microsoft.identity.client.exception;

public class MsalUiRequiredException extends MsalException {
    public static final String NO_ACCOUNT_FOUND = "no_account_found";

    public MsalUiRequiredException(String errorCode, String message) {
        super(errorCode, message);
    }
}
