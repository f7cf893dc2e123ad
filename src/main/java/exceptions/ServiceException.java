package exceptions;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResult;

/**
 * The location settings check found settings the user can change (RESOLUTION_REQUIRED): carries
 * the check's result, from which the screen starts the system dialog that asks for the change.
 */
public class ServiceException extends Exception {

    private final LocationSettingsResult result;

    public ServiceException(LocationSettingsResult result) {
        super(result.getStatus().getStatusMessage());
        this.result = result;
    }

    public LocationSettingsResult getResult() {
        return result;
    }

    /**
     * The resolvable form of the check's status, whose startResolutionForResult shows the dialog.
     */
    public ResolvableApiException getResolvableException() {
        return new ResolvableApiException(result.getStatus());
    }
}
