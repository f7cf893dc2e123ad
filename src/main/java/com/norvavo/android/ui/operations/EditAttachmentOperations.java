/*
 * Opens the screenshot editor for an image attachment and expects a result under
 * EDIT_IMAGE_REQUEST_CODE. AddAttachmentOperationsImpl.processResult checks the same code to
 * remove or update the attachment.
 */
package com.norvavo.android.ui.operations;

import android.app.Activity;
import android.content.Intent;

import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.sketch.ScreenshotEditorActivity;
import com.norvavo.android.ui.controller.ActivityController;

public class EditAttachmentOperations {
    
    private static final int EDIT_IMAGE_REQUEST_CODE = 33072;
    
    private ActivityController activityController = new ActivityController();
    
    private Activity activity;
    
    public EditAttachmentOperations(Activity activity) {
        this.activity = activity;
    }
    
    /**
     * The result returns to the activity given in the constructor.
     */
    public void edit(ImageAttachmentModel imageAttachmentModel) {
        Intent intent = ScreenshotEditorActivity
                .getStartIntent(activity, imageAttachmentModel);
        activityController.startActivityForResult(activity, intent, EDIT_IMAGE_REQUEST_CODE);
    }
}
