package com.norvavo.android.sketch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norvavo.android.R;

/**
 * The views of the screenshot editor: the screenshot, its earlier overlay, the drawing surface
 * with one layer per stroke, and the tools row.
 */
public class SketchEditorLayout {

    final Activity activity;
    final SketchEditorPresenter presenter;

    public ImageView sourceView;
    public ImageView overlayView;
    public GestureFrameLayout canvasView;
    public SketchEditorToolsRowLayout toolsRow;

    SketchTool currentTool = SketchTool.HIGHLIGHT;

    public SketchEditorLayout(Activity activity, SketchEditorPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        sourceView = (ImageView) activity.findViewById(R.id.applause_screenshot_source);
        overlayView = (ImageView) activity.findViewById(R.id.applause_screenshot_overlay);
        canvasView = (GestureFrameLayout) activity.findViewById(R.id.applause_sketch_canvas);
        toolsRow = (SketchEditorToolsRowLayout) activity.findViewById(R.id.applause_sketch_tools_row);
        canvasView.setEditorLayout(this);
        toolsRow.setPresenter(presenter);
    }

    public void setCurrentTool(SketchTool tool) {
        currentTool = tool;
        toolsRow.updateView(tool);
        createCurrentToolLayer();
    }

    public void onSingleTapUp() {
        presenter.toggleActionBar();
    }

    /**
     * Puts a fresh layer of the current tool on top, which takes the next stroke. A label that was
     * just placed gets the keyboard first.
     */
    public void createCurrentToolLayer() {
        View top = canvasView.getChildAt(canvasView.getChildCount() - 1);
        if (top instanceof TextToolView && ((TextToolView) top).wasActionDown) {
            top.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(top, InputMethodManager.SHOW_IMPLICIT);
        }

        View layer;
        FrameLayout.LayoutParams params;
        switch (currentTool) {
            case ARROW:
                layer = new ArrowToolView(activity);
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            case CIRCLE:
                layer = new OvalToolView(activity);
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            case LABEL:
                // A label is only as big as its text and is moved by its margins.
                layer = new TextToolView(activity);
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case HIGHLIGHT:
            default:
                layer = new HighlightToolView(activity);
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                break;
        }
        canvasView.addView(layer, params);
    }

    public void undo() {
        canvasView.undo();
    }

    /**
     * True when any layer holds something.
     */
    public boolean hasDrawing() {
        for (int i = 0; i < canvasView.getChildCount(); i++) {
            View child = canvasView.getChildAt(i);
            if (child instanceof SketchElement && !((SketchElement) child).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Draws every layer; the caller's canvas maps screen to image coordinates. A label loses its
     * cursor first, so the cursor is not drawn.
     */
    public void drawSketch(Canvas canvas) {
        canvasView.clearFocus();
        for (int i = 0; i < canvasView.getChildCount(); i++) {
            View child = canvasView.getChildAt(i);
            if (child instanceof SketchElement && !((SketchElement) child).isEmpty()) {
                int save = canvas.save();
                canvas.translate(child.getLeft(), child.getTop());
                child.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
    }
}
