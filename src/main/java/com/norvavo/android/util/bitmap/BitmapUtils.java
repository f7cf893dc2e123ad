/*
 * Imports, fits, scales, merges and writes bitmaps. The copyAndTrim overloads load an image from a
 * file path or content URI. safeCopyAndTrim then letterboxes it onto a white canvas sized to the
 * screen in portrait or landscape, and hands that canvas with any EXIF rotation to
 * BitmapCompressor.rotateAndCompress. Decoding and scaling go through the nested BitmapCreator,
 * which turns null results and OutOfMemoryError into BitmapCreatorException, so callers fail with
 * a false or null return. Intermediate bitmaps that are not returned are recycled.
 */
package com.norvavo.android.util.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * Shared by the decoding and scaling methods that can fail with BitmapCreatorException.
     */
    BitmapCreator bitmapCreator = new BitmapCreator();
    Resources resources;

    private BitmapUtils(Resources resources) {
        this.resources = resources;
    }

    public static BitmapUtils newInstance(Resources resources) {
        return new BitmapUtils(resources);
    }

    public boolean copyAndTrim(String resourcePath, File destinationPath) {
        Uri parse = Uri.parse(resourcePath);
        // A string without a scheme, such as a plain absolute path, is read as a file so its EXIF
        // rotation can be applied; any string with a scheme goes through the content resolver.
        if (parse.getScheme() == null) {
            return copyAndTrim(new File(parse.toString()), destinationPath);
        } else {
            return copyAndTrim(parse, destinationPath);
        }
    }

    public boolean copyAndTrim(File fromPath, File destinationPath) {
        // A missing or zero-length file reports length 0 and is rejected before any decode.
        if (fromPath.length() == 0) {
            return false;
        }

        try {
            final Bitmap originalBitmap = bitmapCreator.decodeFile(fromPath.getAbsolutePath());
            return safeCopyAndTrim(originalBitmap, destinationPath, readExifRotation(fromPath));
        } catch (BitmapCreatorException e) {
            return false;
        }
    }

    public boolean copyAndTrim(Uri uri, File destinationPath) {
        try {
            final Bitmap originalBitmap = bitmapCreator.loadFromUri(uri);
            // No EXIF rotation is read for URIs, so the image is written as decoded.
            return safeCopyAndTrim(originalBitmap, destinationPath, 0);
        } catch (BitmapCreatorException e) {
            LibLog.log(TAG, "Cannot import " + uri);
        }
        return false;
    }

    public boolean safeCopyAndTrim(Bitmap originalBitmap, File destinationPath, int rotation) {
        Point portraitSize = getBitmapSizeForPhoto(originalBitmap);
        LibLog.log(TAG, "Screen portrait size " + portraitSize.x + "x" + portraitSize.y);
        // The smaller ratio fits the whole image inside the target without cropping: a 4000x3000
        // image on a 1080x1920 screen gets a 1920x1080 target, ratio min(0.48, 0.36) = 0.36, and a
        // scaled size of 1440x1080.
        float ratio = Math.min(((float) portraitSize.x) / originalBitmap.getWidth(), ((float) portraitSize.y) / originalBitmap.getHeight());
        LibLog.log(TAG, "Ratio " + ratio);
        float newWidth = originalBitmap.getWidth() * ratio;
        float newHeight = originalBitmap.getHeight() * ratio;
        // These are centring offsets: in that example deltaX = (1920 - 1440) / 2 = 240 and deltaY
        // = 0, leaving white bars left and right.
        float deltaX = (portraitSize.x - newWidth) / 2f;
        float deltaY = (portraitSize.y - newHeight) / 2f;
        LibLog.log(TAG, "Translation " + deltaX + "x" + deltaY);
        try {
            // RGB_565 has no alpha channel, so the white fill shows wherever the scaled image does
            // not reach.
            final Bitmap targetBitmap = Bitmap.createBitmap(portraitSize.x, portraitSize.y, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(targetBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.translate(deltaX, deltaY);
            // Translating before scaling places the image at the unscaled offset and then scales
            // it by ratio from that point.
            canvas.scale(ratio, ratio);
            canvas.drawBitmap(originalBitmap, 0, 0, null);
            // The original is freed here. targetBitmap is recycled inside rotateAndCompress, which
            // rotates only after fitting, so the fit is chosen from the unrotated dimensions.
            originalBitmap.recycle();
            return BitmapCompressor.rotateAndCompress(destinationPath, rotation, targetBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public int readExifRotation(File bitmapFile) {
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(bitmapFile.getAbsolutePath());
            // Missing orientation defaults to normal; normal, mirrored and transposed values fall
            // through and leave rotation 0, as does a file that cannot be read.
            int value = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (value) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException ignore) { }
        return rotation;
    }

    public int getBitmapRotation(File bitmapFile) {
        // Only the bounds are decoded to compare width and height
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitmapFile.getAbsolutePath(), options);
        int outHeight = options.outHeight;
        // An image narrower than tall gives 7; a landscape or square image gives 6.
        return options.outWidth < outHeight ? 7 : 6;
    }

    public Point getBitmapSizeForPhoto(Bitmap bitmap) {
        Point screenPortraitSize = DaggerInjector.get().getHardwareProxy().provideScreenSizePortrait();
        Point bitmapTargetSize = new Point();
        // A landscape bitmap gets the screen's portrait size swapped, so a 1080x1920 screen yields
        // 1920x1080, while square and portrait bitmaps keep 1080x1920.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            bitmapTargetSize.set(screenPortraitSize.y, screenPortraitSize.x);
        } else {
            bitmapTargetSize.set(screenPortraitSize.x, screenPortraitSize.y);
        }
        return bitmapTargetSize;
    }

    public Bitmap decode(File file) {
        // A null file and a failed decode both give null rather than an exception.
        if (file == null) {
            return null;
        }
        Bitmap result = null;
        try {
            result = bitmapCreator.decodeFile(file.getAbsolutePath());
        } catch (BitmapCreatorException e) {
        }
        return result;
    }

    public Bitmap decode(InputStream is) {
        if (is == null) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            // The stream is read but not closed here; the caller keeps ownership of it.
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
        }
        return bitmap;
    }

    public Bitmap decode(int resourceId) {
        Bitmap bitmap = null;
        try {
            // Any decode exception yields null, and decodeResource itself returns null for data it
            // cannot decode.
            bitmap = BitmapFactory.decodeResource(resources, resourceId);
        } catch (Exception e) {
        }
        return bitmap;
    }

    public Bitmap createNoiseBitmap(Bitmap originalBitmap) throws BitmapCreatorException {
        float width = originalBitmap.getWidth();
        float height = originalBitmap.getHeight();

        float ratio = height / width;

        float noiseSize = 24f;
        int noiseBitmapWidth = (int) noiseSize;
        // Height keeps the aspect ratio at a width of 24: a 1080x1920 bitmap gives ratio 1.78 and
        // a 24x42 intermediate after truncation.
        int noiseBitmapHeight = (int) (ratio * noiseSize);
        Bitmap smallBitmap = bitmapCreator.scaleBitmap(originalBitmap, noiseBitmapWidth, noiseBitmapHeight, false);
        // Scaling back to full size without filtering turns each small pixel into a hard-edged
        // block, about 45 pixels wide in that example.
        Bitmap resultBitmap = bitmapCreator.scaleBitmap(smallBitmap, (int) width, (int) height, false);
        smallBitmap.recycle();
        return resultBitmap;
    }

    public BitmapShader createBitmapShader(Bitmap bitmap, Shader.TileMode tileMode) {
        return new BitmapShader(bitmap, tileMode, tileMode);
    }

    public Bitmap decodeScaled(String filePath) throws BitmapCreatorException {
        Bitmap bitmapForDecode = bitmapCreator.decodeFile(filePath);
        Bitmap result = scale(bitmapForDecode);
        // createScaledBitmap can return its input when the size already matches, so the source is
        // recycled only when a new bitmap came back.
        if (result != bitmapForDecode) {
            bitmapCreator.recycleBitmap(bitmapForDecode);
        }
        return result;
    }

    public Bitmap decodeVideo(String filePath) throws BitmapCreatorException {
        Bitmap bitmap = bitmapCreator.createVideoThumbnail(filePath);
        Bitmap result = scale(bitmap);
        if (result != bitmap) {
            bitmapCreator.recycleBitmap(bitmap);
        }
        return result;
    }

    public Bitmap scale(Bitmap fullBitmap) throws BitmapCreatorException {
        // The target height comes from a dimension resource in pixels, and the width follows the
        // aspect ratio; a 200 px target on 1080x1920 gives ratio 0.104 and width 112 after
        // truncation.
        float targetHeight = resources.getDimension(R.dimen.applause_screenshot_height);
        float ratio = targetHeight / fullBitmap.getHeight();
        float targetWidth = fullBitmap.getWidth() * ratio;
        return bitmapCreator.scaleBitmapSmooth(fullBitmap, (int) targetWidth, (int) targetHeight);
    }

    public boolean mergeBitmaps(File source, File target, File destination) {
        boolean result = false;
        Bitmap src = null;
        Bitmap dest = null;
        try {
            // The file passed as target is decoded mutable because Canvas can only draw into a
            // mutable bitmap; the file passed as source is then drawn over it from the top-left
            // corner.
            src = bitmapCreator.decodeMutableFile(target.getAbsolutePath());
            dest = bitmapCreator.decodeFile(source.getAbsolutePath());

            Canvas canvas = new Canvas(src);
            canvas.drawBitmap(dest, 0f, 0f, new Paint());

            result = writeBitmap(src, destination);
        } catch (BitmapCreatorException ignored) {
        }
        // Recycling runs after success or failure, and recycleBitmap skips null, which covers a
        // decode that failed part way.
        bitmapCreator.recycleBitmap(src);
        bitmapCreator.recycleBitmap(dest);
        return result;
    }

    public boolean writeBitmap(Bitmap bitmap, File file) {
        boolean result = false;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless and ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            result = true;
        } catch (Exception e) {
            // Any failure, including a file that cannot be opened, is printed and leaves the
            // result false.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Checked failure raised for a null decode result, or wrapping an OutOfMemoryError or
     * IOException from BitmapCreator.
     */
    public static class BitmapCreatorException extends Exception {

        public BitmapCreatorException(String detailMessage) {
            super(detailMessage);
        }

        public BitmapCreatorException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Wraps platform decode and scale calls so that a null result or an OutOfMemoryError becomes a
     * BitmapCreatorException.
     */
    public static class BitmapCreator {

        public Bitmap loadFromUri(Uri uri) throws BitmapCreatorException {
            try {
                return checkNotEmpty(MediaStore.Images.Media
                        .getBitmap(DaggerInjector.get().getContext().getContentResolver(), uri));
            } catch (OutOfMemoryError e) {
                throw new BitmapCreatorException(e);
            } catch (IOException e) {
                throw new BitmapCreatorException(e);
            } catch (BitmapCreatorException e) {
                // The empty-bitmap exception from checkNotEmpty is wrapped once more, so its
                // message is reached through getCause.
                throw new BitmapCreatorException(e);
            }
        }

        public Bitmap decodeFile(String pathName) throws BitmapCreatorException {
            return decodeFileWithOptions(pathName, new BitmapFactory.Options());
        }

        public Bitmap decodeMutableFile(String pathName) throws BitmapCreatorException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            return decodeFileWithOptions(pathName, options);
        }

        public Bitmap scaleBitmapSmooth(Bitmap original, int width, int height) throws BitmapCreatorException {
            // Filtering gives smoothed scaling, whereas createNoiseBitmap passes false to keep
            // hard edges.
            return scaleBitmap(original, width, height, true);
        }

        public Bitmap scaleBitmap(Bitmap original, int width, int height, boolean filter) throws BitmapCreatorException {
            try {
                return checkNotEmpty(Bitmap.createScaledBitmap(original, width, height, filter));
            } catch (OutOfMemoryError e) {
                throw new BitmapCreatorException(e);
            }
        }

        public Bitmap decodeFileWithOptions(String pathName, BitmapFactory.Options options) throws BitmapCreatorException {
            try {
                return checkNotEmpty(BitmapFactory.decodeFile(pathName, options));
            } catch (OutOfMemoryError e) {
                throw new BitmapCreatorException(e);
            }
        }

        public Bitmap createVideoThumbnail(String filePath) throws BitmapCreatorException {
            try {
                return checkNotEmpty(ThumbnailUtils.createVideoThumbnail(filePath, 2));
            } catch (OutOfMemoryError e) {
                throw new BitmapCreatorException(e);
            }
        }

        public void recycleBitmap(Bitmap bitmap) {
            // Accepts null and already recycled bitmaps, so callers may pass bitmaps whose decode
            // failed or that were freed earlier.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        public Bitmap checkNotEmpty(Bitmap bitmap) throws BitmapCreatorException {
            if (bitmap == null) {
                throw new BitmapCreatorException("Bitmap is empty");
            }
            return bitmap;
        }
    }
}
