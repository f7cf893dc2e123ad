// Stand-in for the Adobe mobile SDK 1.x (UserProfile extension): the app only registers it with the core; it adds no work of its own here.
package com.adobe.marketing.mobile;

public class UserProfile {
    private UserProfile() {}

    public static String extensionVersion() {
        return "1.1.0";
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerModule(Extension.class, null);
    }

    static final class Extension extends InternalModule {
        Extension(EventHub hub, PlatformServices platformServices) {
            super("com.adobe.module.userProfile", hub, platformServices);
        }
    }
}
