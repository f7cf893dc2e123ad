/*
 * Lazily creates an empty image entry in the external MediaStore for a camera capture to write
 * into, and later hands its Uri to a CameraImporter on the shared image executor.
 */
package com.norvavo.android.report.camera;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.report.CameraImporter;

/**
 * Manages the taking of a picture through the camera.
 */
public class CameraImportManager {

    Uri currentUri;
    ContentResolver contentResolver;
    public CameraImportManager(ContentResolver resolver) {
        this.contentResolver = resolver;
    }

    public Uri getCurrentUri() {
        if(currentUri == null) {
            ContentValues cv = new ContentValues(1);
            cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
            // ContentResolver.insert can return null, in which case currentUri stays null and the
            // next call tries the insert again.
            currentUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        }
        return currentUri;
    }

    public void processCurrentFile() {
        if(currentUri == null) return;
        CameraImporter importer = new CameraImporter(currentUri);
        DaggerInjector.get().getImageExecutor().execute(importer);
        // Clearing the Uri after queuing makes the next getCurrentUri create a new entry, so each
        // entry is queued at most once.
        currentUri = null;
    }
}
