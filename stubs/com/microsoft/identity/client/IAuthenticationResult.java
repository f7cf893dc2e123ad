// Stand-in for MSAL (Microsoft Authentication Library): the outcome of a sign-in or token request.
package com.microsoft.identity.client;

import java.util.Date;

public interface IAuthenticationResult {
    String getAccessToken();

    String getAuthorizationHeader();

    String getAuthenticationScheme();

    Date getExpiresOn();

    String getTenantId();

    IAccount getAccount();

    String[] getScope();
}
