/*
 * Client bound to an Activity for the Wallet API. The constructor registers with Wallet.walletApi
 * and the given options. Each public method wraps its request in a TaskApiCall with a method key
 * and returns the resulting Task.
 */
package wallet.api;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public class WalletClient extends GoogleApi<Wallet.WalletOptions> {
    public WalletClient(Activity activity, Wallet.WalletOptions walletOptions) {
        super(activity, Wallet.walletApi, walletOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @RecentlyNonNull
    public Task<Boolean> isReadyToPay(@RecentlyNonNull com.google.android.gms.wallet.IsReadyToPayRequest isReadyToPayRequest) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        // Sent as a read call with method key 23705; the Task yields a Boolean.
        return doRead(builder.setMethodKey(23705).run(new IsReadyToPayCall(isReadyToPayRequest)).build());
    }

    @RecentlyNonNull
    public Task<com.google.android.gms.wallet.PaymentData> loadPaymentData(@RecentlyNonNull PaymentDataRequest maskedWalletRequest) {
        // Declares the payment-data features and asks for any missing features to be resolved
        // automatically.
        TaskApiCall.Builder setAutoResolveMissingFeatures = TaskApiCall.builder().run(new AdapterComponent(maskedWalletRequest)).setFeatures(MapBuilder.paymentDataFeatures).setAutoResolveMissingFeatures(true);
        // Sent as a write call with method key 23707.
        return doWrite(setAutoResolveMissingFeatures.setMethodKey(23707).build());
    }
}
