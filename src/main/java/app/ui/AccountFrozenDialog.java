/*
 * Non-cancelable alert dialog with a message and two actions, call support and sign out, each
 * running a Runnable given at construction. setUp, called from the constructor, adds the buttons
 * with empty listeners. Once the dialog is shown, styleButtons replaces their click handling so
 * that taps run the Runnables. The back key also runs sign out.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.gallavex.mobile.emea.tuki.R;

public class AccountFrozenDialog extends AlertDialog {
    public String message;
    public Runnable onCallSupport;
    public Runnable onSignOut;

    public AccountFrozenDialog(Activity context, String message, Runnable onCallSupport, Runnable onSignOut) {
        super(context);
        this.message = message;
        this.onCallSupport = onCallSupport;
        this.onSignOut = onSignOut;
        setUp(context);
    }

    public final void setUp(Activity context) {
        this.setMessage(message);
        this.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.closed_frozen_account_sign_out), (x, y) -> onSignOutClicked(x, y));
        this.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.closed_frozen_account_call_support), (x, y) -> onCallSupportClicked(x, y));
        this.setCancelable(false);
        this.setOnShowListener(x -> styleButtons(x));
	this.setOnKeyListener((x, y, z) -> handleKey(x, y, z));
    }

    private boolean handleKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The back key runs onSignOut once, on release only; returning true consumes every key, so
        // back never closes the dialog by itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            onSignOut.run();
        }
        return true;
    }

    private void styleButtons(DialogInterface dialogInterface) {
        AlertDialog dialog = (AlertDialog) dialogInterface;
        Button cta1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button cta2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        cta1.setAllCaps(false);
        cta2.setAllCaps(false);

        // Setting View click listeners replaces the dialog's own button handling, so a tap does
        // not dismiss the dialog; the Runnables must close it if needed.
        cta1.setOnClickListener(x -> onCallSupportButtonClick(x));
        cta2.setOnClickListener(x -> onSignOutButtonClick(x));
    }

    private void onCallSupportButtonClick(View view) {
        onCallSupport.run();
    }

    private void onSignOutButtonClick(View view) {
        onSignOut.run();
    }

    //Placeholder listeners; the button clicks are handled by the listeners set in styleButtons when the dialog is shown
    public static void onSignOutClicked(DialogInterface dialog, int id) { }

    public static void onCallSupportClicked(DialogInterface dialog, int id) { }
}
