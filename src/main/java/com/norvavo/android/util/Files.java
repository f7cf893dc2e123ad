/*
 * Builds random file names from fixed prefixes and extensions plus Strings.randomString, and
 * places them either in a private subdirectory of the app's files directory or in the public
 * pictures directory. Alongside that it reads a stream into lines and parses "key: value" lines
 * into a map, copies streams in 1024-byte chunks, and deletes files by path.
 */
package com.norvavo.android.util;

import android.os.Environment;
import android.text.TextUtils;

import com.norvavo.android.inject.DaggerInjector;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility methods for files
 *
 */
public class Files {
  /**
   * The screenshot, overlay and merged names all share this extension, so all three produce .png
   * names.
   */
  public static final String SCREENSHOT_FILENAME_EXTENSION = ".png";
  public static final String SCREENSHOT_FILENAME_PREFIX = "screen_";
  public static final String OVERLAY_FILENAME_PREFIX = "screen_overlay_";
  public static final String VIDEO_FILENAME_PREFIX = "video_";
  public static final String VIDEO_FILENAME_EXTENSION = ".mp4";
  public static final String MERGED_FILENAME_PREFIX = "merged_";

  /**
   * Creates a file with a random overlay name in the same directory as the given path.
   *
   * @return A {@link java.io.File} representing the location
   */
  public static File createOverlayFile(String parentPath) {
    // The overlay lands beside the given file: for "/a/b/screen_x.png" the parent is "/a/b",
    // giving "/a/b/screen_overlay_<random>.png". A path with no parent gives a null parent, so the
    // result is just the bare relative name.
    return new File(new File(parentPath).getParent(), createRandomOverlayName());
  }

  /**
   * Creates a random merged file name
   *
   * @return the file name
   */
  public static String createRandomMergedName() {
    return getRandomName(MERGED_FILENAME_PREFIX, SCREENSHOT_FILENAME_EXTENSION);
  }

  /**
   * Creates a random overlay file name
   *
   * @return the file name
   */
  public static String createRandomOverlayName() {
    return getRandomName(OVERLAY_FILENAME_PREFIX, SCREENSHOT_FILENAME_EXTENSION);
  }

  /**
   * Creates a random video file name
   *
   * @return the file name
   */
  public static String createRandomVideoName() {
    return getRandomName(VIDEO_FILENAME_PREFIX, VIDEO_FILENAME_EXTENSION);
  }

  /**
   * Resolves a fixed subdirectory of the app's internal files directory through the injected
   * context.
   */
  public static File getApplauseDir() {
    File file = new File(DaggerInjector.get().getContext().getFilesDir(), "applause");
    // Runs on every call so the directory and any missing parents exist before files are placed in
    // it; the boolean result is not checked, so the File is returned either way.
    file.mkdirs();

    return file;
  }

  public static File getCameraFile() {
    // Uses shared external storage rather than the private directory used by getRandomImageFile.
    File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    return new File(directory, getScreenshotFilename());
  }

  /**
   * Returns the extension including its dot, taken from the last '.': "clip.mp4" gives ".mp4",
   * "a.tar.gz" gives ".gz", a name with no dot gives "", and null gives null.
   */
  public static String getExtension(String filePath) {
    if (filePath == null) {
      return null;
    } else {
      int index = filePath.lastIndexOf('.');
      if (index == -1) {
        return "";
      }
      return filePath.substring(index);
    }
  }

  public static String getRandomName(String prefix, String postfix) {
    if (postfix == null) {
      postfix = "";
    }
    // A null prefix or postfix becomes empty, and the middle is the 32-hex MD5 of a random UUID;
    // for example "video_" + 32 hex characters + ".mp4".
    return (prefix == null ? "" : prefix) + Strings.randomString() + postfix;
  }

  public static String getScreenshotFilename() {
    return getRandomName(SCREENSHOT_FILENAME_PREFIX, SCREENSHOT_FILENAME_EXTENSION);
  }

  /**
   * Collects every line of the stream in order and returns them as an array, returning null if
   * reading fails; an empty stream yields a zero-length array.
   */
  public static String[] readLines(InputStream stream) {
    final List<String> temp = new ArrayList<String>();

    BufferedReader reader = null;

    try {
      reader = new BufferedReader(new InputStreamReader(new DataInputStream(stream)), 1024);

      String line;
      while ((line = reader.readLine()) != null) {
        temp.add(line);
      }

      return temp.toArray(new String[temp.size()]);
    } catch (IOException e) {
      return null;
    } finally {
      // Closing the reader also closes the passed-in stream, so callers must not reuse it
      // afterwards.
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          /* nothing */
        }
      }
    }
  }

  public static Map<String, String> readMap(InputStream stream) {
    Map<String, String> result = new HashMap<String, String>();

    String[] lines = readLines(stream);
    for (String line : lines) {
      // Splits on every colon, but only the first two trimmed pieces are kept: "name : value :
      // extra" gives key "name" and value "value". Lines with no colon are skipped, and a repeated
      // key keeps the value from its last line.
      String[] parts = line.split(":");
      if (parts.length >= 2) {
        for (int i = 0; i < parts.length; ++i) {
          parts[i] = parts[i].trim();
        }

        result.put(parts[0], parts[1]);
      }
    }

    return result;
  }

  public static Map<String, String> readMap(File file) {
    InputStream stream;
    try {
      stream = new FileInputStream(file);
      return readMap(stream);
    } catch (FileNotFoundException e) {
      // A missing file yields an empty map instead of an exception, so callers can treat "no file"
      // the same as "no entries".
      return new HashMap<String, String>();
    }
  }


  /**
   * These two overloads are instance methods that only open the file streams and delegate to the
   * static copy; a failure to open either file is logged and reported as false.
   */
  public boolean copy(File source, File dest) {
    try {
      InputStream in = new FileInputStream(source);
      OutputStream out = new FileOutputStream(dest);
      return copy(in, out);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      return false;
    }
  }

  public boolean copy(InputStream in, File dest) {
    try {
      OutputStream out = new FileOutputStream(dest);
      return copy(in, out);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Reads and writes in 1024-byte chunks until read returns 0 or -1, then closes both streams; any
   * exception along the way is logged and turns into false.
   */
  public static boolean copy(InputStream in, OutputStream out) {
    try {
      byte[] buf = new byte[1024];
      int len;
      while ((len = in.read(buf)) > 0) {
        out.write(buf, 0, len);
      }
      in.close();
      out.close();
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  public static boolean safeDelete(String path) {
    // A null or empty path counts as success without touching the file system; otherwise the
    // result is File.delete, which is false when nothing was deleted.
    if (!TextUtils.isEmpty(path)) {
      File f = new File(path);
      return f.delete();
    }
    return true;
  }

  /**
   * Both random-file helpers place their names in the private directory, which is created if
   * needed.
   */
  public static File getRandomImageFile() {
    return new File(getApplauseDir(), getScreenshotFilename());
  }

  public static File getRandomVideoFile() {
    return new File(getApplauseDir(), createRandomVideoName());
  }
}
