/*
 * When a screenshot is captured, adds it as an image attachment to the feedback report model and
 * opens the feedback screen.
 */
package com.norvavo.android.report;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.ui.FeedbackActivity;

public class FeedbackScreenShotCallback implements ScreenShotCallback {
    @Override
    public void screenShotTaken(String fileUri) {
        AbstractAttachmentModel attachmentModel = DaggerInjector.get().getFeedback();
        ImageAttachmentModel image = new ImageAttachmentModel();
        image.setScreenshotPath(fileUri);
        // The attachment goes into the model before the activity is started, so it is already
        // there when the screen opens.
        attachmentModel.addAttachment(image);
        FeedbackActivity.start(DaggerInjector.get().getContext());
    }
}
