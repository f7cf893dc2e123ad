/*
 * Holds one process-wide package component in a static field; install replaces it, and
 * getComponent returns null until install has run.
 */
package com.norvavo.android.identify;

import com.norvavo.android.inject.DaggerAppComponent;

public class IdentifyComponentHolder {

    public static PackageComponent component;

    public static void install(DaggerAppComponent appComponent) {
        component = Dagger_PackageComponent.builder()
                .packageModule(new PackageModule())
                .daggerAppComponent(appComponent)
                .build();
    }

    public static PackageComponent getComponent() {
        return component;
    }

}
