// Stand-in for Play services base (added after 17.0.0, the version served here): told when a client fails to connect.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
