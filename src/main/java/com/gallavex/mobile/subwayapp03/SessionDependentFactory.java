/*
 * Dagger factory producing an AuthTokenSource. The get method resolves a Session from its provider
 * and passes it to the module through the static provideSessionDependent, which can also be called
 * directly with a session already in hand.
 */
package com.gallavex.mobile.subwayapp03;

import app.auth.AuthTokenSource;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Binds AuthTokenSource, from the module's createLocalizationPlatform for the session.
 */
public final class SessionDependentFactory implements Factory<AuthTokenSource> {
	public final SubwayApplication.AppComponent.AppComponentModule component;
	/**
	 * Read only inside get, once per call, so each AuthTokenSource is built for the Session the
	 * provider returns at that time.
	 */
	public final Provider<Session> sessionProvider;

	public SessionDependentFactory(final SubwayApplication.AppComponent.AppComponentModule component,
								   final Provider<Session> sessionProvider) {
		this.component = component;
		this.sessionProvider = sessionProvider;
	}

	public static SessionDependentFactory create(
			final SubwayApplication.AppComponent.AppComponentModule component,
			final Provider<Session> sessionProvider) {
		return new SessionDependentFactory(component, sessionProvider);
	}

	public static AuthTokenSource provideSessionDependent(final SubwayApplication.AppComponent.AppComponentModule component,
														  final Session session) {
		// A null result fails fast with NullPointerException from Dagger's checkNotNull.
		return Preconditions.checkNotNull(component.createLocalizationPlatform(session));
	}

	@Override
	public AuthTokenSource get() {
		return provideSessionDependent(this.component, this.sessionProvider.get());
	}
}
