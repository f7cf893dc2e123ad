package wallet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.HasApiKey;

import tasks.TaskResult;

public interface PaymentStatusClient extends HasApiKey<Api.ApiOptions.NotRequiredOptions> {

    /**
     * Delivers an Integer state asynchronously for the given type.
     */
    TaskResult<Integer> loadCardState(int type);
}
