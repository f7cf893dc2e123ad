// Stand-in for the MSAL library's R class: the one id the app's layouts use from it. In an Android build a
// library's R ids take the app's merged values; the app's resources define no "progressBar" id yet, so this
// holds the id value MSAL's own layout would get.
package com.microsoft.identity.msal;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int progressBar = 0x7f0b0f01;
    }
}
