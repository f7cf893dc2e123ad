package delivery.location;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.delivery.DeliveryLocationActivity;
import com.gallavex.mobile.subwayapp03.ui.delivery.DeliveryLocationPresenter;

import dagger.MembersInjector;

/**
 * Static helpers that assign dependencies straight into the activity's fields; each is a plain
 * field write with no null check.
 */
public final class DeliveryLocationMembersInjector implements MembersInjector<DeliveryLocationActivity> {
  /**
   * The parameter is named factory, but it is stored in the presenter field.
   */
  public static void injectFactory(DeliveryLocationActivity instance, DeliveryLocationPresenter factory) {
    instance.presenter = factory;
  }

  public static void injectSession(DeliveryLocationActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectStorage(DeliveryLocationActivity instance, Storage storage) {
    instance.storage = storage;
  }
}
