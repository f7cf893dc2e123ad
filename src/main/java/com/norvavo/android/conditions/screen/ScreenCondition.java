/*
 * Describes the default display as JSON. createObjects looks up the display and fills
 * displayMetrics once in the constructor. The fetch methods write width, height, density,
 * orientation, rotation and colour count into one screenJson, which toJson returns. acquire runs
 * all three fetch steps; a caller may run a single one, and then only that step's keys appear. The
 * static helpers map platform constants to the strings and degrees used in the output.
 */
package com.norvavo.android.conditions.screen;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.norvavo.android.conditions.ConditionModel;
import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONObject;

public class ScreenCondition implements ConditionModel {
  Display defaultDisplay;
  DisplayMetrics displayMetrics = new DisplayMetrics();
  JSONObject screenJson = new JSONObject();

  public ScreenCondition(Context context) {
    createObjects(context);
  }

  private void createObjects(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    defaultDisplay = wm.getDefaultDisplay();
    // The metrics are captured once, so later resolution fetches report the size as it was at
    // construction.
    defaultDisplay.getMetrics(displayMetrics);
  }

  public static String mapDensityToString(DisplayMetrics displayMetrics) {
    switch (displayMetrics.densityDpi) {
      case DisplayMetrics.DENSITY_LOW:
        return "ldpi";

      case DisplayMetrics.DENSITY_MEDIUM:
        return "mdpi";

      case DisplayMetrics.DENSITY_TV:
        return "tvdpi";

      case DisplayMetrics.DENSITY_HIGH:
        return "hdpi";

      case DisplayMetrics.DENSITY_XHIGH:
        return "xhdpi";

      case DisplayMetrics.DENSITY_XXHIGH:
        return "xxhdpi";

      case DisplayMetrics.DENSITY_XXXHIGH:
        return "xxxhdpi";

      // Densities without a bucket name fall back to the number, e.g. 420 becomes "420dpi".
      default:
        // finally, return the string representation
        return displayMetrics.densityDpi + "dpi";
    }
  }

  public void fetchColors() {
    PixelFormat pixelFormat = new PixelFormat();
    PixelFormat.getPixelFormatInfo(defaultDisplay.getPixelFormat(), pixelFormat);

    boolean hasAlpha = PixelFormat.formatHasAlpha(defaultDisplay.getPixelFormat());
    long colorBits = pixelFormat.bitsPerPixel;
    // With alpha, one byte's worth of bits is dropped: 32 bits in 4 bytes leaves 24.
    if (hasAlpha && pixelFormat.bytesPerPixel > 0) {
      colorBits -= (colorBits / pixelFormat.bytesPerPixel);
    }

    // 2 << (n - 1) equals 2 to the n, so 24 bits give 16777216 colours, and 16 bits without alpha
    // give 65536.
    int colors = 2 << (colorBits - 1);

    JSONObject screenJson = this.screenJson;
    JsonUtils.safePut(screenJson, "colors", colors);
  }

  public void fetchOrientation() {
    JSONObject screenJson = this.screenJson;

    // Orientation is judged from the display's current width and height, not from the
    // Configuration.
    JsonUtils.safePut(screenJson, "orientation", getScreenOrientation(defaultDisplay.getWidth(), defaultDisplay.getHeight()));
    JsonUtils.safePut(screenJson, "rotation", getScreenRotation(defaultDisplay.getRotation()));
  }

  public void fetchResolution() {
    JSONObject screenJson = this.screenJson;

    JsonUtils.safePut(screenJson, "width", displayMetrics.widthPixels);
    JsonUtils.safePut(screenJson, "height", displayMetrics.heightPixels);
    JsonUtils.safePut(screenJson, "density", mapDensityToString(displayMetrics));
  }

  public void fetchScreenConditionInfo() {
    fetchResolution();
    fetchOrientation();
    fetchColors();
  }

  /**
   * Equal sides give "square"; e.g. 1080 wide by 1920 high is "portrait".
   */
  public static String getScreenOrientation(int width, int height) {
    int orientation;
    if (width > height) {
      orientation = Configuration.ORIENTATION_LANDSCAPE;
    } else if (height > width) {
      orientation = Configuration.ORIENTATION_PORTRAIT;
    } else {
      orientation = Configuration.ORIENTATION_SQUARE;
    }
    return mapScreenOrientation(orientation);
  }

  /**
   * Converts Surface rotation constants to degrees; unrecognised values read as 0.
   */
  public static int getScreenRotation(int rotation) {
    switch (rotation) {
      case Surface.ROTATION_0:
        return 0;

      case Surface.ROTATION_90:
        return 90;

      case Surface.ROTATION_180:
        return 180;

      case Surface.ROTATION_270:
        return 270;

      default:
        return 0;
    }
  }

  public static String mapScreenOrientation(int orientation) {
    switch (orientation) {
      case Configuration.ORIENTATION_LANDSCAPE:
        return "landscape";

      case Configuration.ORIENTATION_PORTRAIT:
        return "portrait";

      case Configuration.ORIENTATION_SQUARE:
        return "square";

      case Configuration.ORIENTATION_UNDEFINED:
      default:
        return "undefined";
    }
  }

  @Override
  public void acquire() {
    fetchScreenConditionInfo();
  }

  @Override
  public JSONObject toJson() {
    return screenJson;
  }
}
