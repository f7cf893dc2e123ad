/*
 * Base for callbacks that answer only an integer status: every other callback from PayCallbacks is
 * overridden to throw UnsupportedOperationException, so a subclass such as StatusCallback has to
 * implement only onStatusWithInt, which this class leaves abstract by not overriding it. All
 * overrides are final except onStatusAck, which a subclass may still replace. When PayCallbackStub
 * dispatches an incoming transaction to any of these methods, the exception propagates out of
 * handleTransaction and onTransact.
 */
package app.pay;

import android.app.PendingIntent;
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

public abstract class PayCallbackAdapter extends PayCallbackStub {
    /**
     * Transaction 7 lands here; the final modifier stops subclasses from handling sort-order
     * results, so such a call always ends in UnsupportedOperationException.
     */
    @Override
    public final void onSortOrderResult(Status status, GetSortOrderResponse response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onPassesResult(Status status, GetPassesResponse response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onGp3SupportInfoResult(Status status, Gp3SupportInfo response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /**
     * Transaction 10 carries only a PayApiError with no Status; it is rejected the same way, so an
     * error sent through this path does not complete the task held by StatusCallback.
     */
    @Override
    public final void onPayApiError(PayApiError error) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCheckoutTrackerResult(Status status, CheckoutTracker response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusWithIntent(Status status, PendingIntent response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusWithLong(Status status, long response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onOutstandingPurchaseOrderIdResult(Status status, GetOutstandingPurchaseOrderIdResponse response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onSyncTransactionsResult(Status status, SyncTransactionsResponse response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onDataChangeListenerResult(DataChangeListenerResponse response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onTransitCardsResult(Status status, GetTransitCardsResponse response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onTransactionsResult(Status status, GetTransactionsResponse response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusOnly(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /**
     * Unlike the other overrides this one is not final, so a subclass may handle transaction 18;
     * here it still throws.
     */
    @Override
    public void onStatusAck(Status ack) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onPayGlobalActionCardsResult(Status status, GetPayGlobalActionCardsResponse response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCardArtResult(Status status, CardArtResponse response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onClosedLoopBundleResult(Status status, GetClosedLoopBundleResponse response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /**
     * Transaction 15 passes a byte array read with createByteArray, which may be null; it is
     * rejected before the array is looked at.
     */
    @Override
    public final void onStatusWithBytes(Status status, byte[] response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onWalletStatusResult(Status status, WalletStatusResponse response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /**
     * Boolean results arrive as transaction 8 and are rejected; integer results, transaction 20,
     * are the only ones left to the subclass through onStatusWithInt.
     */
    @Override
    public final void onStatusWithBoolean(Status status, boolean response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

}
