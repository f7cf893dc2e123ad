/*
 * Client entry point that asks the pay service for an integer card state. loadCardState builds an
 * availability request with the given type, wraps it in a ThirdPartyPayRemoteCall and hands it to
 * the GoogleApi machinery as a read, whose Task completes with the Integer that StatusCallback
 * passes on.
 */
package app.pay;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;

import com.google.android.gms.tasks.Task;
import client.WalletLegacyClient;
import wallet.CheckoutFlow;
import wallet.PayApi;
import wallet.PayApiAvailabilityStatusRequest;
import wallet.PayApiStatusRequestBuilder;
import wallet.PaymentStatusClient;

public final class PayClient extends GoogleApi<Api.ApiOptions.NotRequiredOptions>
        implements PaymentStatusClient {

    public PayClient(Activity activity) {
        super(activity, PayApi.thirdPartyApi, null, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Integer> loadCardState(int requestType) {
        PayApiStatusRequestBuilder statusRequest = new PayApiStatusRequestBuilder();
        statusRequest.setRequestType(requestType);
        PayApiAvailabilityStatusRequest avReq = statusRequest.build();
        // The call declares CheckoutFlow.FEATURE as required and turns off automatic resolution of
        // missing features.
        return doRead(
                TaskApiCall.<WalletLegacyClient, Integer>builder().run(new ThirdPartyPayRemoteCall(avReq))
                        .setFeatures(CheckoutFlow.FEATURE).setAutoResolveMissingFeatures(false)
                        .setMethodKey(7289).build());
    }
}
