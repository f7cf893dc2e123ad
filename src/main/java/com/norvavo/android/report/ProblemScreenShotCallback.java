/*
 * When a screenshot is captured, adds it as an image attachment to the bug report model and opens
 * the problem screen.
 */
package com.norvavo.android.report;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.ui.ProblemActivity;

public class ProblemScreenShotCallback implements ScreenShotCallback {
    @Override
    public void screenShotTaken(String fileUri) {
        AbstractAttachmentModel attachmentModel = DaggerInjector.get().getBug();
        ImageAttachmentModel image = new ImageAttachmentModel();
        image.setScreenshotPath(fileUri);
        // The attachment is added before the activity is started, so the model already holds it
        // when the screen opens.
        attachmentModel.addAttachment(image);
        ProblemActivity.start(DaggerInjector.get().getContext());

    }
}
