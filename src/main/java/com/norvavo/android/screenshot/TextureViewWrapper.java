/*
 * Draws a bitmap snapshot of a TextureView, taken in setView, at that view's window position,
 * standing in for it during a capture. recycle frees the snapshot when the view is swapped back.
 */
package com.norvavo.android.screenshot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.TextureView;
import android.view.View;

public class TextureViewWrapper extends View {
  private TextureView view;
  private Bitmap viewBitmap;

  /**
   * Skips super.draw, so only the snapshot is drawn, and nothing at all when no view or bitmap is
   * set.
   */
  @SuppressLint("MissingSuperCall")
  @Override
  public void draw(Canvas canvas) {
    if (view != null && viewBitmap != null) {
      int[] locationInWindow = new int[2];
      view.getLocationInWindow(locationInWindow);
      int[] locationOnScreen = new int[2];
      view.getLocationOnScreen(locationOnScreen);
      canvas.drawBitmap(viewBitmap, locationInWindow[0], locationInWindow[1], null);
    }
  }

  public void recycle() {
    if (viewBitmap != null) {
      viewBitmap.recycle();
    }
  }

  public TextureViewWrapper(Context context) {
    super(context);
  }

  public TextureView getView() {
    return view;
  }

  public void setView(TextureView view) {
    this.view = view;
    this.viewBitmap = view.getBitmap();
  }
}
