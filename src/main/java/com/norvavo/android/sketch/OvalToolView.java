/*
 * An oval sketch layer. Touches record a start corner and a moving end corner, and onDraw strokes
 * the oval inscribed in the box they span.
 */
package com.norvavo.android.sketch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.norvavo.android.R;

public class OvalToolView extends SketchElementView {
    Paint paint = new Paint();
    RectF rectF = new RectF();

    float startX;
    float startY;
    float endX;
    float endY;

    public OvalToolView(Context context) {
        super(context);

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.applause_sketch_rect_stroke_width));
    }

    @Override
    public void actionDown(float x, float y) {
        startX = x;
        startY = y;

        endX = x;
        endY = y;
    }

    @Override
    public void actionMove(float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    public void actionUp(float x, float y) {
        endX = x;
        endY = y;
    }

    public void drawRect(Canvas canvas, float startX, float startY, float endX, float endY) {
        // Min and max normalise the corners, so dragging in any direction gives a valid box. For
        // example, a drag from (100,50) to (40,80) gives left 40, top 50, right 100, bottom 80.
        float left = Math.min(startX, endX);
        float right = Math.max(startX, endX);

        float top = Math.min(startY, endY);
        float bottom = Math.max(startY, endY);

        // rectF is reused on every draw, so onDraw allocates nothing.
        rectF.left = left;
        rectF.top = top;
        rectF.right = right;
        rectF.bottom = bottom;

        canvas.drawOval(rectF, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawRect(canvas, startX, startY, endX, endY);
    }

    @Override
    public boolean isEmpty() {
        // The layer is empty only when the end equals the start on both axes, as after a tap
        // without movement. A drag along one axis only still counts as an edit.
        return (startX - endX == 0) && (startY - endY == 0);
    }
}
