/*
 * Binder interface for the pay service's replies: each method receives one kind of result, most as
 * a Status plus a typed payload, a few as a lone Status or payload. PayCallbackStub decodes
 * incoming transactions into these calls, PayCallbackAdapter makes all but onStatusWithInt throw,
 * and StatusCallback implements that one to finish a task. ThirdPartyPayServiceProxy writes an
 * instance into its request parcel as a strong interface so the remote side can call back.
 */
package app.pay;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import wallet.CheckoutTracker;
import wallet.CardArtResponse;
import wallet.DataChangeListenerResponse;
import wallet.GetClosedLoopBundleResponse;
import wallet.GetOutstandingPurchaseOrderIdResponse;
import wallet.GetPassesResponse;
import wallet.GetPayGlobalActionCardsResponse;
import wallet.GetSortOrderResponse;
import wallet.GetTransactionsResponse;
import wallet.GetTransitCardsResponse;
import wallet.Gp3SupportInfo;
import wallet.PayApiError;
import wallet.SyncTransactionsResponse;
import wallet.WalletStatusResponse;

public interface PayCallbacks extends IInterface {
    void onSortOrderResult(Status status, GetSortOrderResponse response) throws RemoteException;

    void onPassesResult(Status status, GetPassesResponse response) throws RemoteException;

    void onGp3SupportInfoResult(Status status, Gp3SupportInfo response) throws RemoteException;

    /**
     * Reports an API error alone, without the Status that most other results carry.
     */
    void onPayApiError(PayApiError error) throws RemoteException;

    void onCheckoutTrackerResult(Status status, CheckoutTracker response) throws RemoteException;

    void onStatusWithIntent(Status status, PendingIntent response) throws RemoteException;

    void onStatusWithLong(Status status, long response) throws RemoteException;

    void onOutstandingPurchaseOrderIdResult(Status status, GetOutstandingPurchaseOrderIdResponse response) throws RemoteException;

    void onSyncTransactionsResult(Status status, SyncTransactionsResponse response) throws RemoteException;

    /**
     * Delivered with no Status; the response is the only argument.
     */
    void onDataChangeListenerResult(DataChangeListenerResponse response) throws RemoteException;

    void onTransitCardsResult(Status status, GetTransitCardsResponse response) throws RemoteException;

    void onTransactionsResult(Status status, GetTransactionsResponse response) throws RemoteException;

    /**
     * Status-only results arrive as transaction 2, acknowledgements as transaction 18 through
     * onStatusAck.
     */
    void onStatusOnly(Status status) throws RemoteException;

    void onStatusAck(Status ack) throws RemoteException;

    void onPayGlobalActionCardsResult(Status status, GetPayGlobalActionCardsResponse response) throws RemoteException;

    void onCardArtResult(Status status, CardArtResponse response) throws RemoteException;

    void onClosedLoopBundleResult(Status status, GetClosedLoopBundleResponse response) throws RemoteException;

    void onStatusWithBytes(Status status, byte[] response) throws RemoteException;

    void onWalletStatusResult(Status status, WalletStatusResponse response) throws RemoteException;

    void onStatusWithBoolean(Status status, boolean response) throws RemoteException;

    /**
     * The integer result of a card-state request; StatusCallback maps it to the Integer returned
     * by PayClient.loadCardState.
     */
    void onStatusWithInt(Status status, int response) throws RemoteException;
}
