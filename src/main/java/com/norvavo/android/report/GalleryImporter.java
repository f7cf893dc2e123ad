/*
 * Copies a media item the user picked from the gallery into a new local file and tracks it as a
 * report attachment. The constructor picks the destination file and adds the attachment to the
 * report model at once. run then copies the item, through a content stream on KitKat and later or
 * through the file path from a media query on older versions, and trims it with bitmapUtils.
 * processResult removes the attachment and posts an error toast on failure, and reports completion
 * to the image operation manager on either outcome.
 */
package com.norvavo.android.report;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.util.Files;
import com.norvavo.android.util.VersionProvider;
import com.norvavo.android.util.bitmap.BitmapUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class GalleryImporter implements Runnable {
    private static final String TAG = "GalleryImporter";

    Handler handler;
    BitmapUtils bitmapUtils;
    Context context;
    AbstractAttachmentModel attachmentModel;

    VersionProvider versionProvider = new VersionProvider();
    ImageResolver imageResolver = new ImageResolver();

    final ImageAttachmentModel attachment;

    public Files files = new Files();

    protected File screenshotPath;
    protected Uri selectedImage;

    public  GalleryImporter (Uri selectedImage) {
        // Injection must come first, because attachmentModel is used a few lines below.
        DaggerInjector.get().inject(this);

        this.selectedImage = selectedImage;

        // getNewLocalFile can be overridden, so a subclass picks its destination here during this
        // constructor, before its own fields are set.
        screenshotPath = getNewLocalFile();
        attachment = new ImageAttachmentModel();
        attachment.setScreenshotPath(screenshotPath.getAbsolutePath());
        // The attachment is in the model before any copy runs, and processResult takes it out
        // again if the copy fails.
        attachmentModel.addAttachment(attachment);

    }

    public boolean copyImageKitkat() {
        try {
            final InputStream input = imageResolver.openStream(selectedImage);
            // A null stream from the resolver counts as failure, the same as a missing file.
            if (input == null) {
                return false;
            }

            return trimImageKitkat(input);
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    public boolean copyImageNonKitkat() {
        final String[] filePathColumn = { MediaStore.Images.Media.DATA };
        final Cursor cursor = imageResolver.query(selectedImage, filePathColumn);

        // Only the first row is read; a null cursor or an empty result counts as failure.
        if (cursor != null && cursor.moveToFirst()) {
            final String filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            cursor.close();
            if (TextUtils.isEmpty(filePath)) {
                return false;
            } else {
                return trimImageNonKitkat(filePath);
            }
        }
        return false;
    }

    public File getNewLocalFile() {
        return Files.getRandomImageFile();
    }

    public boolean trimImageKitkat(InputStream input) {
        // The stream is first written to a temporary file because copyAndTrim takes a File source.
        // The temporary file is then deleted whatever the trim result.
        File destFile = DaggerInjector.get().getTempFile();
        files.copy(input, destFile);
        final boolean result = bitmapUtils.copyAndTrim(destFile, screenshotPath);
        destFile.delete();
        return result;
    }

    public boolean trimImageNonKitkat(String imagePath) {
        return bitmapUtils.copyAndTrim(imagePath, screenshotPath);
    }

    public void processResult(boolean success) {
        if (!success) {
            attachmentModel.removeAttachment(attachment);
            // The toast is posted through the handler, so it is shown on the handler's thread and
            // not on the thread running run.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, R.string.applause_adding_from_gallery_error, Toast.LENGTH_LONG)
                            .show();
                }
            });
        }
        // Runs on both success and failure, so the manager learns when this import ends either
        // way.
        DaggerInjector.get().getImageOperationManager().finished();
    }


    @Override
    public void run() {
        // Picks the copy path by platform version: stream-based from KitKat on, file-path-based
        // before.
        processResult(versionProvider.isAtLeastKitkat() ? copyImageKitkat() : copyImageNonKitkat());
    }

    public static class ImageResolver {

        /**
         * The app context's content resolver, fetched once when the importer's field initializers
         * run.
         */
        public final ContentResolver contentResolver = DaggerInjector.get().getContext()
                .getContentResolver();

        public InputStream openStream(Uri imageUri) throws FileNotFoundException {
            return contentResolver.openInputStream(imageUri);
        }

        public Cursor query(Uri uri, String[] filePathColumn) {
            return contentResolver.query(uri, filePathColumn, null, null, null);
        }
    }

}
