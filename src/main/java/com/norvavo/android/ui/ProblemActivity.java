/*
 * Screen for filing a bug report. It finishes at once when the injector is not ready, and
 * otherwise injects its bug model. Sending needs a non-blank title. It then runs
 * cleanupEmptyActionsPerformed, puts a clone of the model in the session, logs the issue id and
 * clears the form.
 */
package com.norvavo.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.BugModel;

public class ProblemActivity extends ReportActivity {
    BugModel bug;

    public static void start(Context context) {
        startActivity(context, ActivityWrapper.getProblemActivityClass(context));
    }

    @Override
    public int getTitleId() {
        return R.string.applause_problem_header_title;
    }

    @Override
    public int getThemeId() {
        return R.style.applause_problem_theme;
    }

    @Override
    public AbstractAttachmentModel getModel() {
        return DaggerInjector.get().getBug();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!DaggerInjector.isReady()) {
            finish();
            return;
        }

        DaggerInjector.get().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.applause_problem_new;
    }

    @Override
    public void sendReport() {
        // Both checks are needed: isEmpty catches a null or "" title, and the trimmed length
        // catches whitespace-only titles such as "   ".
        if (TextUtils.isEmpty(bug.getTitle()) || (bug.getTitle().trim().length() == 0)) {
            Toast.makeText(ProblemActivity.this, R.string.applause_problem_toast_no_message, Toast.LENGTH_LONG).show();
            return;
        }

        bug.cleanupEmptyActionsPerformed();

        // Cloning keeps the session's copy separate from the model that clearReport acts on next.
        BugModel cloned = (BugModel) bug.clone();
        DaggerInjector.get().getSession().put(cloned);

        LibLog.log("Bug dispatched " + bug.getIssueId());

        clearReport();
        finish();
    }
}
