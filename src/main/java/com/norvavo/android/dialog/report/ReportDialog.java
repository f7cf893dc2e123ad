/*
 * Dialog built on the report layout. Once shown, it finds its report and settings views and gives
 * each a reference back to itself. Injection runs in the constructor.
 */
package com.norvavo.android.dialog.report;

import android.annotation.SuppressLint;
import android.content.Context;

import com.norvavo.android.R;
import com.norvavo.android.dialog.ApplauseDialog;
import com.norvavo.android.inject.DaggerInjector;

/**
 * The dialog a shake opens: report a problem or send feedback, with the SDK settings below.
 */
@SuppressLint("ViewConstructor")
public class ReportDialog extends ApplauseDialog {

    ReportView reportView;
    SettingsView settingsView;

    public ReportDialog(Context context) {
        super(context, R.layout.applause_report_dialog);
        DaggerInjector.get().inject(this);
    }

    @Override
    public void show() {
        // The lookups come after super.show and repeat on each show, so both views are re-linked
        // to this dialog every time.
        super.show();
        reportView = (ReportView) findViewById(R.id.applause_report_view);
        settingsView = (SettingsView) findViewById(R.id.applause_settings_view);
        reportView.setDialog(this);
        settingsView.setDialog(this);
    }
}
