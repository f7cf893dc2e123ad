/*
 * Converts image attachment rows holding the issue id, screenshot, overlay and merged paths, the
 * upload URL, and the issue type.
 */
package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.model.ImageAttachmentModel;

import java.io.File;

public class ImageAttachmentDatabaseSerializer implements DatabaseSerializer<ImageAttachmentModel> {
    @Override
    public ImageAttachmentModel fromDatabase(Cursor cursor) {
        ImageAttachmentModel model = new ImageAttachmentModel();
        // Paths come back as strings through the path setters, not as File objects.
        model.setRowId(cursor.getLong(cursor.getColumnIndex("rowid")));
        model.setIssueId(cursor.getString(cursor.getColumnIndex("issue_id")));
        model.setScreenshotPath(cursor.getString(cursor.getColumnIndex("screenshot_path")));
        model.setOverlayPath(cursor.getString(cursor.getColumnIndex("overlay_path")));
        model.setUploadUrl(cursor.getString(cursor.getColumnIndex("upload_url")));
        model.setMergedPath(cursor.getString(cursor.getColumnIndex("merged_path")));
        model.setIssueType(cursor.getString(cursor.getColumnIndex("type")));
        return model;
    }

    @Override
    public ContentValues toDatabase(ImageAttachmentModel model) {
        ContentValues values = new ContentValues();
        values.put("issue_id", model.getIssueId());
        File screenShotFile = model.getScreenshotFile();
        // A missing file leaves its path column out of the values; the same applies to the overlay
        // below.
        if (screenShotFile != null) {
            values.put("screenshot_path", screenShotFile.getAbsolutePath());
        }
        File overlayImageFile = model.getOverlayFile();
        if (overlayImageFile != null) {
            values.put("overlay_path", overlayImageFile.getAbsolutePath());
        }
        values.put("upload_url", model.getUploadUrl());
        values.put("merged_path", model.getMergedPath());
        // Stores the issue type's enum name, read back as a string by setIssueType; getIssueType
        // must not return null.
        values.put("type", model.getIssueType().name());
        return values;
    }
}
