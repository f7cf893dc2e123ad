/*
 * Dagger members injector that fills the presenter, session and storage fields of a
 * DeliveryLocationActivity. The constructor keeps one Provider per dependency. injectMembers pulls
 * a value from each provider and passes it to the matching static setter, which writes the
 * activity field directly. The static setters need no injector instance, so a single field can be
 * set on its own.
 */
package delivery.location;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.delivery.DeliveryLocationActivity;
import com.gallavex.mobile.subwayapp03.ui.delivery.DeliveryLocationPresenter;

import dagger.MembersInjector;

public final class DeliveryLocationMembersInjector implements MembersInjector<DeliveryLocationActivity> {
  private final javax.inject.Provider<DeliveryLocationPresenter> factoryProvider;
  private final javax.inject.Provider<Session> sessionProvider;
  private final javax.inject.Provider<Storage> storageProvider;

  public DeliveryLocationMembersInjector(javax.inject.Provider<DeliveryLocationPresenter> factoryProvider, javax.inject.Provider<Session> sessionProvider, javax.inject.Provider<Storage> storageProvider) {
    this.factoryProvider = factoryProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public void injectMembers(DeliveryLocationActivity instance) {
    // Each provider's get() is called once per injection, in the order presenter, session,
    // storage, so whether instances are shared is decided by the providers' scoping.
    injectFactory(instance, factoryProvider.get());
    injectSession(instance, sessionProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  public static void injectFactory(DeliveryLocationActivity instance, DeliveryLocationPresenter factory) {
    // The value from factoryProvider is the presenter itself and lands in the activity's presenter
    // field.
    instance.presenter = factory;
  }

  public static void injectSession(DeliveryLocationActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectStorage(DeliveryLocationActivity instance, Storage storage) {
    instance.storage = storage;
  }
}
