/*
 * Converts session rows: key, test cycle id and name, initial condition, issue flag, and login
 * request.
 */
package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.model.SessionModel;

public class SessionDatabaseSerializer implements DatabaseSerializer<SessionModel> {
    @Override
    public SessionModel fromDatabase(Cursor cursor) {
        SessionModel model = new SessionModel();
        // The row id comes from the "session_id" column; toDatabase never writes it.
        model.setRowId(cursor.getLong(cursor.getColumnIndex("session_id")));
        model.setKey(cursor.getString(cursor.getColumnIndex("session_key")));
        model.setTestCycleId(cursor.getLong(cursor.getColumnIndex("test_cycle_id")));
        model.setTestCycleName(cursor.getString(cursor.getColumnIndex("test_cycle_name")));
        model.setInitialCondition(cursor.getString(cursor.getColumnIndex("initial_condition")));
        // Any stored value above 0 reads as true, matching the 1 that a true boolean is stored as.
        model.setHasIssue(cursor.getInt(cursor.getColumnIndex("has_issue")) > 0);
        model.setLoginRequest(cursor.getString(cursor.getColumnIndex("login_request")));
        return model;
    }

    @Override
    public ContentValues toDatabase(SessionModel model) {
        ContentValues values = new ContentValues();
        values.put("session_key", model.getKey());
        values.put("test_cycle_id", model.getTestCycleId());
        values.put("test_cycle_name", model.getTestCycleName());
        values.put("initial_condition", model.getInitialCondition());
        values.put("has_issue", model.hasIssue());
        values.put("login_request", model.getLoginRequest());
        return values;
    }
}
