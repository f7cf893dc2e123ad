// Stand-in for Play services wallet internals: the client of the wallet service. Paying goes through Google Pay on
// a device with a card, which there is not here: it answers unpaid (not ready to pay; a payment request is cancelled).
package walletimpl;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;

public final class WalletApiClient extends GmsClient<IInterface> {

    public static final int WALLET_SERVICE_ID = 4;

    public final int environment;
    public final int theme;
    public final boolean loggingEnabled;

    public WalletApiClient(Context context, Looper looper, ClientSettings clientSettings,
                           ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener,
                           int environment, int theme, boolean loggingEnabled) {
        super(context, looper, WALLET_SERVICE_ID, clientSettings, connectionCallbacks, onConnectionFailedListener);
        this.environment = environment;
        this.theme = theme;
        this.loggingEnabled = loggingEnabled;
    }

    public void isReadyToPay(IsReadyToPayRequest request, TaskCompletionSource<Boolean> result) {
        // In this stub the answer is always false and comes at once, without a call to the wallet
        // service; in Play services the client asks that service whether the user can pay.
        result.setResult(false);
    }

    public void loadPaymentData(Parcelable request, TaskCompletionSource<PaymentData> result) {
        // In this stub every request fails at once with a cancelled status, whereas in Play
        // services the client asks the wallet service for the payment data.
        result.setException(new ApiException(new Status(CommonStatusCodes.CANCELED, "Google Pay is not available")));
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.wallet.internal.IOwService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.wallet.service.BIND";
    }
}
