/*
 * Builds a settings panel for collecting and sharing device logs. The constructor adds option
 * entries that set logLevel and logOnlyOwnProcess, plus a column of four buttons whose handlers
 * resolve the activity through a weak reference or use the clicked view's context. Sharing writes
 * a timestamped file under the cache's subway directory, either by running logcat with filters
 * built from the two options or by exporting SessionLogStore on a background thread. It then hands
 * that file to a share chooser through FileProvider. The clear actions wipe the logcat buffers,
 * the store and that directory.
 */
package logexport;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gallavex.mobile.emea.tuki.R;

import rx.Subscriber;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;

import androidx.core.app.ShareCompat;

import logging.SessionLogStore;

import n5.AppVersionCallback;
import n5.DashboardContract;
import n5.OffersAdapter;
import n5.SettingsPanel;

import rx.schedulers.Schedulers;

import androidx.appcompat.app.AlertDialog;

public class LogExportPanel extends SettingsPanel {

    /**
     * As a weak reference, this does not by itself keep the activity reachable. It is resolved
     * only when a share button is clicked.
     */
    public WeakReference<Activity> activityRef;
    public LogLevel logLevel = LogLevel.ALL;
    public boolean logOnlyOwnProcess = false;

    public static LogExportPanel create(Activity activity) {
        ArrayList<OffersAdapter<?>> information = new ArrayList<OffersAdapter<?>>();
        return new LogExportPanel(activity, "Log Export", information);
    }

    public LogExportPanel(Activity activity, String title, List<OffersAdapter<?>> information) {
        super(title, information);

        activityRef = new WeakReference<Activity>(activity);

        // Both option entries are added only on API level N and higher. Below that, logLevel stays
        // ALL and logOnlyOwnProcess stays false, so shareSession dumps everything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            
            // The entry receives every LogLevel value and the current ordinal, and its callback
            // casts the chosen value back to LogLevel.
            information.add(new DashboardContract ("LogLevel", Arrays.asList(LogLevel.values()), logLevel.ordinal(),
                level -> this.setLogLevel ((LogLevel) level)
            ));
            
            information.add(new AppVersionCallback ("Log only Acme", false,
                  (compoundButton, enabled) -> this.setLogOnlyOwnProcess(compoundButton, enabled)
            ));
        }

