/*
 * Opens the survey SQLite database through SQLiteOpenHelper at schema version 4 and creates the
 * SURVEYS table on first open.
 */
package com.norvavo.android.survey.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SurveyDbHelper extends SQLiteOpenHelper {
    public static final int DB_VERSION = 4;

    public SurveyDbHelper(Context context, String databaseName) {
        super(context, databaseName, null, DB_VERSION);
    }

    public String dropTable(String table) {
        return "DROP TABLE IF EXISTS " + table;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SurveyDb.Contract.CREATE_TABLE);
    }

    /**
     * An upgrade drops the table and recreates it empty, so stored surveys and answers are
     * discarded rather than migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(dropTable(SurveyDb.Contract.TABLE_NAME));
        onCreate(db);
    }
}
