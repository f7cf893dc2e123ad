package com.norvavo.android.screenshot;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.View;

import com.norvavo.android.log.LibLog;

import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/**
 * Allows for screenshots of GLSurfaceView by caching the contents of the OpenGL frame buffer. The
 * contents are extracted from the OpenGL frame buffer in the {@link #savePixels()} method using the
 * time proper {@link GL10} reference.
 * 
 */
public class GLSurfaceViewWrapper implements GLSurfaceView.GLWrapper {
	/**
	 * Holds the GL handed over by wrap; the AtomicReference publishes it from the GL thread to
	 * other threads.
	 */
	private GLSurfaceView glSurfaceView;
	/**
	 * The internal GL used by the surface view is kept here but it is exposed in read-only mode
	 * through the {@link GLSurfaceViewWrapper#getGL()} method. This is populated in
	 * {@link GLSurfaceViewWrapper#wrap(GL)}.
	 */
	private AtomicReference<GL> gl = new AtomicReference<GL>();
	private static final String TAG = GLSurfaceViewWrapper.class.getSimpleName();

	/**
	 * Flag set to true if the screenshot cache is enabled, false otherwise.
	 */
	private boolean screenshotCacheEnabled;
	/**
	 * OpenGL frame buffer cache.
	 */
	private int[] pixels;
	/**
	 * Bitmap representation of {@link GLSurfaceViewWrapper#pixels}.
	 */
	private Bitmap screenshotCache;

	/**
	 * Constructor. Builds the GLSurfaceViewWrapper around the given GLSurfaceView. This allows to
	 * capture pixels directly from the frame buffer.
	 * 
	 * @param v
	 *            GLSurfaceView that cannot be null.
	 */
	public GLSurfaceViewWrapper(GLSurfaceView v) {
		screenshotCacheEnabled = false;
		pixels = null;
		screenshotCache = null;
		// Store the reference to the GLSurfaceView
		if (v == null) {
			throw new IllegalArgumentException("GLSurfaceView must not be null");
		} else {
			glSurfaceView = v;
		}
	}

	/**
	 * Allocates the screenshotCache and pixels.
	 * 
	 * @returns true if the allocation succeeds, false otherwise.
	 */
	private boolean allocateScreenshotCache() {
		if (glSurfaceView == null) {
			throw new IllegalStateException("GLSurfaceView must be initialized");
		}
		try {
			int w = glSurfaceView.getWidth();
			int h = glSurfaceView.getHeight();
			if (w <= 0 || h <= 0) {
				Rect surfaceSizeRect = glSurfaceView.getHolder().getSurfaceFrame();
				if (surfaceSizeRect != null) {
					w = surfaceSizeRect.width();
					h = surfaceSizeRect.height();
				}
			}
			if (w <= 0 || h <= 0) {
				glSurfaceView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
				w = glSurfaceView.getMeasuredWidth();
				h = glSurfaceView.getMeasuredHeight();
			}
			if (w > 0 && h > 0) {
				LibLog.log(TAG, "Allocating cache for OpenGL screenshots; width=" + w + " height="
						+ h);
				// w*h ints plus an ARGB bitmap of the same size; large surfaces can throw
				// OutOfMemoryError, which is caught below.
				pixels = new int[w * h];
				screenshotCache = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				return true;
			}
		} catch (OutOfMemoryError e) {
			LibLog.log(TAG, "Could not allocate memory for screenshot cache");
		}
		// Something was wrong
		return false;
	}
	
	/**
	 * Reads pixels from the frame buffer.
	 * 
	 * @param gl10
	 *            interface to the GLES 1.x API.
	 * @param width
	 *            of the surface view.
	 * @param height
	 *            of the surface view.
	 * @return an array of int that represents a two-dimensional array specified in row major order
	 *         to be used as a byte buffer.
	 */
	private int[] captureGLPixels(GL10 gl10, int width, int height){
		IntBuffer pixelBuffer = IntBuffer.wrap(pixels);
		pixelBuffer.position(0);
		
		// GL's origin is bottom-left and it writes bytes in RGBA order, hence the correction pass
		// that follows.
		gl10.glReadPixels(0, 0, width, height, GL10.GL_RGBA,
				GL10.GL_UNSIGNED_BYTE, pixelBuffer);
		
		return pixels;
	}
	
	/**
	 * Fixes error produced by <em>glReadPixel</em>, which read the pixels upside down and with the
	 * red and blue channels swapped.
	 * 
	 * @param buffer as an array of int to be corrected.
	 * @param width of the surface view.
	 * @param height of the surface view.
	 */
	private int[] correctCapturedPixels(int[] buffer, int width, int height){
		int s, e;
		int i, j;
		int top, bottom;
		for (j = 0; j < (height + 1) / 2; j++) {
			for (i = 0; i < width; i++) {
				s = j * width + i;
				top = buffer[s];
				e = (height - 1 - j) * width + i;
				bottom = buffer[e];
				// Flip the rows and swap the red and blue channels at once
				buffer[e] = (top & 0xff00ff00) | ((top << 16) & 0xff0000) | ((top >> 16) & 0xff);
				buffer[s] = (bottom & 0xff00ff00) | ((bottom << 16) & 0xff0000) | ((bottom >> 16) & 0xff);
			}
		}
		
		return buffer;
	}

	/**
	 * Must run on the GL thread, for example from queueEvent, since it issues GL calls. It returns
	 * null when wrap has not yet supplied a GL.
	 */
	public Bitmap savePixels() {
		GL10 gl10 = (GL10) gl.get();
		// Check that we have a valid GL10
		if (gl10 == null) {
			return null;
		}
		try {

			int width = glSurfaceView.getWidth();
			int height = glSurfaceView.getHeight();
			// Reallocates on a size change so the read matches the current view size.
			if (pixels==null || width*height!=pixels.length) {
				pixels = new int[width*height];
			}
			
			pixels = captureGLPixels(gl10, width, height);
			pixels = correctCapturedPixels(pixels, width, height);

			// Recycles the previous bitmap, so a bitmap returned by an earlier call becomes
			// unusable after this one.
			if (screenshotCache != null) {
				LibLog.log(TAG, "Recycling old OpenGL screneshot cache bitmap");
				screenshotCache.recycle();
			}
			
			screenshotCache = Bitmap.createBitmap(pixels, width, height,
					Bitmap.Config.ARGB_8888);
			
			return screenshotCache;
			
		} catch (OutOfMemoryError e) {
			Log.w("Applause", "Unable to capture OpenGL screenshot due to lack of memory");
		}
		return null;
	}
	
	/**
	 * Enables the screenshot cache.
	 * 
	 * @param enable
	 *            of the screenshotCache.
	 */
	public void setScreenshotCacheEnabled(boolean enable) {
		// Allocate or deallocate the screenshot cache if needed
		if (enable != screenshotCacheEnabled) {
			// If allocation fails, the else branch runs, and the cache stays disabled and freed.
			if (enable && allocateScreenshotCache()) {
				screenshotCacheEnabled = true;
			} else {
				// Deallocate the screenshot cache.
				pixels = null;
				if (screenshotCache != null) {
					screenshotCache.recycle();
				}
				screenshotCache = null;
				screenshotCacheEnabled = false;
			}
		}
	}

	@Override
	public GL wrap(GL gl) {
		this.gl.set(gl);
		return gl;
	}

	/**
	 * @return the GL10
	 */
	public GL getGL() {
		return gl.get();
	}

	/**
	 * @return the glSurfaceView
	 */
	public GLSurfaceView getSurfaceView() {
		return glSurfaceView;
	}

}
