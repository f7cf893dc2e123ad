/*
 * A DialogFragment that lets the user choose how to add an attachment: screenshot, photo from the
 * camera, image or video from the gallery, or a new video. A button appears only if
 * AttachmentTypeProvider supports its type. Clicks go to onClick, which first dismisses the dialog
 * and then calls the matching AddAttachmentOperations method. The operations object is built in
 * onAttach from the hosting activity, so it exists before any click can arrive.
 */
package com.norvavo.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.norvavo.android.R;
import com.norvavo.android.hardware.AttachmentTypeProvider;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.report.AttachmentType;
import com.norvavo.android.ui.controller.DialogController;
import com.norvavo.android.ui.operations.AddAttachmentOperations;
import com.norvavo.android.ui.operations.AddAttachmentOperationsImpl;

public class AttachmentTypeChooserDialog extends DialogFragment implements View.OnClickListener {

    Button imageImportButton;
    Button videoImportButton;
    Button cameraButton;
    Button videoButton;
    Button negativeButton;
    Button screenshotButton;

    /**
     * The controller does the dismissing and sets whether the fragment can be cancelled.
     */
    DialogController dialogController = new DialogController();
    AddAttachmentOperations operations;

    /**
     * operations is tied to the attached activity and is rebuilt on each attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        operations = new AddAttachmentOperationsImpl(activity);
    }

    /**
     * The dialog is dismissed before the chosen operation starts, whatever was tapped. The
     * negative button does nothing more, and an unknown id also only dismisses.
     */
    @Override
    public void onClick(View v) {
        dialogController.dismiss(this);

        if (v.getId() == R.id.applause_generic_dialog_negative_btn) {
            // Do Nothing
        } else if (v.getId() == R.id.applause_report_add_screenshot) {
            operations.takeScreenshot();
        } else if (v.getId() == R.id.applause_report_add_from_camera) {
            operations.takePhoto();
        } else if (v.getId() == R.id.applause_report_add_from_gallery) {
            operations.addImageFromGallery();
        } else if (v.getId() == R.id.applause_report_add_video_from_gallery) {
            operations.addVideoFromGallery();
        } else if (v.getId() == R.id.applause_report_take_video) {
            operations.takeVideo();
        }
    }

    /**
     * requestFeature must run before the dialog gets content, which is why it is done here, right
     * after creation and before onCreateView's view is set. Removing the title and making the
     * window background transparent leaves only the inflated layout visible.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AttachmentTypeProvider attachmentTypeProvider = DaggerInjector.get().getAttachmentTypeProvider();
        View dialogView = inflater.inflate(R.layout.applause_dialog_type_chooser, container, false);

        screenshotButton = (Button) dialogView.findViewById(R.id.applause_report_add_screenshot);
        screenshotButton.setOnClickListener(this);
        screenshotButton.setVisibility(attachmentTypeProvider.isSupported(AttachmentType.SCREENSHOT) ? View.VISIBLE : View.GONE);

        imageImportButton = (Button) dialogView.findViewById(R.id.applause_report_add_from_gallery);
        imageImportButton.setOnClickListener(this);
        imageImportButton.setVisibility(attachmentTypeProvider.isSupported(AttachmentType.GALLERY_IMAGE) ? View.VISIBLE : View.GONE);

        videoImportButton = (Button) dialogView.findViewById(R.id.applause_report_add_video_from_gallery);
        videoImportButton.setOnClickListener(this);
        videoImportButton.setVisibility(attachmentTypeProvider.isSupported(AttachmentType.GALLERY_VIDEO) ? View.VISIBLE : View.GONE);

        cameraButton = (Button) dialogView.findViewById(R.id.applause_report_add_from_camera);
        cameraButton.setOnClickListener(this);
        cameraButton.setVisibility(attachmentTypeProvider.isSupported(AttachmentType.CAMERA) ? View.VISIBLE : View.GONE);

        videoButton = (Button) dialogView.findViewById(R.id.applause_report_take_video);
        videoButton.setOnClickListener(this);
        videoButton.setVisibility(attachmentTypeProvider.isSupported(AttachmentType.VIDEO) ? View.VISIBLE : View.GONE);

        // The negative button is shown no matter which types are supported, so the dialog can
        // always be closed.
        negativeButton = (Button) dialogView.findViewById(R.id.applause_generic_dialog_negative_btn);
        negativeButton.setOnClickListener(this);

        // Cancelling is allowed, so back or an outside tap closes the dialog without picking an
        // option.
        dialogController.setCancelable(this, true);

        return dialogView;
    }
}
