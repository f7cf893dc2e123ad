/*
 * Dagger factory for PushPlatform that depends only on Storage. The get method resolves the
 * storage provider and passes the result, with the held module, to createPushPlatform through the
 * static providePushPlatform. No instance is kept, so each get repeats the provider lookup and the
 * module call.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PushPlatformFactory implements Factory<PushPlatform> {
    public final SubwayApplication.AppComponent.AppComponentModule component;
    public final Provider<Storage>    storageProvider;
    
    public PushPlatformFactory(final SubwayApplication.AppComponent.AppComponentModule component, final Provider<Storage> storageProvider) {
        this.component = component;
        this.storageProvider = storageProvider;
    }
    
    public static PushPlatformFactory create(final SubwayApplication.AppComponent.AppComponentModule component, final Provider<Storage> storageProvider) {
        return new PushPlatformFactory(component, storageProvider);
    }
    
    public static PushPlatform providePushPlatform(final SubwayApplication.AppComponent.AppComponentModule component, final Storage storage) {
        // Throws NullPointerException if createPushPlatform returns null, so the PushPlatform
        // returned here is never null.
        return Preconditions.checkNotNull(component.createPushPlatform(storage));
    }
    
    @Override
    public PushPlatform get() {
        return providePushPlatform(this.component, this.storageProvider.get());
    }
}
