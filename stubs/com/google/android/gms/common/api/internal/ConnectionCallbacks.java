// Stand-in for Play services base (added after 17.0.0, the version served here): told when a client connects or is suspended.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
