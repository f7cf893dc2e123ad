// Stand-in for MSAL (Microsoft Authentication Library): a client app with at most one signed-in account.
package com.microsoft.identity.client;

import android.app.Activity;

import com.microsoft.identity.client.exception.MsalException;

public interface ISingleAccountPublicClientApplication {
    interface CurrentAccountCallback {
        void onAccountLoaded(IAccount activeAccount);

        void onAccountChanged(IAccount priorAccount, IAccount currentAccount);

        void onError(MsalException exception);
    }

    interface SignOutCallback {
        void onSignOut();

        void onError(MsalException exception);
    }

    void getCurrentAccountAsync(CurrentAccountCallback callback);

    /**
     * Neither this nor signOut() declares checked exceptions here, unlike MSAL, where both declare
     * InterruptedException and MsalException.
     */
    IAccount getCurrentAccount();

    void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback);

    void signOut(SignOutCallback callback);

    boolean signOut();

    void acquireToken(Activity activity, String[] scopes, AuthenticationCallback callback);

    void acquireToken(AcquireTokenParameters acquireTokenParameters);

    void acquireTokenSilentAsync(String[] scopes, String authority, SilentAuthenticationCallback callback);
}
