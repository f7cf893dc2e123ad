// Stand-in for Play services wallet: hands a finished payment task to the activity as an activity result, through
// its onActivityResult with the request code given (OK with the payment data, CANCELED when cancelled, RESULT_ERROR
// with the failure status otherwise).
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {}

    /** The status an error result carries, or null when the intent has none. */
    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : (Status) data.getParcelableExtra(EXTRA_STATUS);
    }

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
                data.putExtra(EXTRA_STATUS, done.getException() instanceof ApiException
                        ? ((ApiException) done.getException()).getStatus() : Status.RESULT_INTERNAL_ERROR);
            }
            activity.onActivityResult(requestCode, resultCode, data, null);
        });
    }
}
