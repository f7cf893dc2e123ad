package com.norvavo.android.report;

import android.net.Uri;

/**
 * Imports the photo the camera app wrote to the given content uri, the same way a picked gallery
 * image is imported.
 */
public class CameraImporter extends GalleryImporter {
    public CameraImporter(Uri photoUri) {
        super(photoUri);
    }
}
