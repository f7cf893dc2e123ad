package com.gallavex.mobile.subwayapp03.ui.account.purchasehistory;

/** This is a dagger specific class. Don't modify this class.
 * Rather go to PurchaseHistoryActivity and modify the interface. */
public final class PurchaseHistoryFactory implements dagger.internal.Factory<PurchaseHistoryPresenter.PurchaseHistoryView> {
    private final PurchaseHistoryActivity.PurchaseHistoryInjector.ActivityModule instance;

    public PurchaseHistoryFactory(PurchaseHistoryActivity.PurchaseHistoryInjector.ActivityModule instance) {
        this.instance = instance;
    }

    @Override
    public PurchaseHistoryPresenter.PurchaseHistoryView get() {
        return provideView(instance);
    }

  public static PurchaseHistoryPresenter.PurchaseHistoryView provideView(
      PurchaseHistoryActivity.PurchaseHistoryInjector.ActivityModule instance) {
    // The router from the module is passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }
}
