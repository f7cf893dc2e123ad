/*
 * Dagger factory for MBoxABTestPlatform. The get method pulls a Session and a Storage from their
 * providers and hands both to the module's createMBoxABTestPlatform through the static
 * provideMBoxABTestPlatform. Nothing is cached here, so each get asks both providers again and
 * calls the module again.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MBoxABTestPlatformFactory implements Factory<MBoxABTestPlatform> {
	public final SubwayApplication.AppComponent.AppComponentModule component;
	/**
	 * Resolved on every get, not at construction, so the factory can be built before a Session is
	 * available.
	 */
	public final Provider<Session> sessionProvider;
	public final Provider<Storage> storageProvider;

	public MBoxABTestPlatformFactory(final SubwayApplication.AppComponent.AppComponentModule component,
										  final Provider<Session> sessionProvider,
										  final Provider<Storage> storageProvider) {
		this.component = component;
		this.sessionProvider = sessionProvider;
		this.storageProvider = storageProvider;
	}

	public static MBoxABTestPlatformFactory create(final SubwayApplication.AppComponent.AppComponentModule component,
													  final Provider<Session> sessionProvider,
													  final Provider<Storage> storageProvider) {
		return new MBoxABTestPlatformFactory(component, sessionProvider, storageProvider);
	}

	public static MBoxABTestPlatform provideMBoxABTestPlatform(final SubwayApplication.AppComponent.AppComponentModule component,
																  final Session session,
																  final Storage storage) {
		return Preconditions.checkNotNull(component.createMBoxABTestPlatform(session, storage));
	}

	@Override
	public MBoxABTestPlatform get() {
		// Java evaluates the arguments left to right, so the session provider runs before the
		// storage provider.
		return provideMBoxABTestPlatform(this.component, this.sessionProvider.get(), this.storageProvider.get());
	}
}
