package com.norvavo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;

import com.norvavo.android.config.Configuration;
import com.norvavo.android.executors.DatabaseExecutor;
import com.norvavo.android.executors.NetworkExecutor;
import com.norvavo.android.executors.SdkExecutor;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.survey.di.SurveyInjector;
import com.norvavo.android.survey.model.Survey;
import com.norvavo.android.survey.view.SurveyActivity;
import com.norvavo.android.ui.ProblemActivity;
import com.norvavo.android.ui.steps.StepsLayout;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's example: the SDK is started with a configuration and a problem report is sent; the
 * report waits in the SDK's SQLite upload queue, in a packet of the session. No server answers at
 * the configured address, so the session stays local and nothing is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSdkTest {

    @Test
    public void startedSessionQueuesAReport() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Configuration configuration = new Configuration.Builder(context)
                .withAPIKey("example-api-key")
                .withServerURL("http://127.0.0.1:8089/sdk")
                .build();
        assertTrue(Applause.startNewSession(context, configuration));
        // init, then the identify call it schedules, run on the SDK's executor; the identify
        // outcome is handed to the main thread.
        drain(SdkExecutor.EXECUTOR);
        drain(SdkExecutor.EXECUTOR);
        shadowOf(Looper.getMainLooper()).idle();

        BugModel bug = DaggerInjector.get().getBug();
        bug.generateIssueId();
        bug.setTitle("Checkout button does nothing");
        assertTrue(DaggerInjector.get().getSession().put((BugModel) bug.clone()));
        drain(DatabaseExecutor.EXECUTOR);
        drain(NetworkExecutor.EXECUTOR);

        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("sdk.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT ISSUES.message, ISSUES.issue_id, SESSIONS.session_key FROM ISSUES"
                + " JOIN PACKETS ON ISSUES.packet_id = PACKETS.packet_id"
                + " JOIN SESSIONS ON PACKETS.session_id = SESSIONS.session_id"
                + " WHERE ISSUES.type = ?", new String[]{"BUG"});
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Checkout button does nothing", cursor.getString(0));
        assertEquals(bug.getIssueId(), cursor.getString(1));
        assertTrue(cursor.getString(2).startsWith("$local$"));
        cursor.close();
        db.close();
    }

    @Test
    public void sentSurveyClosesAfterThePhoneWasAway() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A beta key (version 1, on-premise, beta profile, checksum) turns the survey plugin on.
        Configuration configuration = new Configuration.Builder(context)
                .withAPIKey("1gd0c5f00dg1g1g23ba0486")
                .withServerURL("http://127.0.0.1:8089/sdk")
                .build();
        Applause.started = false;
        assertTrue(Applause.startNewSession(context, configuration));
        Applause.started = false;
        drain(SdkExecutor.EXECUTOR);
        drain(SdkExecutor.EXECUTOR);
        shadowOf(Looper.getMainLooper()).idle();

        // The server's input question gives no length limits.
        Survey survey = Survey.fromString("{\"survey_key\":\"s1\",\"title\":\"Your visit\",\"description\":\"\","
                + "\"prompt_header\":\"\",\"prompt_body\":\"\",\"ok_button_title\":\"OK\",\"cancel_button_title\":\"No\","
                + "\"questions\":[{\"question_id\":1,\"mandatory\":true,\"label\":\"What did you like?\","
                + "\"type\":\"input\",\"definition\":{}}]}");
        // The scheduler offers it over the app's screen; the tester takes it.
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        SurveyInjector.get().getSurveyScheduler().schedule(Collections.singletonList(survey));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.applause_generic_dialog_right_btn).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        host.pause();
        ActivityController<SurveyActivity> controller = Robolectric.buildActivity(SurveyActivity.class, intent).setup();
        SurveyActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.applause_survey_input_edittext)).setText("Quick and friendly");
        activity.findViewById(R.id.applause_survey_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotSame(offer, confirm);
        confirm.findViewById(R.id.applause_generic_dialog_right_btn).performClick();

        // The phone is put away during the thank-you, and taken up again after it.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        controller.resume();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stepsLeftBlankAreGoneWhenTheReportIsOpenedAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Configuration configuration = new Configuration.Builder(context)
                .withAPIKey("example-api-key")
                .withServerURL("http://127.0.0.1:8089/sdk")
                .build();
        Applause.started = false;
        assertTrue(Applause.startNewSession(context, configuration));
        Applause.started = false;
        drain(SdkExecutor.EXECUTOR);
        drain(SdkExecutor.EXECUTOR);
        shadowOf(Looper.getMainLooper()).idle();

        // The tester writes two steps of a problem report, then opens a blank one between them.
        ProblemActivity.start(context);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ProblemActivity> controller = Robolectric.buildActivity(ProblemActivity.class, intent).setup();
        StepsLayout steps = controller.get().findViewById(R.id.applause_steps_container);
        step(steps, 0).setText("Open the bag");
        step(steps, 1).setText("Tap pay");
        steps.getChildAt(0).findViewById(R.id.applause_problem_action_performed_add_after).performClick();

        // The phone is put away and taken up again: the blank step is dropped, one empty step follows.
        controller.pause().resume();
        assertEquals(3, steps.getChildCount());
        step(steps, 2).setText("The app closes");
        assertEquals(List.of("Open the bag", "Tap pay", "The app closes"), DaggerInjector.get().getBug().getActionPerformed());
    }

    private static EditText step(StepsLayout steps, int index) {
        return steps.getChildAt(index).findViewById(R.id.applause_problem_action_performed_edittext);
    }

    private static void drain(java.util.concurrent.ExecutorService executor) throws Exception {
        executor.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get(30, TimeUnit.SECONDS);
    }
}
