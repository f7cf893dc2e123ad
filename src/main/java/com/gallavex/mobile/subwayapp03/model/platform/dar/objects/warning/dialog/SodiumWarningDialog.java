/*
 * Android Dialog that only changes how its window-appearance accessibility event is filled; its
 * three constructors pass straight to the matching Dialog constructors.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.accessibility.AccessibilityEvent;

public class SodiumWarningDialog extends Dialog {

    public SodiumWarningDialog(Context context) {
        super(context);
    }

    public SodiumWarningDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SodiumWarningDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event)
    {
        // Announce empty text when the dialog window appears
        if(event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
        {
            event.getText().add("");
            // Returning true marks the event handled and skips the super call, so Dialog's default
            // text for this event type is never added; every other event type falls through to
            // super.
            return true;
        }
        return super.dispatchPopulateAccessibilityEvent(event);
    }
}
