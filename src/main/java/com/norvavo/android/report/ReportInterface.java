package com.norvavo.android.report;

/**
 * Starts a report: takes a screenshot of the current screen and opens the matching report screen
 * with it attached.
 */
public interface ReportInterface {
    void reportBug();

    void reportFeedback();
}
