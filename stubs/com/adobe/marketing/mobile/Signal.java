// Stand-in for the Adobe mobile SDK 1.x (Signal extension): the app only registers it with the core; it adds no work of its own here.
package com.adobe.marketing.mobile;

public class Signal {
    private Signal() {}

    public static String extensionVersion() {
        return "1.0.4";
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerModule(Extension.class, null);
    }

    static final class Extension extends InternalModule {
        Extension(EventHub hub, PlatformServices platformServices) {
            super("com.adobe.module.signal", hub, platformServices);
        }
    }
}
