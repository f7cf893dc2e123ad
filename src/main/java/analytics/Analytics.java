package analytics;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages shown to the user over the screen.
 */
public final class Analytics {

    private Analytics() {
    }

    /**
     * Shows the message briefly as a toast.
     */
    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
