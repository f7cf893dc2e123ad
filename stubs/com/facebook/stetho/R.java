// Stand-in for the Stetho library's R class: the one id the app's layouts use from it. In an Android build a
// library's R ids take the app's merged values, so it is the app's R.id.image.
package com.facebook.stetho;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int image = com.gallavex.mobile.emea.tuki.R.id.image;
    }
}
