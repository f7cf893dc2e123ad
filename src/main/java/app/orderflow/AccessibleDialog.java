/*
 * A Dialog that answers window-state-change accessibility events with one empty text entry and
 * reports them as handled. All other event types go to the default handling.
 */
package app.orderflow;

import android.app.Dialog;
import android.content.Context;
import android.view.accessibility.AccessibilityEvent;

public class AccessibleDialog extends Dialog {
  public AccessibleDialog(final Context context) {
    super(context);
  }

  @Override public boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent event) {
    if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
      event.getText().add("");
      return true;
    } else {
      return super.dispatchPopulateAccessibilityEvent(event);
    }
  }
}
