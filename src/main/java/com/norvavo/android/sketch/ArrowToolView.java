package com.norvavo.android.sketch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.norvavo.android.R;

public class ArrowToolView extends SketchElementView {
    Paint arrowPaint = new Paint();

    float startX;
    float startY;
    float endX;
    float endY;

    /**
     * Degrees; it is added to the line's own angle when the head lines are rotated.
     */
    int arrowHeadAngle = 45; // 45 degrees from the line drawn by the user.
    float arrowHeadLength;

    // These are populated with the angled lines of the arrow head.
    // They are set to a point and rotated to form those lines.

    Matrix rotateMat = new Matrix();
    float[] arrowPoints1 = new float[4];
    float[] arrowPoints2 = new float[4];

    public ArrowToolView(Context context) {
        super(context);

        arrowPaint.setAntiAlias(true);
        arrowPaint.setDither(true);
        arrowPaint.setColor(Color.GREEN);
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStrokeJoin(Paint.Join.ROUND);
        arrowPaint.setStrokeCap(Paint.Cap.ROUND);
        arrowPaint.setStrokeWidth(getResources().getDimension(R.dimen.applause_sketch_arrow_stroke_width));

        arrowHeadLength = getResources().getDimension(R.dimen.applause_sketch_arrow_head_width);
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

    public void fillArrow(Canvas canvas, float startX, float startY, float endX, float endY) {

        // Set the arrow head lines' origin to be the tip of the arrow.
        arrowPoints1[0] = endX - arrowHeadLength;
        arrowPoints1[1] = endY;
        arrowPoints1[2] = endX;
        arrowPoints1[3] = endY;

        arrowPoints2[0] = endX;
        arrowPoints2[1] = endY;
        arrowPoints2[2] = endX;
        arrowPoints2[3] = endY + arrowHeadLength;

        // Rotate the arrow head lines to match the user's drawing.
        // Arrow head lines come to a point around the target x,y.
        rotateMat.reset();
        // atan2 gives the line direction in radians; converted to degrees and offset by 45 so the
        // two head lines spread evenly about the shaft.
        double angle = Math.toDegrees(Math.atan2(endY - startY, endX - startX)) + arrowHeadAngle;
        // Rotating about the tip keeps the tip in place while the head lines turn.
        rotateMat.setRotate((float) angle, endX, endY);

        rotateMat.mapPoints(arrowPoints1);
        rotateMat.mapPoints(arrowPoints2);

        canvas.drawLine(arrowPoints1[0], arrowPoints1[1], arrowPoints1[2], arrowPoints1[3], arrowPaint);
        canvas.drawLine(arrowPoints2[0], arrowPoints2[1], arrowPoints2[2], arrowPoints2[3], arrowPaint);

        canvas.drawLine(startX, startY, endX, endY, arrowPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        fillArrow(canvas, startX, startY, endX, endY);
    }

    @Override
    public boolean isEmpty() {
        // A tap with no drag leaves start equal to end, so the arrow counts as empty.
        return (startX - endX == 0) && (startY - endY == 0);
    }
}
