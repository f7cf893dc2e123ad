package purchasehistory.injection;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryPresenter;

public final class PurchaseHistoryFragmentInjector implements dagger.MembersInjector<PurchaseHistoryPresenter> {
  /**
   * Assigns the session field directly, and a null session is stored unchecked.
   */
  public static void injectSession(final PurchaseHistoryPresenter instance, final Session session) {
    instance.session = session;
  }
}
