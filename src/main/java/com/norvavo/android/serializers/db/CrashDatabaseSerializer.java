/*
 * Converts crash rows, stored with the message, timestamp, type CRASH, and debug info as JSON
 * text.
 */
package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.common.DebugInfo;
import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.CrashModel;

public class CrashDatabaseSerializer implements DatabaseSerializer<CrashModel> {
    @Override
    public CrashModel fromDatabase(Cursor cursor) {
        CrashModel model = new CrashModel();
        model.setRowId(cursor.getLong(cursor.getColumnIndex("rowid")));
        model.setMessage(cursor.getString(cursor.getColumnIndex("message")));
        model.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        model.setDebugInfo(cursor.getString(cursor.getColumnIndex("debug_info")));
        return model;
    }

    @Override
    public ContentValues toDatabase(CrashModel model) {
        ContentValues values = new ContentValues();
        values.put("message", model.getMessage());
        values.put("timestamp", model.getTimestamp());
        values.put("type", BaseModel.Type.CRASH.name());
        DebugInfo debugInfo = model.getDebugInfo();
        // With no debug info, the column is left out of the values entirely rather than set to
        // null.
        if (debugInfo != null) {
            values.put("debug_info", debugInfo.toJson().toString());
        }
        return values;
    }
}
