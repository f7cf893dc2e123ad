/*
 * Decodes incoming Binder transactions for the pay callback interface and turns each one into a
 * call on a PayCallbacks method. For ordinary ids ServiceStub.onTransact checks the interface
 * token and then calls handleTransaction, which picks the method by transaction id, reads its
 * arguments from the request parcel in order, and returns true once the method returns. Ids 2 to
 * 22 are handled; id 1 and any other unknown id return false. Nothing is written to the reply
 * parcel here.
 */
package app.pay;

import android.app.PendingIntent;
import android.os.Parcel;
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

public abstract class PayCallbackStub extends ServiceStub implements PayCallbacks {

    /**
     * This is the same descriptor string ServiceStub attaches with attachInterface, so
     * getInterfaceDescriptor in onTransact checks incoming tokens against it.
     */
    public PayCallbackStub() {
        super("com.google.android.gms.pay.internal.IPayServiceCallbacks");
    }

    @Override
    public final boolean handleTransaction(
            int transactionId, Parcel requestData, Parcel replyData, int flags)
            throws RemoteException {
        // Argument reads must follow the order the sender wrote them: in two-argument cases the
        // Status comes first, then the payload, and swapping the reads would misparse the parcel.
        switch (transactionId) {
            case 2:
                onStatusOnly(ParcelHelper.readParcelable(requestData, Status.CREATOR));
                break;
            case 3:
                onPayGlobalActionCardsResult(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        ParcelHelper.readParcelable(requestData, GetPayGlobalActionCardsResponse.CREATOR));
                break;
            case 4:
                onStatusWithIntent(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        ParcelHelper.readParcelable(requestData, PendingIntent.CREATOR));
                break;
            case 5:
                onCheckoutTrackerResult(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        ParcelHelper.readParcelable(requestData, CheckoutTracker.CREATOR));
                break;
            case 6:
                // Id 6 reads a single DataChangeListenerResponse with no Status before it.
                onDataChangeListenerResult(ParcelHelper
                        .readParcelable(requestData, DataChangeListenerResponse.CREATOR));
                break;
            case 7:
                onSortOrderResult(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        ParcelHelper.readParcelable(requestData, GetSortOrderResponse.CREATOR));
                break;
            case 8:
                onStatusWithBoolean(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        ParcelHelper.readBoolean(requestData));
                break;
            case 9:
                onTransactionsResult(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        ParcelHelper.readParcelable(requestData, GetTransactionsResponse.CREATOR));
                break;
            case 10:
                // Id 10 is the only case besides 6 with no leading Status; the PayApiError is the
                // first and only value read.
                onPayApiError(ParcelHelper.readParcelable(requestData, PayApiError.CREATOR));
                break;
            case 11:
                onOutstandingPurchaseOrderIdResult(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        ParcelHelper.readParcelable(requestData, GetOutstandingPurchaseOrderIdResponse.CREATOR));
                break;
            case 12:
                onClosedLoopBundleResult(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        ParcelHelper.readParcelable(requestData, GetClosedLoopBundleResponse.CREATOR));
                break;
            case 13:
                onCardArtResult(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        ParcelHelper.readParcelable(requestData, CardArtResponse.CREATOR));
                break;
            case 14:
                onSyncTransactionsResult(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        ParcelHelper.readParcelable(requestData, SyncTransactionsResponse.CREATOR));
                break;
            case 15:
                // Id 15 reads the payload with Parcel.createByteArray, which returns null when the
                // sender wrote a null array.
                onStatusWithBytes(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        requestData.createByteArray());
                break;
            case 16:
                onPassesResult(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        ParcelHelper.readParcelable(requestData, GetPassesResponse.CREATOR));
                break;
            case 17:
                // Ids 17 and 20 read raw primitives straight from the parcel, a long here and an
                // int in case 20.
                onStatusWithLong(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        requestData.readLong());
                break;
            case 18:
                onStatusAck(ParcelHelper.readParcelable(requestData, Status.CREATOR));
                break;
            case 19:
                onGp3SupportInfoResult(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        ParcelHelper.readParcelable(requestData, Gp3SupportInfo.CREATOR));
                break;
            case 20:
                // Id 20 is the path StatusCallback handles: the Status and then an int are read
                // and passed to onStatusWithInt.
                onStatusWithInt(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        requestData.readInt());
                break;
            case 21:
                onTransitCardsResult(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        ParcelHelper.readParcelable(requestData, GetTransitCardsResponse.CREATOR));
                break;
            case 22:
                onWalletStatusResult(ParcelHelper.readParcelable(requestData, Status.CREATOR),
                        ParcelHelper.readParcelable(requestData, WalletStatusResponse.CREATOR));
                break;
            default:
                // Returning false for ids outside 2 to 22 lets Binder report the transaction as
                // unhandled.
                return false;
        }
        // True is returned only after the handler returns normally; if a handler throws, this line
        // is not reached and the exception leaves handleTransaction.
        return true;
    }
}
