package navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts a screen from another one. The order screen's static starters go through it.
 */
public final class ActivityStarter {
    private ActivityStarter() {
    }

    /**
     * Starts the intent's screen over the given one; nothing happens for an activity that is
     * already finishing (a result arriving after the screen was left).
     */
    public static void start(Activity activity, Intent intent) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.startActivity(intent);
    }
}
