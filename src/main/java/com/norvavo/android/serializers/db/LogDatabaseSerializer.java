/*
 * Converts log rows: timestamp, tag, message, level, and optional debug info. No row id is read
 * back.
 */
package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.common.DebugInfo;
import com.norvavo.android.model.LogModel;
import com.norvavo.android.protocol.Protocol;

public class LogDatabaseSerializer implements DatabaseSerializer<LogModel> {
    @Override
    public LogModel fromDatabase(Cursor cursor) {
        LogModel model = new LogModel();
        model.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        model.setTag(cursor.getString(cursor.getColumnIndex("tag")));
        model.setMessage(cursor.getString(cursor.getColumnIndex("message")));
        // Level comes back as the stored string, handed to setLevel.
        model.setLevel(cursor.getString(cursor.getColumnIndex("level")));
        model.setDebugInfo(cursor.getString(cursor.getColumnIndex("debug_info")));
        return model;
    }

    @Override
    public ContentValues toDatabase(LogModel model) {
        ContentValues values = new ContentValues();
        values.put("timestamp", model.getTimestamp());
        values.put("tag", model.getTag());
        values.put("message", model.getMessage());
        final Protocol.MC.LogLevel level = model.getLevel();
        // A null level leaves the column out; otherwise its level field is what gets stored.
        if (level != null) {
            values.put("level", level.level);
        }
        DebugInfo debugInfo = model.getDebugInfo();
        // Debug info is written only when present and non-empty; empty debug info leaves the
        // column out.
        if (debugInfo != null && !debugInfo.isEmpty()) {
            values.put("debug_info", debugInfo.toJson().toString());
        }
        return values;
    }
}
