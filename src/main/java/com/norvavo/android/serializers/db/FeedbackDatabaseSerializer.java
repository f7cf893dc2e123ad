/*
 * Converts feedback rows: message, current timestamp, FEEDBACK type, tags as a JSON array, issue
 * id, rating, and attachment count.
 */
package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.util.Common;

import org.json.JSONArray;

public class FeedbackDatabaseSerializer implements DatabaseSerializer<FeedbackModel> {
    @Override
    public FeedbackModel fromDatabase(Cursor cursor) {
        FeedbackModel model = new FeedbackModel();
        model.setRowId(cursor.getLong(cursor.getColumnIndex("rowid")));
        model.setFeedback(cursor.getString(cursor.getColumnIndex("message")));
        model.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        model.setTags(cursor.getString(cursor.getColumnIndex("tags")));
        model.setIssueId(cursor.getString(cursor.getColumnIndex("issue_id")));
        model.setRating(cursor.getInt(cursor.getColumnIndex("rating")));
        model.setAttachmentsCount(cursor.getInt(cursor.getColumnIndex("attachments_count")));
        // The include flag is derived from the stored count, e.g. 2 gives true and 0 gives false.
        model.setIncludeAttachment(cursor.getInt(cursor.getColumnIndex("attachments_count")) > 0);
        return model;
    }

    @Override
    public ContentValues toDatabase(FeedbackModel model) {
        ContentValues values = new ContentValues();
        values.put("message", model.getFeedback());
        // Stores the time of serialization, not the model's own timestamp.
        values.put("timestamp", Common.getCurrentTimestamp());
        values.put("type", BaseModel.Type.FEEDBACK.name());
        // The model's tags are written as JSON array text and read back as a string by setTags.
        values.put("tags", new JSONArray(model.getTags()).toString());
        values.put("issue_id", model.getIssueId());
        values.put("rating", model.getRating());
        // Writes 0 when attachments are excluded, e.g. count 3 with the flag off stores 0, which
        // reads back as count 0 and flag false.
        values.put("attachments_count", model.isIncludeAttachment() ? model.getAttachmentsCount() : 0);
        return values;
    }
}
