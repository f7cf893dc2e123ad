// Stand-in for MSAL (Microsoft Authentication Library): a signed-in account.
package com.microsoft.identity.client;

import java.util.Map;

public interface IAccount {
    String getId();

    String getUsername();

    String getAuthority();

    Map<String, ?> getClaims();
}
