/*
 * Logs one error line, runs the export panel's captureAndShare, then waits for the chooser the
 * activity starts. It checks that the chooser's shared URI carries the app's content_authority. It
 * also checks that the file named by the URI's last segment, in the cache's subway folder, holds
 * the logged line.
 */
package logexport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.gallavex.mobile.emea.tuki.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import logging.Logger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Capture and share: the lines the app logged this session are written to a log file, which is
 * offered to the share sheet through the app's file provider.
 */
@RunWith(RobolectricTestRunner.class)
public class LogExportPanelTest {

    @Test
    public void captureAndShareOffersTheSessionLog() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Logger.logError("order %d placed", 42);   // the app keeps error lines only

        LogExportPanel.create(activity).captureAndShare(activity);
        Intent chooser = null;
        // Polls up to 1000 times; each round moves the main looper 50 ms ahead, takes the next
        // started activity, if any, and sleeps 10 ms.
        for (int i = 0; i < 1000 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            chooser = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }

        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT; the file's URI is that
        // intent's EXTRA_STREAM.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getString(R.string.content_authority), stream.getAuthority());
        // Maps the URI back to a file from its last path segment alone, under the cache's subway
        // folder.
        File logFile = new File(new File(activity.getCacheDir(), "subway"), stream.getLastPathSegment());
        String log = new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8);
        // Expected shape is level letter, slash, the tag App, colon and space, the message, then a
        // newline; the whole log is the failure message.
        assertTrue(log, log.contains("E/App: order 42 placed\n"));
    }
}
