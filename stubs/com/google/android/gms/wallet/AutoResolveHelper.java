// Stand-in for Play services wallet: hands a finished payment task to the activity as an activity result
// (OK with the payment data, CANCELED when cancelled, RESULT_ERROR otherwise).
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {}

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            Intent data = new Intent();
            int resultCode;
            if (done.isSuccessful() && done.getResult() != null) {
                done.getResult().putIntoIntent(data);
                resultCode = Activity.RESULT_OK;
            } else if (done.getException() instanceof ApiException
                    && ((ApiException) done.getException()).getStatusCode() == CommonStatusCodes.CANCELED) {
                resultCode = Activity.RESULT_CANCELED;
            } else {
                resultCode = RESULT_ERROR;
            }
            try {
                activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT).send(activity, resultCode, data);
            } catch (PendingIntent.CanceledException e) {
                android.util.Log.w("AutoResolveHelper", "Result not delivered: " + e);
            }
        });
    }
}
