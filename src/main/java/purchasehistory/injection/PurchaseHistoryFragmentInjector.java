/*
 * Dagger members injector that sets a PurchaseHistoryPresenter's session field to a Session from
 * its provider.
 */
package purchasehistory.injection;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryPresenter;

public final class PurchaseHistoryFragmentInjector implements dagger.MembersInjector<PurchaseHistoryPresenter> {
  private final javax.inject.Provider<Session> sessionProvider;

  public PurchaseHistoryFragmentInjector(javax.inject.Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(PurchaseHistoryPresenter instance) {
    // The provider is queried again on every injection, so scoping decides whether instances share
    // a Session.
    injectSession(instance, sessionProvider.get());
  }

  public static void injectSession(final PurchaseHistoryPresenter instance, final Session session) {
    instance.session = session;
  }
}
