/*
 * Displays one image or video attachment as a tile that opens it for editing when clicked.
 * setAttachment stores the model and asks the injected loader for a video thumbnail, or for scaled
 * screenshot and overlay images, with every request reporting to loadNotify. The callback routes
 * each bitmap by comparing its ticket with the attachment's paths, hides the loading indicator,
 * and only then wires the click listeners, so the tile ignores clicks until a load finishes.
 * setReportOperations must be called before the first click.
 */
package com.norvavo.android.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.ui.operations.EditAttachmentOperations;
import com.norvavo.android.ui.util.LocalAsyncImageLoader;

public class ScreenshotElementView extends LinearLayout implements View.OnClickListener {

    ImageAttachmentModel attachment;
    ImageView screenshotSmall;
    ImageView screenshotOverlay;
    View screenshotContainer;
    View screenshotLoader;
    ImageView videoPlayButton;
    EditAttachmentOperations operations;

    @Override
    public void onDetachedFromWindow() {
        // Clearing the field means later loadImages calls pass null; loads already requested keep
        // the callback they were given.
        loadNotify = null;
        super.onDetachedFromWindow();
    }

    LocalAsyncImageLoader.LoadNotify loadNotify = new LocalAsyncImageLoader.LoadNotify() {
        @Override
        public void onImageLoaded(Bitmap image, String ticket) {
            // Runs for each finished load, so with both a screenshot and an overlay the indicator
            // hides on the first one.
            screenshotLoader.setVisibility(View.GONE);
            // The screenshot path is checked first and compared directly, so it must be non-null,
            // while the overlay check tolerates a null overlay path; video thumbnails use the
            // screenshot path and land in screenshotSmall.
            if(attachment.getScreenshotPath().equals(ticket)) {
                screenshotSmall.setImageBitmap(image);
            } else if(ticket.equals(attachment.getOverlayPath())) {
                screenshotOverlay.setImageBitmap(image);
            }
            screenshotContainer.setOnClickListener(ScreenshotElementView.this);
            videoPlayButton.setOnClickListener(ScreenshotElementView.this);
            videoPlayButton.setVisibility(attachment.getType() == ImageAttachmentModel.Type.VIDEO ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        screenshotSmall = (ImageView)findViewById(R.id.applause_screenshot_small);
        screenshotOverlay = (ImageView)findViewById(R.id.applause_screenshot_overlay);
        screenshotContainer = findViewById(R.id.applause_screenshot_container);
        screenshotLoader = findViewById(R.id.applause_screenshot_loader);
        videoPlayButton = (ImageView)findViewById(R.id.applause_video_play_button);
        videoPlayButton.setImageLevel(1000);
    }


    public ScreenshotElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void loadImages() {
        LocalAsyncImageLoader loader = DaggerInjector.get().getLocalAsyncImageLoader();
        if(attachment.getType() == ImageAttachmentModel.Type.VIDEO) {
            loader.loadThumbnail(attachment.getScreenshotPath(), loadNotify);
        } else {
            if(screenshotSmall != null) {
                loader.loadScaled(attachment.getScreenshotPath(), loadNotify);
            }
            if(screenshotOverlay != null) {
                loader.loadScaled(attachment.getOverlayPath(), loadNotify);
            }
        }
    }

    public void setAttachment(ImageAttachmentModel attachment) {
        this.attachment = attachment;
        loadImages();
    }

    @Override
    public void onClick(View view) {
        operations.edit(attachment);
    }

    public void setReportOperations(EditAttachmentOperations operations) {
        this.operations = operations;
    }
}
