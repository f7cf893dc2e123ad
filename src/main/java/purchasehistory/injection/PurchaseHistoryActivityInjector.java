/*
 * Dagger members injector for PurchaseHistoryActivity. injectMembers takes a Storage and a
 * PurchaseHistoryPresenter from its providers and writes them into the activity's storage and
 * presenter fields. The static helpers do the field writes on their own, so they can run without
 * an injector instance.
 */
package purchasehistory.injection;

import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryActivity;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryPresenter;

public final class PurchaseHistoryActivityInjector implements dagger.MembersInjector<PurchaseHistoryActivity> {
  private final javax.inject.Provider<Storage> storageProvider;
  private final javax.inject.Provider<PurchaseHistoryPresenter> fragmentProvider;

  public PurchaseHistoryActivityInjector(javax.inject.Provider<Storage> storageProvider, javax.inject.Provider<PurchaseHistoryPresenter> fragmentProvider) {
    this.storageProvider = storageProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public void injectMembers(PurchaseHistoryActivity instance) {
    // Storage is injected before the presenter; each get returns whatever the provider's scope
    // gives, possibly a new instance per call.
    injectStorage(instance, storageProvider.get());
    injectFragment(instance, fragmentProvider.get());
  }

  public static void injectStorage(final PurchaseHistoryActivity instance, final Storage storage) {
    instance.storage = storage;
  }

  /**
   * The parameter named fragment is stored in the activity's presenter field.
   */
  public static void injectFragment(final PurchaseHistoryActivity instance, final PurchaseHistoryPresenter fragment) {
    instance.presenter = fragment;
  }
}
