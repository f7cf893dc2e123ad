package com.norvavo.android.dialog.report;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.report.ReportInterface;

/**
 * What a shake or the report notification opens: the report dialog, or, while a report is under
 * way, the next screenshot for that report.
 */
public class ReportDialogWrapper {

    BugModel bug;
    FeedbackModel feedback;
    ReportInterface reportInterface;

    public ReportDialogWrapper() {
        DaggerInjector.get().inject(this);
    }

    /**
     * A report is under way while its model has an issue id; the report screens ask for the next
     * screenshot with a shake.
     */
    public void show() {
        if (!bug.isEmpty()) {
            reportInterface.reportBug();
        } else if (!feedback.isEmpty()) {
            reportInterface.reportFeedback();
        } else {
            DaggerInjector.get().getReportDialog().show();
        }
    }
}
