// Stand-in for androidx.core:core-splashscreen (served, but its values-v31 resources need API-31 attributes that
// Debian's aapt lacks): installs the splash on an activity and keeps it while the app's condition says so.
package androidx.core.splashscreen;

import android.app.Activity;

public final class SplashScreen {
    public interface KeepOnScreenCondition {
        boolean shouldKeepOnScreen();
    }

    private final Activity activity;
    private KeepOnScreenCondition condition = () -> false;

    private SplashScreen(Activity activity) {
        this.activity = activity;
    }

    public static SplashScreen installSplashScreen(Activity activity) {
        return new SplashScreen(activity);
    }

    public void setKeepOnScreenCondition(KeepOnScreenCondition condition) {
        this.condition = condition == null ? () -> false : condition;
    }

    /** Whether the splash is still held on screen (asked before each frame is drawn). */
    public boolean isKeptOnScreen() {
        return condition.shouldKeepOnScreen();
    }
}
