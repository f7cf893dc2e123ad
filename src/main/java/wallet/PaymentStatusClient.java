/*
 * Client contract that loads a card state as an asynchronous Task and needs no API options.
 */
package wallet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.HasApiKey;

import com.google.android.gms.tasks.Task;

public interface PaymentStatusClient extends HasApiKey<Api.ApiOptions.NotRequiredOptions> {

    Task<Integer> loadCardState(int type);
}
