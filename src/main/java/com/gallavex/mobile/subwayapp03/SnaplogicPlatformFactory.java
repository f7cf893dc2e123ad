/*
 * Dagger factory for SnaplogicPlatform. The get method reads one Session and one Storage from its
 * providers and passes them, with the held module, to createSnaplogicPlatform through the static
 * provideSnaplogicPlatform. Keeping the construction in a static method lets callers that already
 * have a Session and a Storage build the platform without this factory.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SnaplogicPlatformFactory implements Factory<SnaplogicPlatform> {
    public final SubwayApplication.AppComponent.AppComponentModule component;
    /**
     * Both providers are invoked only from get, never in the constructor, so their dependencies
     * need not be ready when the factory is created.
     */
    public final Provider<Session>    sessionProvider;
    public final Provider<Storage>    storageProvider;

    public SnaplogicPlatformFactory(final SubwayApplication.AppComponent.AppComponentModule component,
                                    final Provider<Session> sessionProvider,
                                    final Provider<Storage> storageProvider) {
        this.component       = component;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
    }

    public static SnaplogicPlatformFactory create(final SubwayApplication.AppComponent.AppComponentModule component,
                                                  final Provider<Session> sessionProvider,
                                                  final Provider<Storage> storageProvider) {
        return new SnaplogicPlatformFactory(component, sessionProvider, storageProvider);
    }

    public static SnaplogicPlatform provideSnaplogicPlatform(final SubwayApplication.AppComponent.AppComponentModule component, final Session session, final Storage storage) {
        // A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNull(component.createSnaplogicPlatform(session, storage));
    }

    @Override
    public SnaplogicPlatform get() {
        return provideSnaplogicPlatform(this.component, this.sessionProvider.get(), this.storageProvider.get());
    }
}
