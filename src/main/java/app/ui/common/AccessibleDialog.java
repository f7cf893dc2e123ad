/*
 * Dialog that keeps accessibility services from announcing the window when it opens.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.view.accessibility.AccessibilityEvent;

public class AccessibleDialog extends Dialog {

    public AccessibleDialog(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Replace the window-state announcement with empty text
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            // Returning true marks the event as handled, so the default population of the
            // announcement text is skipped. All other event types keep the default handling.
            event.getText().add("");
            return true;
        }

        return super.dispatchPopulateAccessibilityEvent(event);
    }
}
