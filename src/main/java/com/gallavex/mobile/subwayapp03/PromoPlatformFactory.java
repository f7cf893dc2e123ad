/*
 * Dagger factory for PromoPlatform. The get method looks up a Session and a Storage from its
 * providers and passes them, with the held module, to createPromoPlatform by way of the static
 * providePromoPlatform. Each get resolves both providers again and makes a new module call, since
 * the factory keeps no result.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.model.platform.offers.PromoPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PromoPlatformFactory implements Factory<PromoPlatform> {
	public final SubwayApplication.AppComponent.AppComponentModule component;
	public final Provider<Session> sessionProvider;
	public final Provider<Storage> storageProvider;

	/**
	 * Only stores its arguments; no provider is called during construction.
	 */
	public PromoPlatformFactory(final SubwayApplication.AppComponent.AppComponentModule component,
								final Provider<Session> sessionProvider,
								final Provider<Storage> storageProvider) {		this.component = component;
		this.sessionProvider = sessionProvider;
		this.storageProvider = storageProvider;
	}

	public static PromoPlatformFactory create(
			final SubwayApplication.AppComponent.AppComponentModule component,
			final Provider<Session> sessionProvider,
			final Provider<Storage> storageProvider) {
		return new PromoPlatformFactory(component, sessionProvider, storageProvider);
	}

	public static PromoPlatform providePromoPlatform(final SubwayApplication.AppComponent.AppComponentModule component,
													 final Session session,
													 final Storage storage) {
		// A null from the module becomes a NullPointerException here.
		return Preconditions.checkNotNull(component.createPromoPlatform(session, storage));
	}

	@Override
	public PromoPlatform get() {
		// Session is fetched before storage.
		return providePromoPlatform(this.component, this.sessionProvider.get(), this.storageProvider.get());
	}
}
