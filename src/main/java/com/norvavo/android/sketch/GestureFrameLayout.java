/*
 * Holds the sketch editor's tool layers and sends touches to the most recently added tool. A
 * GestureDetector sees each event first, and a single tap goes to the editor layout. Other down,
 * move, up and cancel events drive the current SketchElement. When a stroke ends, and after each
 * undo, the editor layout is asked to create the next tool layer, so setEditorLayout must be
 * called before touches or undo reach this view.
 */
package com.norvavo.android.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GestureFrameLayout extends FrameLayout {
    /**
     * Set only in addView, so it is the last SketchElement added through that method.
     */
    SketchElement currentTool;
    View currentView;
    GestureDetector gestureDetector;

    SketchEditorLayout sketchEditorLayout;

    public GestureFrameLayout(Context context) {
        super(context);
        init();
    }

    public GestureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setEditorLayout(SketchEditorLayout ui) {
        sketchEditorLayout = ui;
    }

    private void init() {
        gestureDetector = new GestureDetector(getContext(), onGestureListener);
    }

    GestureDetector.OnGestureListener onGestureListener = new GestureDetector.OnGestureListener() {
        public boolean onDown(MotionEvent e) {
            // Returning false here makes the detector report ACTION_DOWN as unhandled, so the down
            // event still reaches the tool's actionDown.
            return false;
        }

        public void onShowPress(MotionEvent e) {
        }

        public boolean onSingleTapUp(MotionEvent e) {
            // Returning true makes onTouchEvent consume the tap's ACTION_UP, so the tool's
            // actionUp and createCurrentToolLayer are skipped for that tap.
            sketchEditorLayout.onSingleTapUp();
            return true;
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        public void onLongPress(MotionEvent e) {

        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    // Removes any tool views that contain no edits.
    private void removeEmptyToolViews() {
        // Views are collected first and removed afterwards, because removing inside the index loop
        // would shift later children down and skip some of them.
        List<View> list = new ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            View tool = getChildAt(i);
            if (tool instanceof SketchElement) {
                if (((SketchElement) tool).isEmpty()) {
                    list.add(tool);
                }
            }
        }

        for (View view : list) {
            removeView(view);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // A child that is a SketchElement becomes the tool that receives touches from now on;
        // other views are added without changing the current tool.
        super.addView(child, params);

        if (child instanceof SketchElement) {
            currentTool = (SketchElement) child;
            currentView = child;
        }
    }

    public boolean onTouchEvent(MotionEvent event) {

        // Events the detector consumes, such as a single tap's up event, never reach the tool.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        if (currentTool != null) {
            float x = event.getX();
            float y = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    currentTool.actionDown(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    currentTool.actionMove(x, y);
                    // Only a move redraws the tool directly, so the shape follows the finger while
                    // dragging.
                    currentTool.invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                // A cancelled gesture is finished like a normal lift, so its partial edit stays
                // and a new layer is created.
                case MotionEvent.ACTION_CANCEL:
                    currentTool.actionUp(x, y);
                    sketchEditorLayout.createCurrentToolLayer();
                    break;
            }
            return true;
        }
        // The touch is claimed even with no current tool, so the rest of the gesture keeps
        // arriving at this view.
        return true;
    }

    public void undo() {
        removeEmptyToolViews();

        // Empty layers are dropped first so undo removes the last layer with real edits. For
        // example, with children [edited arrow, empty oval], the oval is pruned and the arrow is
        // undone. With no children, getChildAt(-1) returns null and nothing is removed.
        View lastView = getChildAt(getChildCount() - 1);
        if (lastView != null && lastView instanceof SketchElement) {
            removeView(lastView);
        }
        // A fresh layer follows every undo, so the next touch draws on a new tool.
        sketchEditorLayout.createCurrentToolLayer();
        invalidate();
    }
}
