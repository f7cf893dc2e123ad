package com.norvavo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.norvavo.android.config.Configuration;
import com.norvavo.android.executors.DatabaseExecutor;
import com.norvavo.android.executors.NetworkExecutor;
import com.norvavo.android.executors.SdkExecutor;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.BugModel;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    private static void drain(java.util.concurrent.ExecutorService executor) throws Exception {
        executor.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get(30, TimeUnit.SECONDS);
    }
}
