/*
 * Wraps dialog fragment calls and builds plain dialogs in the applause_dialog style.
 */
package com.norvavo.android.ui.controller;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;

import com.norvavo.android.R;
import com.norvavo.android.dialog.ApplauseDialog;

public class DialogController {

    public void setCancelable(DialogFragment fragment, boolean cancelable) {
        fragment.setCancelable(cancelable);
    }

    public void dismiss(DialogFragment fragment) {
        fragment.dismiss();
    }

    public void show(DialogFragment fragment, FragmentManager fragmentManager) {
        // Every fragment shown through here is added under the same fixed tag.
        fragment.show(fragmentManager, "applause_dialog");
    }

    public void dismiss(ApplauseDialog applauseDialog) {
        applauseDialog.dismiss();
    }

    /**
     * The dialog is only built, not shown; the caller has to show it.
     */
    public Dialog buildNewDialog(Activity activity) {
        return new Dialog(activity, R.style.applause_dialog);
    }
}
