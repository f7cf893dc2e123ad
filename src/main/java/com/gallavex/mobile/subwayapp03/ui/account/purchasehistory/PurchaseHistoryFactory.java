package com.gallavex.mobile.subwayapp03.ui.account.purchasehistory;

/** This is a dagger specific class. Don't modify this class.
 * Rather go to PurchaseHistoryActivity and modify the interface. */
public final class PurchaseHistoryFactory implements tj.a_2 {
  public static PurchaseHistoryPresenter.PurchaseHistoryView provideView(
      PurchaseHistoryActivity.PurchaseHistoryInjector.ActivityModule instance) {
    // The router from the module is passed through fj.b_2.d before it is returned.
    return fj.b_2.d(instance.provideRouter());
  }
}
