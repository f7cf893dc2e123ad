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

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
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

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startedSessionQueuesAReport() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An installed package carries META-INF/MANIFEST.MF, which the SDK's system condition
        // reads; the resource package that aapt makes for the tests has none.
        context.getApplicationInfo().sourceDir = installedPackage().getPath();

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
        bug.addAction("Open the bag and tap Checkout");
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

    private File installedPackage() throws Exception {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        File apk = folder.newFile("app.apk");
        new JarOutputStream(new FileOutputStream(apk), manifest).close();
        return apk;
    }

    private static void drain(java.util.concurrent.ExecutorService executor) throws Exception {
        executor.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get(30, TimeUnit.SECONDS);
    }
}
