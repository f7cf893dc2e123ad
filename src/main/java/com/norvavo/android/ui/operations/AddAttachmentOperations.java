package com.norvavo.android.ui.operations;

import android.content.Intent;

/**
 * Ways a report screen can get a new attachment, and the handling of the results they come back
 * with.
 */
public interface AddAttachmentOperations {

    /**
     * Offers the attachment types the device supports, or goes straight to a screenshot.
     */
    void onAddButtonClicked();

    void takeScreenshot();

    void takePhoto();

    void takeVideo();

    void addImageFromGallery();

    void addVideoFromGallery();

    /**
     * Takes the activity result of any request the operations above started.
     */
    void processResult(int requestCode, int resultCode, Intent data);
}
