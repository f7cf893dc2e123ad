// Stand-in for Play services wallet: the Google Pay client. Paying goes through Google Pay on a device with a
// card, which there is not here: it answers unpaid (not ready to pay, unless a test's own call says the device has a
// card; a payment request fails, Google Pay being unable to pay here).
package com.google.android.gms.wallet;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private final Context context;
    private final Wallet.WalletOptions options;

    PaymentsClient(Context context, Wallet.WalletOptions options) {
        this.context = context;
        this.options = options;
    }

    private static volatile boolean readyToPay;

    /** A test's own call: the device has a card in Google Pay, so the app may offer it (paying still fails). */
    public static void setReadyToPayForTest(boolean ready) {
        readyToPay = ready;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")));
    }
}
