/*
 * Shows a video attachment in the editor. create inflates the player layout, wires the activity's
 * media controller to the VideoView and points the view at the attachment file. Playback starts on
 * resume, and the play position is saved and restored in milliseconds. create must run before the
 * other lifecycle calls, since they all use videoView.
 */
package com.norvavo.android.sketch;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.MediaController;
import android.widget.VideoView;

import com.norvavo.android.R;
import com.norvavo.android.model.ImageAttachmentModel;

public class SketchVideoPresenter implements SketchPresenter {

    static final String BUNDLE_SEEK = "seek";

    private VideoView videoView;

    @Override
    public void create(ScreenshotEditorActivity activity, ImageAttachmentModel attachment) {
        activity.setTitle(R.string.applause_edit_video);
        activity.setContentView(R.layout.applause_video_player);
        videoView = (VideoView) activity.findViewById(R.id.applause_video_view);
        MediaController mc = activity.getMediaControllerWidget();
        videoView.setMediaController(mc);
        // Anchoring to the video view positions the controller over it.
        mc.setAnchorView(videoView);
        videoView.setVideoURI(Uri.fromFile(attachment.getScreenshotFile()));
    }

    @Override
    public void resume() {
        videoView.start();
    }

    @Override
    public void pause() {
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putInt(BUNDLE_SEEK, videoView.getCurrentPosition());
    }

    @Override
    public void restoreInstanceState(Bundle savedState) {
        // If the bundle lacks the seek key, getInt yields 0 and playback restarts from the
        // beginning.
        videoView.seekTo(savedState.getInt(BUNDLE_SEEK));
    }

    @Override
    public boolean optionItemSelected(MenuItem item) {
        // Every menu item is reported as handled, without any action taken.
        return true;
    }

    @Override
    public void backPressed(ScreenshotEditorActivity activity, ImageAttachmentModel model) {
    }

    @Override
    public void toggleActionBar() {
    }
}
