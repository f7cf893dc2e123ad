// Stand-in for MSAL (Microsoft Authentication Library): answer of an interactive sign-in or token request.
package com.microsoft.identity.client;

public interface AuthenticationCallback extends SilentAuthenticationCallback {
    void onCancel();
}
