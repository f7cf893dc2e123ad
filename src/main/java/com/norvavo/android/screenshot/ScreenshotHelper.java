package com.norvavo.android.screenshot;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.report.ScreenShotCallback;
import com.norvavo.android.util.Files;
import com.norvavo.android.util.Utils;
import com.norvavo.android.util.monitor.WindowManagerWrapper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class ScreenshotHelper {

  private static final String TAG = "ScreenshotHelper";
  public static final String SCREENSHOT_FILENAME_PREFIX = "applause_screen_";
  public static final String SCREENSHOT_FILENAME_EXTENSION = ".png";
  final Context context;
  WindowManagerWrapper windowManagerWrapper;
  /**
   * Runs posted capture work; initHandler picks it once, in the constructor.
   */
  private Handler handler;
  /**
   * Holds one entry per GLSurfaceView found in the current capture, mapped to the wrapper
   * installed on it. It is cleared when a capture starts and again when one ends.
   */
  private Map<GLSurfaceView, GLSurfaceViewWrapper> glWrappers = new HashMap<GLSurfaceView,
      GLSurfaceViewWrapper>();

  public ScreenshotHelper(Context context) {
    this.context = context;
    initHandler();
    windowManagerWrapper = DaggerInjector.get().getWindowManagerWrapper();
  }

  /**
   * On the main thread, new Handler() binds to the main looper. Any other thread, which may have
   * no looper to bind to, gets the injected handler instead.
   */
  private void initHandler() {
    boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
    handler = isMainThread ? new Handler() : DaggerInjector.get().getHandler();
  }

  /**
   * Installs and records a wrapper first, then follows private fields mGLThread, mEglHelper and
   * mEglContext to get the view's GL object for the wrapper. If any step of that chain fails, the
   * wrapper stays installed and in the map, but nothing is wrapped.
   */
  private void prepareGLSurfaceViewWrapper(GLSurfaceView glView) {
    LibLog.log(TAG, "Layout pass -- preparing cache for OpenGL screenshots (GLSurfaceView id=" +
        glView.getId() + ")");
    // Starts true; any of the catches below sets it false.
    boolean wrapped = true;
    GLSurfaceViewWrapper glWrapper = new GLSurfaceViewWrapper(glView);
    glView.setGLWrapper(glWrapper);
    glWrappers.put(glView, glWrapper);

    // Reach the GL context through GLSurfaceView's private GL thread and EGL helper
    try {
      Field mGLThread = GLSurfaceView.class.getDeclaredField("mGLThread");
      mGLThread.setAccessible(true);
      Object mGLThreadO = mGLThread.get(glView);
      Class<?> glThreadClazz = Class.forName("android.opengl.GLSurfaceView$GLThread");
      Field mEglHelper = glThreadClazz.getDeclaredField("mEglHelper");
      mEglHelper.setAccessible(true);
      Object mEglHelperO = mEglHelper.get(mGLThreadO);
      Class<?> eglHelperClazz = Class.forName("android.opengl.GLSurfaceView$EglHelper");
      Field mEglContextField = eglHelperClazz.getDeclaredField("mEglContext");
      mEglContextField.setAccessible(true);
      Object mEglContextO = mEglContextField.get(mEglHelperO);
      EGLContext mEglContext = (EGLContext) mEglContextO;
      glWrapper.wrap(mEglContext.getGL());
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
      wrapped = false;
    } catch (IllegalAccessException e) {
      e.printStackTrace();
      wrapped = false;
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
      wrapped = false;
    } catch (NullPointerException e) {
      e.printStackTrace();
      wrapped = false;
    }

    // A layout is requested only when none is pending already; the log below says the cache is
    // prepared on that pass.
    if (!glView.isLayoutRequested()) {
      glView.requestLayout();
    }

    if (!wrapped) {
      LibLog.log(TAG, "Error while taking screenshot of OpenGL view; screenshot won't be " +
          "available");
    } else {
      LibLog.log(TAG, "Waiting for layout pass to prepare cache for OpenGL screenshots...");
    }
  }

  /**
   * The map is cleared first so wrappers from an earlier capture are not looked up later. The
   * result tells whether any GLSurfaceView was found.
   */
  private boolean prepareGLWrappers(View rootView) {
    glWrappers.clear();
    List<View> glViews = Utils.findViewsByClass(rootView, GLSurfaceView.class);
    for (View glView : glViews) {
      prepareGLSurfaceViewWrapper((GLSurfaceView) glView);
    }

    return !glViews.isEmpty();
  }

  /**
   * The wrapper is laid out with the same parent-relative bounds as the GLSurfaceView and inserted
   * at its index, which pushes the GLSurfaceView one slot later. Its GL wrapper comes from the map
   * and is null for a view that prepareGLWrappers did not see.
   */
  private void prepareOpenGLViewWrapper(GLSurfaceView glView) {
    OpenGLViewWrapper openGLViewWrapper = new OpenGLViewWrapper(glView.getContext());
    openGLViewWrapper.layout(glView.getLeft(), glView.getTop(), glView.getRight(),
        glView.getBottom());

    ViewGroup parent = (ViewGroup) glView.getParent();

    // Finds the view's child index; if it is not a direct child, nothing is added.
    for (int i = 0; i < parent.getChildCount(); i++) {
      if (parent.getChildAt(i).equals(glView)) {
        openGLViewWrapper.setGlView(glView);
        GLSurfaceViewWrapper glWrapper = glWrappers.get(glView);
        openGLViewWrapper.setWrapper(glWrapper);
        parent.addView(openGLViewWrapper, i);
        break;
      }
    }
  }

  private boolean prepareOpenGLViewWrappers(View rootView) {
    List<View> glViews = Utils.findViewsByClass(rootView, GLSurfaceView.class);
    for (View glView : glViews) {
      prepareOpenGLViewWrapper((GLSurfaceView) glView);
    }

    return !glViews.isEmpty();
  }

  /**
   * Swaps the TextureView out for a wrapper holding its bitmap, at the same child index, so the
   * other children keep their order.
   */
  private void prepareTextureViewWrapper(TextureView textureView) {
    TextureViewWrapper textureViewWrapper = new TextureViewWrapper(textureView.getContext());
    textureViewWrapper.layout(textureView.getLeft(), textureView.getTop(), textureView.getRight(),
        textureView.getBottom());

    ViewGroup parent = (ViewGroup) textureView.getParent();

    for (int i = 0; i < parent.getChildCount(); i++) {
      if (parent.getChildAt(i).equals(textureView)) {
        // Runs before removeView, so the bitmap is grabbed while the TextureView is still
        // attached.
        textureViewWrapper.setView(textureView);
        parent.removeView(textureView);
        parent.addView(textureViewWrapper, i);
        break;
      }
    }
  }

  /**
   * Detaches the wrapper and makes its GLSurfaceView visible.
   */
  private void removeOpenGLViewWrapper(OpenGLViewWrapper wrapper) {
    ViewGroup parent = (ViewGroup) wrapper.getParent();
    for (int i = 0; i < parent.getChildCount(); i++) {
      if (parent.getChildAt(i).equals(wrapper)) {
        parent.removeView(wrapper);
        GLSurfaceView glView = wrapper.getGlView();
        glView.setVisibility(View.VISIBLE);
        break;
      }
    }
  }

  private void removeOpenGLWrappers(View rootView) {
    List<View> glViews = Utils.findViewsByClass(rootView, OpenGLViewWrapper.class);
    for (View glView : glViews) {
      removeOpenGLViewWrapper((OpenGLViewWrapper) glView);
    }
  }

  /**
   * Puts the original TextureView back at the wrapper's index, then frees the bitmap. The bitmap
   * is freed even if the wrapper was not found in its parent.
   */
  private void removeTextureViewWrapper(TextureViewWrapper textureViewWrapper) {
    ViewGroup parent = (ViewGroup) textureViewWrapper.getParent();
    for (int i = 0; i < parent.getChildCount(); i++) {
      if (parent.getChildAt(i).equals(textureViewWrapper)) {
        parent.removeView(textureViewWrapper);
        parent.addView(textureViewWrapper.getView(), i);
        break;
      }
    }

    textureViewWrapper.recycle();
  }

  public void prepareTextureViewWrappers(View rootView) {
    List<View> views = Utils.findViewsByClass(rootView, TextureView.class);

    for (View view : views) {
      prepareTextureViewWrapper((TextureView) view);
    }
  }

  /**
   * Clears the GL wrapper on each recorded view, then empties the map for the next capture.
   */
  public void removeGLWrappers() {
    for (GLSurfaceView glSurfaceView : glWrappers.keySet()) {
      glSurfaceView.setGLWrapper(null);
    }

    glWrappers.clear();
  }

  public void removeTextureViewWrappers(View rootView) {
    for (View textureViewWrapper : Utils.findViewsByClass(rootView, TextureViewWrapper.class)) {
      removeTextureViewWrapper((TextureViewWrapper) textureViewWrapper);
    }
  }

  /**
   * The last extracted window view is taken as the topmost. Only its tree gets wrappers, while
   * Screenshot.take receives every window view. With no windows, it returns without calling the
   * callback.
   */
  public void takeScreenshotImpl(ScreenShotCallback callback) {
    List<View> windowViews = windowManagerWrapper.extractViewsFromWindow();
    if (windowViews.isEmpty()) {
      return;
    }

    View topMostView = windowViews.get(windowViews.size() - 1);
    File imageFile = Files.getRandomImageFile();
    prepareGLWrappers(topMostView);
    prepareTextureViewWrappers(topMostView);
    prepareOpenGLViewWrappers(topMostView);

    Screenshot.take(windowViews, context, imageFile);

    removeOpenGLWrappers(topMostView);
    removeTextureViewWrappers(topMostView);
    removeGLWrappers();

    // Reports the absolute path of the same file that Screenshot.take wrote to.
    callback.screenShotTaken(imageFile.getAbsolutePath());
  }

  /**
   * Returns at once; the capture and the callback run later on the handler's thread.
   */
  public void takeScreenshot(final ScreenShotCallback callback) {
    handler.post(new Runnable() {

      @Override
      public void run() {
        takeScreenshotImpl(callback);
      }
    });

  }
}
