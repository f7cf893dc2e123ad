/*
 * Adapter marker holding a PurchaseHistoryView; the reference, named presenter, is fixed at
 * construction.
 */
package purchasehistory.injection;

import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryAdapter;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryView;

public final class PurchaseHistoryListener implements PurchaseHistoryAdapter.Marker {
  public final PurchaseHistoryView presenter;

  public PurchaseHistoryListener(final PurchaseHistoryView presenter) {
    this.presenter = presenter;
  }
}
