package exceptions;

import com.google.android.gms.common.ConnectionResult;

/**
 * The connection to Google Play services failed: carries the connection result with its error
 * code.
 */
public class NetworkException extends Exception {

    private final ConnectionResult result;

    public NetworkException(ConnectionResult result) {
        super(result.getErrorMessage());
        this.result = result;
    }

    public ConnectionResult getResult() {
        return result;
    }
}
