/*
 * Turns the integer result of a card-state request into the outcome of the task held in completer.
 */
package app.pay;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCallback extends PayCallbackAdapter {
    public final TaskCompletionSource<Integer> completer;

    public StatusCallback(TaskCompletionSource<Integer> taskCompletionSource) {
        super();
        this.completer = taskCompletionSource;
    }

    @Override
    public final void onStatusWithInt(Status status, int result) {
        // A successful status with result 3 still fails the task with RESULT_INTERNAL_ERROR;
        // result 1 becomes 2 under the received status; anything else passes through, so a
        // successful 0 completes the task with 0.
        if (status.isSuccess() && result == 3) {
            TaskUtil.trySetResultOrApiException(Status.RESULT_INTERNAL_ERROR, null, completer);
            return;
        }
        if (result == 1) {
            TaskUtil.trySetResultOrApiException(status, 2, completer);
            return;
        }
        TaskUtil.trySetResultOrApiException(status, result, completer);
    }

}
