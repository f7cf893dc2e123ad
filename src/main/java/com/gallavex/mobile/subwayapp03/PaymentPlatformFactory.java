package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.model.platform.SslPinningSocketFactory;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides PaymentPlatform from a session, storage and the SslPinningSocketFactory passed in by
 * its provider.
 */
public final class PaymentPlatformFactory implements Factory<PaymentPlatform> {
	public final SubwayApplication.AppComponent.AppComponentModule component;
	public final Factory<Session> sessionProvider;
	public final Factory<Storage> storageProvider;
	public final Factory<SslPinningSocketFactory> sslPinningSocketFactoryProvider;

	public PaymentPlatformFactory(final SubwayApplication.AppComponent.AppComponentModule component,
								final Factory<Session> sessionProvider,
								final Factory<Storage> storageProvider,
								final Factory<SslPinningSocketFactory> sslPinningSocketFactoryProvider) {

		this.component = component;
		this.sessionProvider = sessionProvider;
		this.storageProvider = storageProvider;
		this.sslPinningSocketFactoryProvider = sslPinningSocketFactoryProvider;
	}

	public static PaymentPlatformFactory create(
			final SubwayApplication.AppComponent.AppComponentModule component,
			final Factory<Session> sessionProvider,
			final Factory<Storage> storageProvider,
			final Factory<SslPinningSocketFactory> sslPinningSocketFactoryProvider) {

		return new PaymentPlatformFactory(component, sessionProvider, storageProvider, sslPinningSocketFactoryProvider);
	}

	/**
	 * All three dependencies go to the module unchanged; a null platform fails in checkNotNull,
	 * not in later code.
	 */
	public static PaymentPlatform providePaymentPlatform(
			final SubwayApplication.AppComponent.AppComponentModule component,
			final Session session,
			final Storage storage,
			final SslPinningSocketFactory sslPinningSocketFactory) {
		return Preconditions.checkNotNull(component.createPaymentPlatform(session, storage, sslPinningSocketFactory));
	}

	@Override
	public PaymentPlatform get() {
		return providePaymentPlatform(this.component, this.sessionProvider.get(), this.storageProvider.get(), this.sslPinningSocketFactoryProvider.get());
	}
}
