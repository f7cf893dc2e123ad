/*
 * Sets the presenter field of an OrderPickupCurbsideActivity through Dagger's MembersInjector
 * contract. On each call, injectMembers takes one presenter from the stored Provider and passes it
 * to the static injectCurbsidePresenter, which can also be called on its own to assign the field.
 */
package app.di.curbside;

import javax.inject.Provider;

import com.gallavex.mobile.subwayapp03.ui.orderpickupcurbside.OrderPickupCurbsideActivity;
import com.gallavex.mobile.subwayapp03.ui.orderpickupcurbside.OrderPickupCurbsidePresenter;

public final class CurbsideActivityInjector implements dagger.MembersInjector<OrderPickupCurbsideActivity> {
  private final Provider<OrderPickupCurbsidePresenter> presenterProvider;

  public CurbsideActivityInjector(Provider<OrderPickupCurbsidePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderPickupCurbsideActivity instance) {
    injectCurbsidePresenter(instance, presenterProvider.get());
  }


  public static void injectCurbsidePresenter(OrderPickupCurbsideActivity instance, OrderPickupCurbsidePresenter presenter) {
    instance.presenter = presenter;
  }

}
