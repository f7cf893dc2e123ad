/*
 * A Binder callback interface through which a LocationSettingsResult is delivered, implemented on
 * the receiving side by SettingsCallbackStub.
 */
package location.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public interface SettingsCallback extends IInterface {
    void onSettingsResult(LocationSettingsResult result) throws RemoteException;
}
