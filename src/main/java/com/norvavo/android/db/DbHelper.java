/*
 * Creates the six SDK tables at schema version 6. On an upgrade it drops every table and recreates
 * them, so stored rows do not survive a version increase.
 */
package com.norvavo.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the database for application
 */
public class DbHelper extends SQLiteOpenHelper {


    public DbHelper(Context context, String name) {
        // Raising this version number triggers onUpgrade, which wipes all stored data.
        super(context, name, null, 6);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(LogDb.Contract.CREATE_TABLE);
        db.execSQL(SessionDb.Contract.CREATE_TABLE);
        db.execSQL(IssueDb.Contract.CREATE_TABLE);
        db.execSQL(ImageAttachmentDb.Contract.CREATE_TABLE);
        db.execSQL(ConditionDb.Contract.CREATE_TABLE);
        db.execSQL(PacketDb.Contract.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(dropTable("LOGS"));
        db.execSQL(dropTable("SESSIONS"));
        db.execSQL(dropTable("ISSUES"));
        db.execSQL(dropTable(ImageAttachmentDb.Contract.TABLE_NAME));
        db.execSQL(dropTable("CONDITIONS"));
        db.execSQL(dropTable("PACKETS"));
        // Recreates the tables only after all six drops have run.
        onCreate(db);
    }

    public String dropTable(String tableName) {
        // IF EXISTS keeps onUpgrade from failing when a table is absent.
        return "DROP TABLE IF EXISTS " + tableName;
    }
}
