// Stand-in for the Facebook SDK's ServerProtocol: where the SDK's dialogs live, from the domain set on FacebookSdk.
package com.facebook.internal;

import com.facebook.FacebookSdk;

public final class ServerProtocol {
    public static final String DIALOG_REQUEST_SCHEME = "https";
    private static final String DIALOG_AUTHORITY_FORMAT = "m.%s";

    private ServerProtocol() {}

    public static String getDialogAuthority() {
        return String.format(DIALOG_AUTHORITY_FORMAT, FacebookSdk.getFacebookDomain());
    }
}
