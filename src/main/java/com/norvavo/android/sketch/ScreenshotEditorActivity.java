/*
 * Hosts the editing of one attachment. onCreate picks a presenter by attachment type, and the
 * activity then forwards each lifecycle call, menu choice and back press to it. The activity ends
 * with a result intent whose action tells the caller what happened. ACTION_DELETE_ATTACHMENT comes
 * from deleteAttachment, and ACTION_SAVE_OVERLAY is set by the drawing presenter before back
 * completes. Both carry the attachment under EXTRA_ATTACHMENT.
 */
package com.norvavo.android.sketch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.MediaController;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.ImageAttachmentModel;

/**
 * Shows one attachment of a report: a screenshot to draw on, or a recording to play. What the user
 * does comes back to the report screen as this activity's result.
 */
public class ScreenshotEditorActivity extends Activity implements AttachmentOps {

    /**
     * The keys AddAttachmentOperationsImpl.processResult reads the result with.
     */
    public static final String EXTRA_ATTACHMENT = "ADD_ATTACHMENT_OPERATION/EXTRA_ATTACHMENT";
    /**
     * These are used as the action of the result intent, so the caller tells a delete from a saved
     * overlay without any extra field.
     */
    public static final String ACTION_DELETE_ATTACHMENT = "ADD_ATTACHMENT_OPERATION/ACTION_DELETE_ATTACHMENT";
    public static final String ACTION_SAVE_OVERLAY = "ADD_ATTACHMENT_OPERATION/ACTION_SAVE_OVERLAY";

    /**
     * onCreate reads this from the start intent and calls getType on it with no null check, so the
     * intent must carry it, as getStartIntent ensures.
     */
    ImageAttachmentModel attachment;
    /**
     * Chosen once in onCreate, then it receives every forwarded lifecycle, menu and back call.
     */
    SketchPresenter presenter;

    public static Intent getStartIntent(Context context, ImageAttachmentModel attachment) {
        Intent intent = new Intent(context, ScreenshotEditorActivity.class);
        intent.putExtra(EXTRA_ATTACHMENT, attachment);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a ready injector there is nothing to edit with, so the screen closes.
        if (!DaggerInjector.isReady()) {
            finish();
            return;
        }
        DaggerInjector.get().inject(this);

        attachment = getIntent().getParcelableExtra(EXTRA_ATTACHMENT);
        // Any type other than VIDEO, images included, opens the drawing editor.
        if (attachment.getType() == ImageAttachmentModel.Type.VIDEO) {
            presenter = new SketchVideoPresenter();
        } else {
            presenter = new SketchEditorPresenter();
        }
        presenter.create(this, attachment);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        // The presenter pauses before the framework's own pause work, the reverse of the order in
        // onResume.
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the presenter add its own state to the bundle the framework saves, such as the
        // drawing editor's selected tool.
        presenter.saveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenter.restoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.applause_editor_menu, menu);
        // Only drawings can be undone.
        menu.findItem(R.id.applause_editor_undo).setVisible(presenter instanceof SketchEditorPresenter);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.applause_editor_delete) {
            // Delete is handled here for both presenter kinds and never reaches the presenter;
            // this only shows the delete dialog.
            DeleteScreenshotDialog.newInstance().show(getFragmentManager(), DeleteScreenshotDialog.TAG);
            return true;
        }
        // Other items go to the presenter first. The drawing editor consumes undo, and anything
        // the presenter returns false for falls back to the framework.
        return presenter.optionItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * The presenter sets the result first, so leaving keeps what was drawn.
     */
    @Override
    public void onBackPressed() {
        // If the presenter sets no result, as when the drawing editor has nothing drawn, the
        // activity ends with the default canceled result.
        presenter.backPressed(this, attachment);
        super.onBackPressed();
    }

    @Override
    public void deleteAttachment() {
        // The result carries the same attachment, so it names which one is to be removed.
        Intent data = new Intent(ACTION_DELETE_ATTACHMENT);
        data.putExtra(EXTRA_ATTACHMENT, attachment);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Returns a new controller on each call, bound to this activity.
     */
    public MediaController getMediaControllerWidget() {
        return new MediaController(this);
    }
}
