package com.norvavo.android.sketch;

/**
 * An interface to handle activities of the attachment view. The interface should be implemented on
 * the Activity that renders a particular attachment.
 */
public interface AttachmentOps {

    /**
     * Called when the user confirms deletion in DeleteScreenshotDialog.
     */
    void deleteAttachment();
}
