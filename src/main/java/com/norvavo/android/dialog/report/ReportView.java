package com.norvavo.android.dialog.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvavo.android.R;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.report.ReportInterface;

/**
 * The two report choices of the report dialog. Choosing one closes the dialog, starts a new report
 * with its own issue id and takes the screenshot for it.
 */
public class ReportView extends RelativeLayout implements View.OnClickListener {

    ReportInterface reportInterface;
    ApiResponseCache apiResponseCache;
    Configuration configuration;

    TextView title;
    Button problemButton;
    Button feedbackButton;
    ReportDialog dialog;

    public ReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            DaggerInjector.get().inject(this);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        title = (TextView) findViewById(R.id.applause_report_title);
        problemButton = (Button) findViewById(R.id.applause_report_problem_btn);
        feedbackButton = (Button) findViewById(R.id.applause_report_feedback_btn);
        if (isInEditMode()) {
            return;
        }
        title.setText(configuration.betaEnabled ? R.string.applause_beta_brand_name : R.string.applause_sdk_brand_name);
        // Both choices are off while the server does not let this device report.
        boolean canReport = apiResponseCache.getBootstrap().permission.canLog();
        problemButton.setEnabled(canReport);
        feedbackButton.setEnabled(canReport);
        problemButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
    }

    public void setDialog(ReportDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The dialog is closed first, so the screenshot shows the app and not the dialog.
     */
    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (v == problemButton) {
            DaggerInjector.get().getBug().generateIssueId();
            reportInterface.reportBug();
        } else if (v == feedbackButton) {
            DaggerInjector.get().getFeedback().generateIssueId();
            reportInterface.reportFeedback();
        }
    }
}
