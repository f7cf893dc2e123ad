/*
 * Supplies a Session, the type several factories in this package read through Provider<Session>
 * fields. The get method resolves a Storage and passes it to the module's createSession via the
 * static provideSession. The class implements javax.inject.Provider itself rather than Dagger's
 * Factory, and it keeps no result, so each get creates the session through the module again.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SessionFactory implements Provider<Session> {
    public final SubwayApplication.AppComponent.AppComponentModule component;
    public final Provider<Storage>    storageProvider;
    
    public SessionFactory(final SubwayApplication.AppComponent.AppComponentModule component, final Provider<Storage> storageProvider) {
        this.component = component;
        this.storageProvider = storageProvider;
    }
    
    public static SessionFactory create(final SubwayApplication.AppComponent.AppComponentModule component, final Provider<Storage> storageProvider) {
        return new SessionFactory(component, storageProvider);
    }
    
    public static Session provideSession(final SubwayApplication.AppComponent.AppComponentModule component, final Storage storage) {
        // Throws NullPointerException if createSession returns null.
        return Preconditions.checkNotNull(component.createSession(storage));
    }
    
    @Override
    public Session get() {
        return provideSession(this.component, this.storageProvider.get());
    }
}
