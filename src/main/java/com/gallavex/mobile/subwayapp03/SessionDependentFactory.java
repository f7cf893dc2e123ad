package com.gallavex.mobile.subwayapp03;

import auth.AuthTokenSource;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds AuthTokenSource, although the module method it calls is named createMessagingPlatform.
 */
public final class SessionDependentFactory implements Factory<AuthTokenSource> {
	public final SubwayApplication.AppComponent.AppComponentModule component;
	public final Factory<Session> sessionProvider;

	public SessionDependentFactory(final SubwayApplication.AppComponent.AppComponentModule component,
								   final Factory<Session> sessionProvider) {
		this.component = component;
		this.sessionProvider = sessionProvider;
	}

	public static SessionDependentFactory create(
			final SubwayApplication.AppComponent.AppComponentModule component,
			final Factory<Session> sessionProvider) {
		return new SessionDependentFactory(component, sessionProvider);
	}

	/**
	 * Whatever the module returns for the session must not be null, or checkNotNull fails here.
	 */
	public static AuthTokenSource provideSessionDependent(final SubwayApplication.AppComponent.AppComponentModule component,
														  final Session session) {
		return Preconditions.checkNotNull(component.createMessagingPlatform(session));
	}

	@Override
	public AuthTokenSource get() {
		return provideSessionDependent(this.component, this.sessionProvider.get());
	}
}
