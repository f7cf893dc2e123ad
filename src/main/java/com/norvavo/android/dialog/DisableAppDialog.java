/*
 * An alert shown when this build is disabled. Its title and body say so and include the app's
 * version, and its one button is styled in the negative colour. Pressing that button or cancelling
 * the dialog ends the app's own process, so the user can't go on past it.
 */
package com.norvavo.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;

public class DisableAppDialog extends AlertDialog implements View.OnClickListener {

    public DisableAppDialog(Context context) {
        super(context);
    }

    @Override
    public void setupBody(TextView body) {
        super.setupBody(body);
        // The version is formatted into the body string resource as its argument.
        body.setText(context.getString(R.string.applause_disabled_build_body, DaggerInjector.get().getAppInfo().getVersion().toString()));
    }

    @Override
    public void setupRightButton(Button button) {
        super.setupRightButton(button);
        button.setText(R.string.applause_disabled_build_kill_button);
        button.setTextColor(getNegativeColor());
        button.setOnClickListener(this);
    }

    @Override
    public void setupTitle(TextView title) {
        super.setupTitle(title);
        title.setText(R.string.applause_disabled_build_title);
    }

    public void killApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Cancelling does the same as pressing the button, so closing the dialog still ends the
     * process.
     */
    @Override
    public void onCancelled() {
        killApp();
    }

    @Override
    public void onClick(View v) {
        killApp();
    }

}
