/*
 * Renders a stack of views into one ARGB bitmap, placing each view by its window gravity, then
 * queues the bitmap for compression into the given file on the image executor. The returned
 * Screenshot carries the size and file even when the bitmap could not be allocated.
 */
package com.norvavo.android.screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.util.bitmap.BitmapCompressor;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Class that holds screenshot data and full size image data
 * 
 */
@SuppressWarnings({ "serial" })
public class Screenshot implements Serializable {
	public static Screenshot take(final List<View> viewStack, Context ctx,
			File fsFile) {
		int viewWidth = 0;
		int viewHeight = 0;
		// Width and height maxima are taken separately; 1080x1920 and 1000x2000 give 1080x2000. An
		// empty list leaves 0x0, which Bitmap.createBitmap rejects with an uncaught
		// IllegalArgumentException.
		for (View v : viewStack) {
			if (viewWidth < v.getMeasuredWidth())
				viewWidth = v.getMeasuredWidth();
			if (viewHeight < v.getMeasuredHeight())
				viewHeight = v.getMeasuredHeight();
		}

		final Screenshot scr = new Screenshot();
		scr.width = viewWidth;
		scr.height = viewHeight;
		scr.file = fsFile;

		try {
			final Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight,
					Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(bitmap);
			for (final View view : viewStack) {
				// save and restore keep each view's translation from carrying over to the next
				// view.
				canvas.save();
				WindowManager.LayoutParams lp = null;
				try {
					// Params that are not window layout params throw here, leave lp null, and the
					// view is drawn at the origin.
					lp = (WindowManager.LayoutParams) view.getLayoutParams();
					int g = lp != null ? lp.gravity : 0;
				} catch (ClassCastException e) {
				}
				if (lp == null) {
					canvas.translate(0, 0);
				} else if (lp.gravity == Gravity.CENTER) {
					int offsetX = (view.getMeasuredWidth() - viewWidth) / 2;
					int offsetY = (view.getMeasuredHeight() - viewHeight) / 2;
					Drawable dim = ctx
							.getResources()
							.getDrawable(
									android.R.drawable.screen_background_dark_transparent);
					dim.setBounds(new Rect(0, 0, viewWidth, viewHeight));
					dim.draw(canvas);
					canvas.translate(-offsetX, -offsetY);
				} else if (lp.gravity == (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)) {
					int offsetX = (view.getMeasuredWidth() - viewWidth) / 2;
					int offsetY = view.getMeasuredHeight();
					// Anchors the view above the bottom by lp.y; 2000 - 300 - 50 puts its top at
					// 1650.
					offsetY = viewHeight - view.getMeasuredHeight() - lp.y;
					canvas.translate(-offsetX, offsetY);
				} else if (lp.gravity == (Gravity.TOP | Gravity.LEFT
						| Gravity.DISPLAY_CLIP_VERTICAL)) {
					canvas.translate(lp.x, lp.y);
				} else {
					canvas.translate(0, 0);
				}
				view.draw(canvas);
				canvas.restore();
			}

			// Compression runs asynchronously, so the file may not be written yet when take
			// returns.
			DaggerInjector.get().getImageExecutor()
					.execute(new BitmapCompressor(bitmap, fsFile));

		} catch (OutOfMemoryError e) {
			LibLog.log("Screenshot", "Not enough memory to create bitmap");
		}
		return scr;
	}

	private static final long serialVersionUID = -5715713639640167236L;
	int width;
	int height;

	public File file;
}
