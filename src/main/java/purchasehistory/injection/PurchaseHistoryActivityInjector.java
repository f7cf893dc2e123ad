package purchasehistory.injection;

import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryActivity;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryPresenter;

public final class PurchaseHistoryActivityInjector implements dagger.MembersInjector<PurchaseHistoryActivity> {
  /**
   * Assigns the field directly, with no null check.
   */
  public static void injectStorage(final PurchaseHistoryActivity instance, final Storage storage) {
    instance.storage = storage;
  }

  /**
   * Despite the parameter name, this sets the presenter field, not a fragment.
   */
  public static void injectFragment(final PurchaseHistoryActivity instance, final PurchaseHistoryPresenter fragment) {
    instance.presenter = fragment;
  }
}
