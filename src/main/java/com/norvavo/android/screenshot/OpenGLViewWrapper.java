package com.norvavo.android.screenshot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.norvavo.android.log.LibLog;
import com.norvavo.android.util.Common;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Creates a View representation of a GLSurfaceView and its OpenGL state.
 * 
 */
public class OpenGLViewWrapper extends View
{
	/**
	 * Adds the ability to capture OpenGL Pixels.
	 */
	GLSurfaceViewWrapper glWrapper;

	private GLSurfaceView glView;
	private static final String TAG = OpenGLViewWrapper.class.getSimpleName();

	private Paint borderPaint;
	private Paint watermarkPaint;

	/**
	 * Constructor. Constructs a new OpenGLView with the given context.
	 * 
	 * @param ctx
	 *            of the view.
	 */
	public OpenGLViewWrapper(Context ctx)
	{
		super(ctx);

		this.borderPaint = new Paint();
		this.borderPaint.setARGB(0x80, 0, 0, 0);
		this.borderPaint.setStyle(Paint.Style.STROKE);
		this.borderPaint.setStrokeWidth(1f);

		this.watermarkPaint = new Paint();
		this.watermarkPaint.setTextAlign(Paint.Align.CENTER);
		this.watermarkPaint.setLinearText(true);
		this.watermarkPaint.setARGB(0x80, 64, 64, 64);
		this.watermarkPaint.setTypeface(Typeface.MONOSPACE);
		this.watermarkPaint.setTextSize(24f);
	}

	/**
	 * Draws the GLSurfaceView view with the given GLState and Canvas.
	 * 
	 * @param v
	 *            GLSurfaceView that cannot be null.
	 * @param canvas
	 *            of the OpenGL view.
	 */
	private void drawGLView(GLSurfaceView v, Canvas canvas)
	{
		int glViewRect[] = new int[2];
		v.getLocationOnScreen(glViewRect);
		
		LibLog.log(TAG, "Attempting to overlay actual OpenGL content...");
		// Falls back to a framed "OpenGL" placeholder whenever the real pixels cannot be read.
		if (!overlayGLSurfaceContent(v, canvas))
		{
			overlayGLWatermark(canvas);
		}
	}

	/**
	 * Attempts to overlay the GLSurfaceView's content to the Canvas.
	 * 
	 * @param v
	 *            GLSurfaceView that cannot be null.
	 * @param canvas
	 *            OpenGL canvas.
	 * @return true if the overlay succeeds, false otherwise.
	 */
	private boolean overlayGLSurfaceContent(GLSurfaceView v, Canvas canvas)
	{
		// Check that the GLSurfaceView is ready
		if (v == null)
		{
			throw new IllegalArgumentException("GLSurfaceView must not be null");
		}
		// Check that the canvas is ready.
		if (canvas == null)
		{
			throw new IllegalArgumentException("Canvas must not be null");
		}
		// Check that the wrapper is ready
		if (glWrapper == null)
		{
			LibLog.log(TAG, "No GLSurfaceViewWrapper found for this GLSurfaceView");
			return false;
		}

		// Store the current rendering mode, switch to request render, request a render
		// and wait for it to finish.
		LibLog.log(TAG, "Waiting for GL rendering pass...");
		final GLSurfaceView surfaceView = v;
		final GLSurfaceViewWrapper wrapper = this.glWrapper;
		final int renderMode = surfaceView.getRenderMode();

		// Switching to on-demand rendering and requesting one render makes the queued event run
		// after a fresh frame. The original mode is restored inside that event.
		surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		surfaceView.requestRender();

		// Queue an event that will be called in the GL thread after the render pass.
		final CountDownLatch latch = new CountDownLatch(1);
		final AtomicBoolean success = new AtomicBoolean();
		// The event draws onto this canvas from the GL thread while the calling thread waits on
		// the latch. The latch is always counted down, but an exception in savePixels would skip
		// that.
		surfaceView.queueEvent(new Runnable()
		{
			@Override
			public void run()
			{
				LibLog.log(TAG, "Frame rendered; attempting to read pixels...");
				surfaceView.setRenderMode(renderMode);
				Bitmap bitmap = wrapper.savePixels();
				if (bitmap != null)
				{
					LibLog.log(TAG, "OpenGL pixels read successfully");
					Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
					Rect dst = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
					canvas.drawBitmap(bitmap, src, dst, null);
					success.set(true);
				}
				else
				{
					LibLog.log(TAG, "Could not read OpenGL pixels");
					success.set(false);
				}
				latch.countDown();
			}
		});

		// Wait for the event to be executed in the GL thread.
		Common.waitOnLatch(latch);
		// Read only after the latch opens, so the result set on the GL thread is visible here.
		return success.get();
	}

	private void overlayGLWatermark(Canvas canvas)
	{
		LibLog.log(TAG, "Unable to overlay OpenGL content; using placeholder instead");
		Rect r = new Rect(0, 0, this.getWidth(), this.getHeight());
		r.inset(4, 4);
		canvas.drawRect(r, this.borderPaint);
		canvas.drawText("OpenGL", r.left + r.width() / 2, r.top + r.height() / 2, this.watermarkPaint);
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public void draw(Canvas canvas)
	{
		// Bypasses View.draw and paints only the GL capture. glView must already be set, or this
		// fails.
		this.drawGLView(this.glView, canvas);
		this.glView.setVisibility(View.GONE);
	}

	public GLSurfaceView getGlView()
	{
		return glView;
	}
	
	public void setGlView(GLSurfaceView glView) {
		this.glView = glView;
	}

	public void setWrapper(GLSurfaceViewWrapper glWrapper)
	{
		this.glWrapper = glWrapper;
	}

}
