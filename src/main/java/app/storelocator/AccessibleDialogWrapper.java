/*
 * A Dialog that adds only an empty string to its window-state-changed accessibility event and
 * returns true. Every other event type goes to Dialog's default.
 */
package app.storelocator;

import android.app.Dialog;
import android.content.Context;
import android.view.accessibility.AccessibilityEvent;

public class AccessibleDialogWrapper extends Dialog {
	
	public AccessibleDialogWrapper(Context context) {
	    super(context);
	  }
	
	  @Override
	  public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
	    if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
	      // Announce nothing when the dialog window opens.
	    	event.getText().add("");
	      // Because this returns true, the base population never runs for window state changes.
	      return true;
	    }
	    return super.dispatchPopulateAccessibilityEvent(event);
	  }
}
