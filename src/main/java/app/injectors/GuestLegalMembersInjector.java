package app.injectors;

import com.gallavex.mobile.subwayapp03.ui.account.guestlegals.GuestLegalActivity;
import com.gallavex.mobile.subwayapp03.ui.account.guestlegals.GuestLegalPresenter;

import dagger.MembersInjector;

/**
 * Assigns the presenter field directly, so the activity must expose it as non-private for this
 * injector.
 */
public final class GuestLegalMembersInjector implements MembersInjector<GuestLegalActivity> {
  public static void injectPresenter(GuestLegalActivity instance, GuestLegalPresenter presenter) {
    instance.presenter = presenter;
  }
}
