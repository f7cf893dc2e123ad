/*
 * Writes bitmaps to files as compressed images. The static rotateAndCompress picks the format from
 * the injected image-quality setting, rotates if asked, writes, and recycles the bitmap it was
 * given. run writes the held bitmap as PNG and then reports completion to the injected image
 * operation manager.
 */
package com.norvavo.android.util.bitmap;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.norvavo.android.inject.DaggerInjector;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapCompressor implements Runnable {

    private Bitmap bitmap;
    private File file;

    public BitmapCompressor(Bitmap bitmap, File file) {
        this.bitmap = bitmap;
        this.file = file;
    }

    public static boolean rotateAndCompress(File file, int rotation, Bitmap bitmap) {
        boolean result;

        int imageQuality = DaggerInjector.get().getBootstrapConfiguration().getImageQuality();
        Bitmap.CompressFormat compressFormat;
        // A quality of 100 selects lossless PNG; any other value writes JPEG at that quality, so
        // 85 gives JPEG quality 85.
        if (imageQuality == 100) {
            compressFormat = Bitmap.CompressFormat.PNG;
        } else {
            compressFormat = Bitmap.CompressFormat.JPEG;
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (rotation == 0) {
                bitmap.compress(compressFormat, imageQuality, out);
            } else {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // The rotated copy is drawn with filtering, and a 90 or 270 degree turn swaps
                // width and height; the copy is recycled right after writing.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                rotatedBitmap.compress(compressFormat, imageQuality, out);
                rotatedBitmap.recycle();
            }
            result = true;
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            result = false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            // The caller's bitmap is recycled on every exit, failure included, so it must not be
            // used after this call.
            bitmap.recycle();
        }
        return result;
    }

    @Override
    public void run() {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // Completion is reported only when the file could be opened; on FileNotFoundException
            // the manager is never told.
            DaggerInjector.get().getImageOperationManager().finished();
        } catch (FileNotFoundException ignored) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
