// Stand-in for Firebase's tracing helper (in firebase-common after the 19.5.0 served here): names sections of work in the system trace.
package com.google.firebase.tracing;

import android.os.Trace;

public final class FirebaseTrace {
    private FirebaseTrace() {}

    public static void pushTrace(String name) {
        Trace.beginSection(name);
    }

    public static void popTrace() {
        Trace.endSection();
    }
}
