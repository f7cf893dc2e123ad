package location.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback of the fused location calls that answer with a status only.
 */
public interface LocationCallbackListener extends IInterface {
    void onResult(StatusResult statusResult) throws RemoteException;

    void onSuccess() throws RemoteException;
}
