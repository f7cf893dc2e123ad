/*
 * Starts attachment capture for the report screen and handles what comes back. Each start method
 * launches an outside activity with its own request code. processResult matches that code to one
 * of four handlers: gallery URIs go to importers on the image executor, the camera import manager
 * processes its current file, a screen recording session is started, or editor results delete or
 * update an attachment in the report's model. Taking a screenshot and successfully starting a
 * recording both finish the activity.
 */
package com.norvavo.android.ui.operations;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.norvavo.android.R;
import com.norvavo.android.dialog.AttachmentTypeChooserDialog;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.report.GalleryImporter;
import com.norvavo.android.report.VideoImporter;
import com.norvavo.android.report.video.RecordingSession;
import com.norvavo.android.ui.ReportActivity;
import com.norvavo.android.ui.controller.ActivityController;
import com.norvavo.android.ui.controller.DialogController;

import java.util.concurrent.Executor;

public class AddAttachmentOperationsImpl implements AddAttachmentOperations {

    /**
     * Throws ClassCastException unless the activity is a ReportActivity, which processResult and
     * getFragmentManager rely on.
     */
    public AddAttachmentOperationsImpl(Activity activity) {
        this.activity = (ReportActivity) activity;
    }

    public DialogController dialogController = new DialogController();
    public ActivityController activityController = new ActivityController();

    public void onAddButtonClicked() {
        // With several attachment types the user picks one in a dialog; otherwise it goes straight
        // to the screenshot path.
        if (DaggerInjector.get().getAttachmentTypeProvider().hasMultipleAttachmentSupport()) {
            showTypeChooserDialog();

        } else {
            takeScreenshot();
        }
    }

    public void showTypeChooserDialog() {
        dialogController.show(new AttachmentTypeChooserDialog(), getFragmentManager());
    }

    public void takePhoto() {
        Intent takePictureIntent = new Intent();
        takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        // The camera writes to the URI the camera import manager holds as current, and that same
        // manager processes its current file when the result arrives.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                DaggerInjector.get().getCameraImportManager().getCurrentUri());

        // If no installed app handles image capture, nothing starts and no result will arrive.
        if (takePictureIntent.resolveActivity(DaggerInjector.get().getPackageManager()) != null) {
            activityController.startActivityForResult(getActivity(), takePictureIntent,
                    8268);
        }
    }

    public void takeScreenshot() {
        // Only shows a toast and finishes the activity; no image is captured in this method.
        Toast.makeText(getActivity(), R.string.applause_shake_for_next_screenshot,
                Toast.LENGTH_LONG).show();

        getActivity().finish();
    }

    public void takeVideo() {
        // Launches the system screen capture consent screen, whose result code and data the
        // recording session needs in processResult.
        Intent captureIntent =
                DaggerInjector.get().getMediaProjectionManagerWrapper().createScreenCaptureIntent();

        activityController.startActivityForResult(getActivity(), captureIntent,
                16536);
    }

    public void addImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooser = Intent.createChooser(intent, "");
        activityController.startActivityForResult(getActivity(), chooser,
                4134);
    }

    public void addVideoFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        Intent chooser = Intent.createChooser(intent, "");
        activityController.startActivityForResult(getActivity(), chooser,
                2134);
    }

    public void processResult(int requestCode, int resultCode, Intent data) {
        // Gallery, video gallery and camera results count only with RESULT_OK; a cancelled pick
        // leaves the model unchanged.
        if (requestCode == 4134 && resultCode == Activity.RESULT_OK) {
            processAddFromGallery(data);
        } else if (requestCode == 2134
                && resultCode == Activity.RESULT_OK) {
            processAddFromVideoGallery(data);
        } else if (requestCode == 8268 && resultCode == Activity.RESULT_OK) {
            processAddFromCamera();

        } else if (requestCode == 16536) {
            RecordingSession recordingSession = DaggerInjector.get().getRecordingSession();
            recordingSession.setResultCodeAndData(resultCode, data);
            boolean started = recordingSession.startRecording();
            // On success the activity finishes; on failure it stays open and shows an error toast.
            if (started) {
                Toast.makeText(getActivity(),
                        R.string.applause_video_recording_has_started,
                        Toast.LENGTH_SHORT).show();
                getActivity().finish();
            } else {
                Toast.makeText(getActivity(),
                        R.string.applause_video_recording_failed_to_start,
                        Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 33072 && data != null) {
            String action = data.getAction();
            ImageAttachmentModel imageAttachmentModel = data.getParcelableExtra("ADD_ATTACHMENT_OPERATION/EXTRA_ATTACHMENT");

            AbstractAttachmentModel attachmentModel = activity.getModel();
            if ("ADD_ATTACHMENT_OPERATION/ACTION_DELETE_ATTACHMENT".equals(action)) {
                attachmentModel.removeAttachment(imageAttachmentModel);
            } else if ("ADD_ATTACHMENT_OPERATION/ACTION_SAVE_OVERLAY".equals(action)) {
                attachmentModel.updateAttachment(imageAttachmentModel);
            }
        }
    }

    public void processAddFromGallery(Intent intent) {
        // Hands the picked content URI to an importer and runs it on the image executor instead of
        // inside this method.
        Uri imageUri = intent.getData();

        GalleryImporter galleryImporter = new GalleryImporter(imageUri);
        Executor imageExecutor = DaggerInjector.get().getImageExecutor();
        imageExecutor.execute(galleryImporter);
    }

    public void processAddFromVideoGallery(Intent intent) {
        // Same as the image path, but uses VideoImporter on the same image executor.
        Uri imageUri = intent.getData();

        VideoImporter galleryImporter = new VideoImporter(imageUri);
        Executor imageExecutor = DaggerInjector.get().getImageExecutor();
        imageExecutor.execute(galleryImporter);
    }

    public void processAddFromCamera() {
        DaggerInjector.get().getCameraImportManager().processCurrentFile();
    }

    /**
     * Set once in the constructor; processResult reads the attachment model from it.
     */
    private ReportActivity activity;

    public Activity getActivity() {
        return activity;
    }

    public FragmentManager getFragmentManager() {
        return activity.getFragmentManager();
    }
}
