/*
 * Asks the user to confirm deleting an attachment, using the generic dialog layout. The hosting
 * activity must implement AttachmentOps: onAttach casts it and onDetach clears it. The left button
 * only dismisses. The right button asks the activity to delete the attachment, then dismisses
 * through the DialogController.
 */
package com.norvavo.android.sketch;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norvavo.android.R;
import com.norvavo.android.ui.controller.DialogController;

public class DeleteScreenshotDialog extends DialogFragment {

    public static final String TAG = "DeleteScreenshotDialog";

    AttachmentOps attachmentOps;
    DialogController dialogController = new DialogController();

    TextView titleTextView;
    Button negativeButton;
    Button positiveButton;

    public void onAttach (Activity activity) {
        super.onAttach(activity);

        // The cast throws ClassCastException when the activity does not implement AttachmentOps,
        // so the problem shows as soon as the dialog attaches rather than on the delete tap.
        attachmentOps = (AttachmentOps) activity;
    }

    @Override
    public Dialog onCreateDialog (Bundle savedInstance) {
        Dialog dialog = super.onCreateDialog(savedInstance);
        // requestFeature must be called before the window's content is set, so it happens right
        // after the base dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The back button can close the dialog without deleting anything.
        setCancelable(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view into the
        // dialog itself.
        View view = inflater.inflate(R.layout.applause_dialog_generic, container, false);

        // set title view
        titleTextView = (TextView) view.findViewById(R.id.applause_generic_dialog_title);
        titleTextView.setText(R.string.applause_delete_attachment_title);
        titleTextView.setVisibility(View.VISIBLE);

        // negative button
        negativeButton= (Button) view.findViewById(R.id.applause_generic_dialog_left_btn);
        negativeButton.setText(R.string.applause_delete_screenshot_negative);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogController.dismiss(DeleteScreenshotDialog.this);
            }
        });

        // Only the negative button has its text colours replaced here; the positive button keeps
        // the colours the layout gives it.
        ColorStateList dialogButtonTextColor =
                getActivity().getResources().getColorStateList(R.color.applause_dialog_button_text_positive);

        negativeButton.setTextColor(dialogButtonTextColor);

        // positive button
        positiveButton = (Button) view.findViewById(R.id.applause_generic_dialog_right_btn);
        positiveButton.setText(R.string.applause_delete_screenshot_positive);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion runs before dismissal. attachmentOps is non-null only while the
                // fragment is attached, between onAttach and onDetach.
                attachmentOps.deleteAttachment();
                dialogController.dismiss(DeleteScreenshotDialog.this);
            }
        });

        return view;
    }

    public void onDetach() {
        // The activity reference is dropped so the detached fragment no longer points at the
        // activity.
        attachmentOps = null;
        super.onDetach();
    }

    /**
     * No arguments are stored, so nothing needs restoring from a Bundle when the fragment is
     * recreated.
     */
    public static DeleteScreenshotDialog newInstance() {
        return new DeleteScreenshotDialog();
    }
}
