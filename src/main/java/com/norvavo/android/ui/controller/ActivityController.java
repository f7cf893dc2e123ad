/*
 * Forwards activity launches to the Context or Activity passed in, and starts the feedback and
 * problem screens through their static start methods.
 */
package com.norvavo.android.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norvavo.android.ui.FeedbackActivity;
import com.norvavo.android.ui.ProblemActivity;

public class ActivityController {
    public void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * The result comes back to that activity tagged with requestCode.
     */
    public void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void startFeedbackActivity(Context context) {
        FeedbackActivity.start(context);
    }
    
    public void startProblemActivity(Context context) {
        ProblemActivity.start(context);
    }
}
