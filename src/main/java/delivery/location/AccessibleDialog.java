/*
 * Dialog that intercepts window-state accessibility events and consumes them with empty text,
 * passing every other event type to the standard Dialog handling.
 */
package delivery.location;

import android.app.Dialog;
import android.content.Context;
import android.view.accessibility.AccessibilityEvent;

/**
 * Dialog that keeps TalkBack from announcing the window when it opens.
 */
public class AccessibleDialog extends Dialog {


    public AccessibleDialog(Context context) {
        super(context);
    }
    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            // Adding empty text and returning true marks the event as handled, so the base dialog
            // never fills it with its own content.
            event.getText().add("");
            return true;
        }
        return super.dispatchPopulateAccessibilityEvent(event);
    }
}