        information.add(new OffersAdapter<Object>("", new Object()) {
            @Override
            public View createView(ViewGroup viewGroup) {

                LinearLayout buttonList = new LinearLayout(viewGroup.getContext());
                buttonList.setOrientation(LinearLayout.VERTICAL);

                Button captureAndShareButton = new Button(viewGroup.getContext());
                // The button labeled Capture & Share runs shareSession, the logcat dump. The one
                // labeled Share Session runs captureAndShare, the SessionLogStore export.
                captureAndShareButton.setOnClickListener(view -> this.onShareSessionClick (view));
                captureAndShareButton.setText("Capture & Share");

                Button shareLogcatButton = new Button(viewGroup.getContext());
                shareLogcatButton.setOnClickListener(view -> this.onCaptureAndShareClick (view));
                shareLogcatButton.setText("Share Session");

                Button clearLogcat = new Button(viewGroup.getContext());
                clearLogcat.setOnClickListener(view -> this.onClearLogClick (view));
                clearLogcat.setText("Clear log");

                Button clearLogFiles = new Button(viewGroup.getContext());
                clearLogFiles.setOnClickListener(view -> this.onClearFilesClick (view));
                clearLogFiles.setText("Clear files");

                buttonList.addView(captureAndShareButton);
                buttonList.addView(shareLogcatButton);
                buttonList.addView(clearLogcat);
                buttonList.addView(clearLogFiles);
                return buttonList;
            }

            private void onShareSessionClick(View view) {
                shareSession(activityRef.get ());
            }

            private void onCaptureAndShareClick(View view) {
                captureAndShare (activityRef.get ());
            }
            
            private void onClearLogClick(View view) {
                clearLogcat (view.getContext ());
            }

            private void onClearFilesClick(View view) {
                clearLogFiles (view.getContext ());
            }
        });
    }

    /**
     * Clears every logcat buffer through a shell command, then empties SessionLogStore. An
     * IOException from exec skips the store clear and shows a toast.
     */
    public final void clearLogcat(Context context) {
        try {
            Runtime.getRuntime().exec("logcat -b all -c");
            SessionLogStore.getInstance().clear();
        } catch (IOException e) {
            Toast.makeText(context, "Exception while clearing logcat", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes each entry of the subway cache directory and then the directory itself. A missing
     * directory is a no-op.
     */
    public final void clearLogFiles(Context context) {

        File cacheDirectory = new File(context.getCacheDir() + "/subway");
        if (!cacheDirectory.exists()) {
            return;
        }

        String[] files = cacheDirectory.list();
        if (null != files) {
            for (String file : files) {
                new File(cacheDirectory, file).delete();
            }
        }

        cacheDirectory.delete();
    }

    /**
     * Writes the SessionLogStore contents into a fresh log file on the io scheduler and observes
     * on the main thread, so the toast and the share chooser start from the UI thread. An
     * IOException while naming the file returns silently.
     */
    public final void captureAndShare(Activity activity) {
        File logFile;

        try {
            logFile = createLogFile (activity);
        } catch (IOException e) {
            return;
        }

        SessionLogStore exporter = SessionLogStore.getInstance();
        exporter.exportTo(logFile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<File>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(activity, "Couldn't save the logs for sharing.", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(File file) {
                    String shareText = exporter.getShareText();
                    shareFile(activity, "App log", shareText, file);
                }
        });
    }


    public final void shareSession(Activity activity) {
        File cacheDirectory;
        StringBuilder logcatParams = new StringBuilder();
        logcatParams.append("logcat -d");

        if (logLevel == LogExportPanel.LogLevel.NETWORKING) {
            logcatParams.append(" OkHttp:V *:S");
        } else {
            if (logOnlyOwnProcess) {
                logcatParams.append(" --pid=")
                    .append(android.os.Process.myPid());
            }

            if (logLevel == LogExportPanel.LogLevel.DEBUG) {
                logcatParams.append(" *:D");
            } else if (logLevel == LogExportPanel.LogLevel.ERROR) {
                logcatParams.append(" *:E");
            }
        }

        try {
            cacheDirectory = createLogFile(activity);
            // createLogFile returns null after showing an alert when the directory cannot be made,
            // so nothing is run or shared.
            if (cacheDirectory == null) {
                return;
            }
            logcatParams.append(" -f ")
                .append(cacheDirectory != null ? cacheDirectory.getAbsolutePath() : new File(activity.getCacheDir().getAbsolutePath() + "/subway"));
            Runtime.getRuntime().exec(logcatParams.toString());
            // The full command string is passed as the share text.
            shareFile(activity, "Logcat file", logcatParams.toString(), cacheDirectory);
        } catch (IOException e) {
            return;
        }
    }

    /**
     * Ensures the subway directory exists under the cache, showing an alert and returning null if
     * mkdir fails. Otherwise it returns a path that has not been created yet.
     */
    public final File createLogFile(Activity activity) throws IOException {
        Date timestamp = Calendar.getInstance().getTime();

        File cacheDirectory = new File(activity.getCacheDir().getAbsolutePath() + "/subway");

        if (!cacheDirectory.exists()) {
            if (!cacheDirectory.mkdir()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Could not create directory for logs.  Please check application permissions.\n\nSettings > Apps > Acme > Permissions > Storage")
                    .setPositiveButton(android.R.string.ok, (di, i) -> LogExportPanel.this.dismissDialog (di, i))
                    .create()
                    .show();

                return null;
            }
        }


        // The file name is subway followed by the year, day, month, second and millisecond of the
        // current time, formatted with US locale digits.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_dd_MM_ss_SSS", Locale.US);
        return new File(cacheDirectory.getAbsolutePath() + "/subway" + dateFormat.format(timestamp) + ".log");
    }

    public final void shareFile(Activity activity, String subject, String text, File file) {

        // Exposes the file as a content URI through the FileProvider whose authority comes from
        // the content_authority string resource. getUriForFile throws if the file lies outside
        // that provider's configured paths.
        Uri uri = androidx.core.content.FileProvider.getUriForFile(activity, activity.getString(R.string.content_authority), file);

        // Wraps the share in a chooser. FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read
        // the content URI, and FLAG_ACTIVITY_NEW_DOCUMENT opens it as its own document task.
        Intent shareIntent = ShareCompat.IntentBuilder.from(activity)
            .setType("text/plain")
            .setSubject(subject)
            .setStream(uri)
            .setText(text)
            .setChooserTitle("Share Log")
            .createChooserIntent ()
            .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(shareIntent);
    }

    public static void dismissDialog(DialogInterface di, int i) {
        di.dismiss();
    }

    private void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    private void setLogOnlyOwnProcess(CompoundButton compoundButton, boolean enabled) {
        logOnlyOwnProcess = enabled;
    }

    /**
     * The options entry is given these values and an ordinal, so order matters; ALL is the
     * default.
     */
    public enum LogLevel {
        ALL,
        ERROR,
        DEBUG,
        NETWORKING;

    }
}
