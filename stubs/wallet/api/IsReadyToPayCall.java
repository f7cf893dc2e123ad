// Stand-in for Play services wallet internals: the isReadyToPay call WalletClient runs on the wallet service client.
package wallet.api;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wallet.IsReadyToPayRequest;

import walletimpl.WalletApiClient;

public final class IsReadyToPayCall implements RemoteCall<WalletApiClient, TaskCompletionSource<Boolean>> {

    public final IsReadyToPayRequest request;

    public IsReadyToPayCall(IsReadyToPayRequest request) {
        this.request = request;
    }

    @Override
    public final void accept(WalletApiClient client, TaskCompletionSource<Boolean> result) {
        client.isReadyToPay(request, result);
    }
}
