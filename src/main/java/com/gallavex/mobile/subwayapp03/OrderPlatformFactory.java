/*
 * Dagger factory for OrderPlatform. The get method gathers a Session, a Storage and an
 * SslPinningSocketFactory from three providers and passes them, with the held module, to
 * createOrderPlatform via the static provideOrderPlatform. The static method lets component code
 * build the platform from values it already holds, without creating a factory. No result is
 * cached, so every get triggers all three providers and a new module call.
 */
package com.gallavex.mobile.subwayapp03;

import com.gallavex.mobile.subwayapp03.model.platform.SslPinningSocketFactory;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class OrderPlatformFactory implements Factory<OrderPlatform> {
	public final SubwayApplication.AppComponent.AppComponentModule component;
	public final Provider<Session> sessionProvider;
	public final Provider<Storage> storageProvider;
	public final Provider<SslPinningSocketFactory> sslPinningSocketFactoryProvider;

	public OrderPlatformFactory(final SubwayApplication.AppComponent.AppComponentModule component,
								final Provider<Session> sessionProvider,
								final Provider<Storage> storageProvider,
								final Provider<SslPinningSocketFactory> sslPinningSocketFactoryProvider) {

		this.component = component;
		this.sessionProvider = sessionProvider;
		this.storageProvider = storageProvider;
		this.sslPinningSocketFactoryProvider = sslPinningSocketFactoryProvider;
	}

	public static OrderPlatformFactory create(
			final SubwayApplication.AppComponent.AppComponentModule component,
			final Provider<Session> sessionProvider,
			final Provider<Storage> storageProvider,
			final Provider<SslPinningSocketFactory> sslPinningSocketFactoryProvider) {

		return new OrderPlatformFactory(component, sessionProvider, storageProvider, sslPinningSocketFactoryProvider);
	}

	public static OrderPlatform provideOrderPlatform(
			final SubwayApplication.AppComponent.AppComponentModule component,
			final Session session,
			final Storage storage,
			final SslPinningSocketFactory sslPinningSocketFactory) {
		// The null check turns a null from createOrderPlatform into an immediate
		// NullPointerException here rather than a later failure in the caller.
		return Preconditions.checkNotNull(component.createOrderPlatform(session, storage, sslPinningSocketFactory));
	}

	@Override
	public OrderPlatform get() {
		// Arguments are evaluated left to right: session, then storage, then the socket factory.
		return provideOrderPlatform(this.component, this.sessionProvider.get(), this.storageProvider.get(), this.sslPinningSocketFactoryProvider.get());
	}
}
