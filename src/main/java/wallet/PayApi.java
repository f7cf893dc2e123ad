/*
 * Declares two Play services Api entries, "Pay.API" and "Pay.THIRD_PARTY_API", each pairing a
 * client builder with a ClientKey typed to the client that builder produces. It also offers a
 * factory for a payment status client bound to an activity. Static fields initialize top to
 * bottom, so the keys and builders exist before the Api constructors receive them.
 */
package wallet;

import android.app.Activity;

import com.google.android.gms.common.api.Api;

import app.pay.PayClient;
import client.WalletClient;
import client.WalletLegacyClient;

public class PayApi {
    public static final Api.ClientKey<WalletClient> walletClientKey = new Api.ClientKey<>();
    public static final Api.ClientKey<WalletLegacyClient> thirdPartyClientKey = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<WalletClient, Api.ApiOptions.NotRequiredOptions> walletClientBuilder = new ClientBuilder();
    public static final Api.AbstractClientBuilder<WalletLegacyClient, Api.ApiOptions.NotRequiredOptions> thirdPartyClientBuilder = new PayClientBuilder();
    public static final Api<Api.ApiOptions.NotRequiredOptions> walletApi = new Api<>("Pay.API", walletClientBuilder, walletClientKey);
    public static final Api<Api.ApiOptions.NotRequiredOptions> thirdPartyApi = new Api<>("Pay.THIRD_PARTY_API", thirdPartyClientBuilder, thirdPartyClientKey);

    public static PaymentStatusClient createPaymentClient(Activity activity) {
        // Callers get only the PaymentStatusClient interface, not the concrete PayClient.
        return new PayClient(activity);
    }
}
