package curbside;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Keeps the screens that show a curbside order up to date while one of them is in front: once
 * tracking starts it sends the app's "custom-action-local-broadcast" at a fixed interval, which
 * those screens receive to reload the order, until tracking stops.
 */
public final class CurbsideManager {

    /**
     * Time between two refreshes.
     */
    public static final long REFRESH_INTERVAL_MILLIS = 30_000L;

    public static final String REFRESH_ACTION = "custom-action-local-broadcast";

    private static Handler handler;

    private static Runnable refreshTask;

    private CurbsideManager() {
    }

    /**
     * Starts the periodic refresh; a tracking already running is replaced.
     */
    public static void startTracking(Context context) {
        stopTracking();
        final Context appContext = context.getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        refreshTask = new Runnable() {
            @Override
            public void run() {
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(REFRESH_ACTION));
                mainHandler.postDelayed(this, REFRESH_INTERVAL_MILLIS);
            }
        };
        handler = mainHandler;
        handler.postDelayed(refreshTask, REFRESH_INTERVAL_MILLIS);
    }

    public static void stopTracking() {
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
        handler = null;
        refreshTask = null;
    }
}
