/*
 * Runs a single screen recording. startRecording configures a MediaRecorder for H.264 in MPEG-4
 * fed from a surface, gets a MediaProjection from the values stored by setResultCodeAndData, and
 * mirrors the screen into that surface through a virtual display. Both the 60-second timeout
 * runnable and the projection's stop callback end the recording with a finish Intent that asks for
 * the ended toast. stopRecording releases the recording objects, deletes or attaches the file
 * depending on the Intent's action, and then opens the problem or feedback screen for the current
 * model type.
 */
package com.norvavo.android.report.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.inject.PluginInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.navigation.Toaster;
import com.norvavo.android.notification.VideoNotification;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.ui.controller.ActivityController;
import com.norvavo.android.util.Files;

import java.io.File;
import java.io.IOException;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RecordingSession {
    private static final String TAG = RecordingSession.class.getSimpleName();
    // 60 seconds
    private static final long RECORDING_TIMEOUT = 60000;

    /**
     * Key of a boolean Intent extra; when true, stopRecording shows the "recording ended" toast.
     */
    static final String EXTRA_SHOW_NOTIFICATION = RecordingSession.class.getSimpleName() + "/" + "EXTRA_SHOW_NOTIFICATION";

    private final Context context;
    /**
     * Receives both the projection callbacks and the timeout runnable, so it must be set before
     * startRecording.
     */
    Handler handler;
    private String displayName;

    File screenRecordingFile;
    ActivityController activityController = new ActivityController();
    Toaster toaster = new Toaster();

    private MediaProjection projection;
    private Intent data;
    private VirtualDisplay display;
    private MediaRecorder recorder;
    private int resultCode;
    private boolean running;
    /**
     * Time in milliseconds of the last setRunning call, so it marks either the start or the stop.
     */
    private long when;

    public RecordingSession(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.displayName = context.getString(R.string.applause_video_display_name);
    }

    public void onProjectionStop() {
        Intent stopIntent = new Intent(VideoNotification.FINISH_ACTION);
        stopIntent.putExtra(RecordingSession.EXTRA_SHOW_NOTIFICATION, true);
        stopRecording(stopIntent);
    }

    /**
     * Must be called before startRecording, which passes these values on to obtain the projection.
     */
    public void setResultCodeAndData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public void setRunning(boolean running) {
        when = System.currentTimeMillis();
        this.running = running;
    }

    public void showStopToastIfNeeded(Intent intent) {
        if (intent.getBooleanExtra(RecordingSession.EXTRA_SHOW_NOTIFICATION, false)) {
            toaster.show(R.string.applause_video_recording_ended);
        }
    }

    public boolean startRecording() {
        BootstrapConfiguration bootstrapConfiguration = DaggerInjector.get().getBootstrapConfiguration();
        LibLog.log(TAG, "Starting screen recording...");
        // A second start while running changes nothing and returns false.
        if (running) {
            // Shouldn't happen.
            LibLog.log(TAG, "Already recording?");
            return false;
        }

        // get width and height
        RecordingInfo recordingInfo = RecordingInfo.getRecordingInfo(context);
        LibLog.log(TAG, "Recording: " + recordingInfo.width + "x" + recordingInfo.height + "@" + recordingInfo.density);

        recorder = new MediaRecorder();
        // MediaRecorder requires the source before the output format, and the format before the
        // encoder and size settings, all before prepare.
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoFrameRate(30);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(recordingInfo.width, recordingInfo.height);
        // setVideoEncodingBitRate takes bits per second, so a configured 4000 becomes 4,000,000.
        recorder.setVideoEncodingBitRate(bootstrapConfiguration.getVideoBitrate() * 1000);
        screenRecordingFile = Files.getRandomVideoFile();
        recorder.setOutputFile(screenRecordingFile.getAbsolutePath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            LibLog.log(TAG, "Unable to prepare MediaRecorder", e);
            return false;
        }

        projection = DaggerInjector.get().getMediaProjectionManagerWrapper()
                .getMediaProjection(resultCode, data);

        // Releases the prepared recorder before returning false; running stays false.
        if (projection == null) {
            Log.w(TAG, "User denied access to screen capturing");
            recorder.release();
            return false;
        }

        // Posted on the handler; a stop of the projection ends the recording and keeps the file.
        projection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                onProjectionStop();
            }
        }, handler);

        // The surface is taken after prepare and before start, and the virtual display renders
        // into it at the recorded size and density.
        Surface surface = recorder.getSurface();
        display = projection.createVirtualDisplay(displayName, recordingInfo.width,
                recordingInfo.height, recordingInfo.density,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION, surface, null, null);
        recorder.start();

        // Set only after recorder.start succeeds, so isRunning reflects a live recording.
        setRunning(true);
        startRecordingTimeout();
        LibLog.log(TAG, "Screen recording started.");

        return true;
    }

    /**
     * Used to stop the video recording when time limit has been surpassed
     */
    public Runnable stopRecordingRunnable = new Runnable() {
        @Override
        public void run() {
            // Builds the same finish Intent as onProjectionStop, so a timed-out recording is kept
            // and the toast shown.
            Intent stopIntent = new Intent(VideoNotification.FINISH_ACTION);
            stopIntent.putExtra(EXTRA_SHOW_NOTIFICATION, true);
            stopRecording(stopIntent);
        }
    };

    /**
     * Used to stop the recording at the 60 second mark
     */
    public void startRecordingTimeout(){
        // Before starting the timeout, we stop any other runnables
        stopRecordingTimeout();
        // Stop the recording after 1 minute
        handler.postDelayed(stopRecordingRunnable, RECORDING_TIMEOUT);
    }

    public void stopRecording(Intent intent) {
        LibLog.log(TAG, "Stopping screen recording...");
        if (!isRunning()) {
            return;
        }
        // Cleared first so re-entry, such as the projection callback triggered by projection.stop
        // below, returns at the guard.
        setRunning(false);

        stopRecordingTimeout();

        showStopToastIfNeeded(intent);

        // The four cleanup calls share one try, so a failure logs and skips the calls after it,
        // and the method then continues.
        try {
            projection.stop();
            recorder.stop();
            recorder.release();
            display.release();
        } catch(Exception e) {
            Log.e(TAG, "Error while cleaning up recorder", e);
        }

        // close any open system dialogs
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        PluginInjector.get().getManager().onScreenRecordingStopped();

        AbstractAttachmentModel currentModel = DaggerInjector.get().getAttachmentModel();

        // An action other than cancel or finish neither deletes nor attaches the file, but an
        // activity below is still opened.
        if (VideoNotification.CANCEL_ACTION.equals(intent.getAction())) {
            // file should be deleted
            screenRecordingFile.delete();
            toaster.show(R.string.applause_video_recording_cancelled);
        } else if (VideoNotification.FINISH_ACTION.equals(intent.getAction())) {
            // file should be used
            ImageAttachmentModel attachmentModel = new ImageAttachmentModel();
            // The video path is stored through setScreenshotPath on an image attachment model.
            attachmentModel.setScreenshotPath(screenRecordingFile.getAbsolutePath());
            currentModel.addAttachment(attachmentModel);
        }

        // BUG models go to the problem screen; every other type goes to feedback.
        if (currentModel.getModelType() == BaseModel.Type.BUG) {
            activityController.startProblemActivity(context);
        } else {
            activityController.startFeedbackActivity(context);
        }

        LibLog.log(TAG, "Screen recording stopped.");
    }

    public long getWhen() {
        return when;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Removes any pending timeout; startRecordingTimeout calls this first so at most one is
     * queued.
     */
    public void stopRecordingTimeout(){
        handler.removeCallbacks(stopRecordingRunnable);
    }
}
