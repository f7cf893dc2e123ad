/*
 * Converts BugModel objects to and from bug rows. fromDatabase reads the cursor's current row by
 * column name, and toDatabase builds ContentValues for a write.
 */
package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.util.Common;

import org.json.JSONArray;

public class BugDatabaseSerializer implements DatabaseSerializer<BugModel> {
    @Override
    public BugModel fromDatabase(Cursor cursor) {
        BugModel model = new BugModel();
        model.setRowId(cursor.getLong(cursor.getColumnIndex("rowid")));
        // The "message" column holds the bug title.
        model.setTitle(cursor.getString(cursor.getColumnIndex("message")));
        model.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        model.setIssueId(cursor.getString(cursor.getColumnIndex("issue_id")));

        model.setSeverity(cursor.getString(cursor.getColumnIndex("severity")));
        model.setActions(cursor.getString(cursor.getColumnIndex("action_performed")));
        model.setActualResult(cursor.getString(cursor.getColumnIndex("actual_result")));
        model.setExpectedResult(cursor.getString(cursor.getColumnIndex("expected_result")));
        model.setAttachmentsCount(cursor.getInt(cursor.getColumnIndex("attachments_count")));
        return model;
    }

    @Override
    public ContentValues toDatabase(BugModel model) {
        ContentValues values = new ContentValues();
        values.put("message", model.getTitle());
        // Stores the time of serialization, not the model's timestamp. fromDatabase later reads
        // back this stored value.
        values.put("timestamp", Common.getCurrentTimestamp());
        values.put("type", BaseModel.Type.BUG.name());
        // Tags are always written as an empty JSON array, "[]".
        values.put("tags", new JSONArray().toString());
        values.put("issue_id", model.getIssueId());

        // Severity is stored as its string value; getSeverity must not return null here.
        values.put("severity", model.getSeverity().getValueStr());
        // Actions are stored with toString and handed back to setActions as a plain string.
        values.put("action_performed", model.getActions().toString());
        values.put("actual_result", model.getActualResult());
        values.put("expected_result", model.getExpectedResult());
        values.put("attachments_count", model.getAttachmentsCount());
        return values;
    }
}
