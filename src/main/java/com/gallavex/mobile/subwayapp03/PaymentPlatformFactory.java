/*
 * Dagger factory that builds a PaymentPlatform from the same three inputs the order factory uses:
 * a Session, a Storage and an SslPinningSocketFactory. The constructor only stores the module and
 * the providers, and nothing is resolved until get. That method fetches one value from each
 * provider and forwards them to the module's createPaymentPlatform through providePaymentPlatform.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.model.platform.SslPinningSocketFactory;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PaymentPlatformFactory implements Factory<PaymentPlatform> {
	public final SubwayApplication.AppComponent.AppComponentModule component;
	public final Provider<Session> sessionProvider;
	public final Provider<Storage> storageProvider;
	/**
	 * Called only inside get, once per get, so a provider that returns a new value each time
	 * yields a new socket factory for each payment platform.
	 */
	public final Provider<SslPinningSocketFactory> sslPinningSocketFactoryProvider;

	public PaymentPlatformFactory(final SubwayApplication.AppComponent.AppComponentModule component,
								final Provider<Session> sessionProvider,
								final Provider<Storage> storageProvider,
								final Provider<SslPinningSocketFactory> sslPinningSocketFactoryProvider) {

		this.component = component;
		this.sessionProvider = sessionProvider;
		this.storageProvider = storageProvider;
		this.sslPinningSocketFactoryProvider = sslPinningSocketFactoryProvider;
	}

	public static PaymentPlatformFactory create(
			final SubwayApplication.AppComponent.AppComponentModule component,
			final Provider<Session> sessionProvider,
			final Provider<Storage> storageProvider,
			final Provider<SslPinningSocketFactory> sslPinningSocketFactoryProvider) {

		return new PaymentPlatformFactory(component, sessionProvider, storageProvider, sslPinningSocketFactoryProvider);
	}

	public static PaymentPlatform providePaymentPlatform(
			final SubwayApplication.AppComponent.AppComponentModule component,
			final Session session,
			final Storage storage,
			final SslPinningSocketFactory sslPinningSocketFactory) {
		// A null from createPaymentPlatform fails here with NullPointerException, so callers of
		// get never receive null.
		return Preconditions.checkNotNull(component.createPaymentPlatform(session, storage, sslPinningSocketFactory));
	}

	@Override
	public PaymentPlatform get() {
		// Provider calls run in argument order: session, storage, then socket factory.
		return providePaymentPlatform(this.component, this.sessionProvider.get(), this.storageProvider.get(), this.sslPinningSocketFactoryProvider.get());
	}
}
