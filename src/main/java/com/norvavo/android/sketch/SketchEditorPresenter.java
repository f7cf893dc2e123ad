/*
 * Runs the drawing editor inside ScreenshotEditorActivity. create sets the layout, shows the tools
 * row with HIGHLIGHT selected, and loads the screenshot and any earlier overlay in the background.
 * Tool changes go through toolSelected, which the layout turns into a new stroke layer, and the
 * selected tool survives a state save by its name. On back, saveOverlay composes the earlier
 * overlay and the new strokes into one bitmap of the screenshot's size, writes it to a file and
 * points the attachment at it. backPressed then returns that attachment as the activity's result.
 */
package com.norvavo.android.sketch;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MenuItem;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.util.Files;
import com.norvavo.android.util.bitmap.BitmapUtils;

import java.io.File;

/**
 * Presenter that lets the user draw over a screenshot. The drawing is kept as an overlay image of
 * the screenshot's size, which is merged onto the screenshot when the report is sent.
 */
public class SketchEditorPresenter implements SketchPresenter {

    /**
     * Bundle key for the selected tool.
     */
    static final String BUNDLE_TOOL = "tool";

    /**
     * The tools offered, in the order of the tools row.
     */
    static final SketchTool[] TOOLS = {SketchTool.HIGHLIGHT, SketchTool.ARROW, SketchTool.CIRCLE, SketchTool.LABEL};

    /**
     * Set in create and read by toggleActionBar, so every other method needs create to have run
     * first.
     */
    Activity activity;
    ImageAttachmentModel attachment;
    /**
     * Built in create only after the content view is set, because its constructor looks up views
     * in the activity.
     */
    SketchEditorLayout layout;
    SketchTool selectedTool = SketchTool.HIGHLIGHT;

    @Override
    public void create(ScreenshotEditorActivity editorActivity, ImageAttachmentModel attachment) {
        this.activity = editorActivity;
        this.attachment = attachment;
        editorActivity.setContentView(R.layout.applause_screenshot_editor);
        layout = new SketchEditorLayout(editorActivity, this);
        layout.toolsRow.initTools(TOOLS);
        // Applies the default tool through the layout, which also adds the first empty layer to
        // draw on.
        toolSelected(selectedTool);

        // An overlay from an earlier edit is loaded over the screenshot, so new strokes add to it.
        File overlayFile = attachment.hasOverlay() ? new File(attachment.getOverlayPath()) : null;
        new BitmapLoadTask(attachment.getScreenshotFile(), layout.sourceView, overlayFile, layout.overlayView)
                .execute();
    }

    public void toolSelected(SketchTool tool) {
        selectedTool = tool;
        layout.setCurrentTool(tool);
    }

    public SketchTool getSelectedTool() {
        return selectedTool;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(BUNDLE_TOOL, selectedTool.name());
    }

    @Override
    public void restoreInstanceState(Bundle savedState) {
        String tool = savedState.getString(BUNDLE_TOOL);
        if (tool != null) {
            // valueOf throws on a name that is not a SketchTool constant, so the enum names are
            // part of the saved state.
            toolSelected(SketchTool.valueOf(tool));
        }
    }

    @Override
    public boolean optionItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.applause_editor_undo) {
            layout.undo();
            return true;
        }
        return false;
    }

    /**
     * Saves the drawing, if there is one, and hands the attachment with its overlay back.
     */
    @Override
    public void backPressed(ScreenshotEditorActivity activity, ImageAttachmentModel attachment) {
        // With nothing drawn, no result is set and any earlier overlay stays as it was.
        if (!layout.hasDrawing()) {
            return;
        }
        // A failed save also leaves the result unset, so the caller sees no change.
        if (saveOverlay(attachment)) {
            Intent data = new Intent(ScreenshotEditorActivity.ACTION_SAVE_OVERLAY);
            data.putExtra(ScreenshotEditorActivity.EXTRA_ATTACHMENT, attachment);
            activity.setResult(Activity.RESULT_OK, data);
        }
    }

    /**
     * Draws the earlier overlay and the new drawing into one image of the screenshot's size. The
     * drawing is mapped back from screen to image coordinates through the screenshot view's matrix.
     */
    public boolean saveOverlay(ImageAttachmentModel attachment) {
        File screenshotFile = attachment.getScreenshotFile();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Reads only the screenshot's size; the pixels are not decoded here.
        BitmapFactory.decodeFile(screenshotFile.getAbsolutePath(), bounds);
        // An unreadable screenshot leaves a width or height of -1 or 0, and the save gives up.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }

        // ARGB_8888 keeps transparency, so the undrawn parts leave the screenshot visible once the
        // overlay is merged.
        Bitmap overlay = Bitmap.createBitmap(bounds.outWidth, bounds.outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        BitmapUtils bitmapUtils = DaggerInjector.get().getBitmapUtils();
        if (attachment.hasOverlay()) {
            // The earlier overlay is drawn at 0,0 without scaling, since it was also written at
            // the screenshot's size.
            Bitmap previous = bitmapUtils.decode(new File(attachment.getOverlayPath()));
            if (previous != null) {
                canvas.drawBitmap(previous, 0f, 0f, null);
            }
        }
        Matrix toImage = new Matrix();
        // The view's matrix maps image pixels to the screen, and its inverse maps screen strokes
        // back. Example: an image shown at half size with a 10 px left offset puts a stroke at
        // screen x 60 at image x (60 - 10) / 0.5 = 100.
        layout.sourceView.getImageMatrix().invert(toImage);
        // The matrix is applied only after the earlier overlay is drawn, so that overlay stays in
        // image coordinates and only the new strokes are transformed.
        canvas.concat(toImage);
        layout.drawSketch(canvas);

        File overlayFile = Files.createOverlayFile(screenshotFile.getAbsolutePath());
        if (!bitmapUtils.writeBitmap(overlay, overlayFile)) {
            return false;
        }
        // The attachment points at the new file only after the write succeeds, so a failed write
        // keeps its earlier overlay path.
        attachment.setOverlayPath(overlayFile.getAbsolutePath());
        return true;
    }

    @Override
    public void toggleActionBar() {
        // getActionBar is null when the activity has no action bar, and the tap then does nothing.
        ActionBar actionBar = activity.getActionBar();
        if (actionBar == null) {
            return;
        }
        if (actionBar.isShowing()) {
            actionBar.hide();
        } else {
            actionBar.show();
        }
    }
}
