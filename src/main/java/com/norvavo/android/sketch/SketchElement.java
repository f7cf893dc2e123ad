package com.norvavo.android.sketch;

/**
 * Contract for a sketch element built from down, move and up touch coordinates.
 */
public interface SketchElement {
    public void actionDown(float x, float y);
    public void actionMove(float x, float y);
    public void actionUp(float x, float y);

    public void invalidate();
    
    public boolean isEmpty();
}
