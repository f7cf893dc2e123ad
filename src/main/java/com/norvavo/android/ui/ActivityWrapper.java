/*
 * Central lookup of the activity classes for feedback, problem reports and the screenshot editor.
 * The start helpers in FeedbackActivity and ProblemActivity get their target class from here.
 */
package com.norvavo.android.ui;

import android.content.Context;

import com.norvavo.android.sketch.ScreenshotEditorActivity;

public class ActivityWrapper {
	public static Class<FeedbackActivity> getFeedbackActivityClass(Context context) {
		return FeedbackActivity.class;
	}

	public static Class<ProblemActivity> getProblemActivityClass(Context context) {
		return ProblemActivity.class;
	}

	public static Class<ScreenshotEditorActivity> getScreenshotEditorActivityClass() {
		return ScreenshotEditorActivity.class;
	}
}
