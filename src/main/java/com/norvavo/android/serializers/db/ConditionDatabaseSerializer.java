/*
 * Converts condition rows of a timestamp and a data string. toDatabase writes getDataStr, and
 * fromDatabase passes that string back to setData.
 */
package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.model.ConditionModel;

public class ConditionDatabaseSerializer implements DatabaseSerializer<ConditionModel> {
    @Override
    public ConditionModel fromDatabase(Cursor cursor) {
        ConditionModel model = new ConditionModel();
        model.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        model.setData(cursor.getString(cursor.getColumnIndex("data")));
        return model;
    }

    @Override
    public ContentValues toDatabase(ConditionModel model) {
        ContentValues values = new ContentValues();
        values.put("timestamp", model.getTimestamp());
        values.put("data", model.getDataStr());
        return values;
    }
}
