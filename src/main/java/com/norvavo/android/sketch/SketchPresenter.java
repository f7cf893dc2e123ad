/*
 * Contract through which a screenshot editor activity drives its content. create sets up the views
 * for an attachment. Resume, pause, state save and restore, menu, back and action-bar events are
 * then forwarded.
 */
package com.norvavo.android.sketch;

import android.os.Bundle;
import android.view.MenuItem;

import com.norvavo.android.model.ImageAttachmentModel;

public interface SketchPresenter {
    public void create(ScreenshotEditorActivity editorActivity,
            ImageAttachmentModel attachment);

    public void resume();

    public void pause();

    public void saveInstanceState(Bundle outState);

    public void restoreInstanceState(Bundle savedState);
    
    public boolean optionItemSelected(MenuItem item);
    
    public void backPressed(ScreenshotEditorActivity activity, ImageAttachmentModel attachment);

    public void toggleActionBar();
}
