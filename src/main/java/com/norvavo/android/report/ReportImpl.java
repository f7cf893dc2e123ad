/*
 * Starts a screenshot capture for a bug or feedback report, unless the bootstrap permission
 * forbids logging, in which case it only logs a warning. Each report kind passes its own callback,
 * which puts the screenshot into that kind's model and opens its screen.
 */
package com.norvavo.android.report;

import android.content.Context;
import android.util.Log;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.screenshot.ScreenshotHelper;

public class ReportImpl implements ReportInterface {

	Context context;
    ScreenshotHelper screenshotHelper;

    public ReportImpl() {
        DaggerInjector.get().inject(this);
        // Built after injection because it is constructed with the injected context.
        screenshotHelper = new ScreenshotHelper(context);
    }

    @Override
    public void reportBug() {
        if(!DaggerInjector.get().getBootstrapPermission().canLog()) {
            Log.w("Applause","reportProblem used in silent mode and was ignored");
            return;
        }
        screenshotHelper.takeScreenshot(new ProblemScreenShotCallback());
    }

    @Override
    public void reportFeedback() {
        if(!DaggerInjector.get().getBootstrapPermission().canLog()) {
            Log.w("Applause","reportProblem used in silent mode and was ignored");
            return;
        }
        screenshotHelper.takeScreenshot(new FeedbackScreenShotCallback());
    }
}
