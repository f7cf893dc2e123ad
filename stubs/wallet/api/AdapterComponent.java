// Stand-in for Play services wallet internals: the loadPaymentData call WalletClient runs on the wallet service client.
package wallet.api;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wallet.PaymentData;

import walletimpl.WalletApiClient;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class AdapterComponent implements RemoteCall {

    public final PaymentDataRequest request;

    public AdapterComponent(PaymentDataRequest request) {
        this.request = request;
    }

    @Override
    public final void accept(Object client, Object result) {
        ((WalletApiClient) client).loadPaymentData(request, (TaskCompletionSource<PaymentData>) result);
    }
}
