/*
 * Receives flag lifecycle events: initialization, one updated flag, a full String-keyed flag map,
 * and connection failures with their mode.
 */
package app.flags;

import com.launchdarkly.sdk.android.ConnectionInformation;
import com.launchdarkly.sdk.android.DataModel;

import java.util.Map;

public interface FlagListener {

    void onInit();

    void onFlagUpdated(DataModel.Flag flag);

    void onFlagsReceived(Map<String, DataModel.Flag> flags);

    void onConnectionError(ConnectionInformation.ConnectionMode mode, Throwable throwable);

}
