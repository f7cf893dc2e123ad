/*
 * Dagger members injector for GuestLegalActivity. injectMembers takes a presenter from the
 * provider each time it is called and hands it to injectPresenter. injectPresenter writes it into
 * the activity's presenter3 field; it is static, so a caller can also set the field directly.
 */
package app.injectors;

import javax.inject.Provider;

import com.gallavex.mobile.subwayapp03.ui.account.guestlegals.GuestLegalActivity;
import com.gallavex.mobile.subwayapp03.ui.account.guestlegals.GuestLegalPresenter;

import dagger.MembersInjector;

public final class GuestLegalMembersInjector implements MembersInjector<GuestLegalActivity> {
  private final Provider<GuestLegalPresenter> presenterProvider;

  public GuestLegalMembersInjector(Provider<GuestLegalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GuestLegalActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GuestLegalActivity instance, GuestLegalPresenter presenter) {
    instance.presenter3 = presenter;
  }
}
