/*
 * Dagger factory for PublicIpPlatform, which needs only a Session. The get method resolves the
 * session provider and calls the module's createPublicIpPlatform through providePublicIpPlatform.
 * The static method can also be used directly with a Session that is already resolved.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.model.platform.publicIp.PublicIpPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PublicIpPlatformFactory implements Factory<PublicIpPlatform> {
	public final SubwayApplication.AppComponent.AppComponentModule component;
	public final Provider<Session> sessionProvider;

	public PublicIpPlatformFactory(final SubwayApplication.AppComponent.AppComponentModule component, 
	                               final Provider<Session> sessionProvider) {		
		this.component = component;
		this.sessionProvider = sessionProvider;
	}

	public static PublicIpPlatformFactory create(
			final SubwayApplication.AppComponent.AppComponentModule component,
			final Provider<Session> sessionProvider) {
		return new PublicIpPlatformFactory(component, sessionProvider);
	}

	public static PublicIpPlatform providePublicIpPlatform(final SubwayApplication.AppComponent.AppComponentModule component,
	                                                       final Session session) {
		// The checkNotNull call rejects a null platform with NullPointerException before it
		// reaches any injection site.
		return Preconditions.checkNotNull(component.createPublicIpPlatform(session));
	}

	@Override
	public PublicIpPlatform get() {
		// The session provider is consulted on every get, so the platform is built from whichever
		// Session it returns at that moment.
		return providePublicIpPlatform(this.component, this.sessionProvider.get());
	}
}
