/*
 * Screen for sending feedback. It requires feedback text and a rating, records whether the
 * attachment preview is visible, puts a clone of the model into the session and then clears the
 * form. The feedback field is filled by injection in onCreate. When the injector is not ready, the
 * activity finishes instead. A new screenshot replaces any earlier attachments.
 */
package com.norvavo.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.report.ScreenShotCallback;

public class FeedbackActivity extends ReportActivity implements ScreenShotCallback {
    public static final String TAG = "FeedbackActivity";

    FeedbackModel feedback;

    View previewFragment;

    public static void start(Context context) {
        startActivity(context, ActivityWrapper.getFeedbackActivityClass(context));
    }

    public static void startWithExtras(Context context, Bundle extras) {
        startActivity(context, ActivityWrapper.getFeedbackActivityClass(context), extras);
    }

    @Override
    public int getTitleId() {
        return R.string.applause_feedback_header_title;
    }

    @Override
    public int getThemeId() {
        return R.style.applause_feedback_theme;
    }

    @Override
    public AbstractAttachmentModel getModel() {
        return DaggerInjector.get().getFeedback();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning right after finish keeps inject from running against an injector that is not
        // ready; in that case the feedback field stays null.
        if (!DaggerInjector.isReady()) {
            finish();
            return;
        }

        DaggerInjector.get().inject(this);

        previewFragment = findViewById(R.id.applause_feedback_preview_fragment);

        Bundle extras = getIntent().getExtras();

        if (extras == null) {
            extras = new Bundle();
        }
    }

    @Override
    public void screenShotTaken(String screenshotPath) {
        ImageAttachmentModel image = new ImageAttachmentModel(screenshotPath);

        // Clearing first makes the new screenshot replace whatever attachments the model held
        // before.
        feedback.clearAttachments();
        feedback.addAttachment(image);
    }

    @Override
    public int getLayoutId() {
        return R.layout.applause_feedback;
    }

    @Override
    public void sendReport() {
        // Blank or whitespace-only text, or a rating of 0, blocks sending with a toast and leaves
        // the model and the screen untouched.
        if (TextUtils.isEmpty(feedback.getFeedback().trim()) || (feedback.getRating() == 0)) {
            Toast.makeText(FeedbackActivity.this, R.string.applause_feedback_toast_no_message, Toast.LENGTH_LONG).show();
            return;
        }

        feedback.setIncludeAttachment(previewFragment.getVisibility() == View.VISIBLE);

        // A clone is put in the session, so it is a separate object from the live model that
        // clearReport empties right afterwards.
        FeedbackModel cloned = (FeedbackModel) feedback.clone();
        DaggerInjector.get().getSession().put(cloned);

        LibLog.log("Feedback dispatched " + feedback.getIssueId());

        clearReport();
        finish();
    }

    @Override
    public void clearReport() {
        feedback.clear();
    }
}
