/*
 * Remote call run by the GoogleApi layer with a WalletLegacyClient: it sends the stored request to
 * the service with a fresh StatusCallback bound to the task's completion source, so the service's
 * integer reply completes that task.
 */
package app.pay;

import android.os.RemoteException;

import client.WalletLegacyClient;

import com.google.android.gms.common.api.internal.RemoteCall;

import com.google.android.gms.tasks.TaskCompletionSource;
import wallet.PayApiAvailabilityStatusRequest;

public final class ThirdPartyPayRemoteCall implements RemoteCall<WalletLegacyClient,
        TaskCompletionSource<Integer>> {

    public final PayApiAvailabilityStatusRequest request;

    public ThirdPartyPayRemoteCall(PayApiAvailabilityStatusRequest request) {
        this.request = request;
    }

    @Override
    public final void accept(WalletLegacyClient payClient, TaskCompletionSource<Integer> completerResult)
            throws RemoteException {
        payClient.getService().sendRequest(this.request, new StatusCallback(completerResult));
    }
}
