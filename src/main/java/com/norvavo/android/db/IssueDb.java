/*
 * Declares the ISSUES table schema and reads the issues of one type for a packet. query binds the
 * packet id and the type's enum name, orders by rowid, and maps each row with the serializer the
 * factory returns for that type. The caller picks T and must pass the type whose serializer
 * produces it.
 */
package com.norvavo.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.serializers.db.DatabaseSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Table of issues: bugs, feedback and crashes share it, told apart by the type column, which holds
 * the model type's name.
 */
public class IssueDb {

    public interface Contract {
        String TABLE_NAME = "ISSUES";

        /**
         * The table has no declared id column, so rows are identified by rowid.
         */
        String ID = "rowid";
        String PACKET_ID = "packet_id";
        String TYPE = "type";
        String MESSAGE = "message";
        String TIMESTAMP = "timestamp";
        String TAGS = "tags";
        String ISSUE_ID = "issue_id";
        String SEVERITY = "severity";
        String ACTION_PERFORMED = "action_performed";
        String ACTUAL_RESULT = "actual_result";
        String EXPECTED_RESULT = "expected_result";
        String ATTACHMENTS_COUNT = "attachments_count";
        String RATING = "rating";
        String DEBUG_INFO = "debug_info";

        /**
         * The thirteen placeholders pair one to one with the arguments. Packet id, timestamp,
         * attachments count and rating are INTEGER; the other nine columns are TEXT. ID is absent
         * because rowid is implicit.
         */
        String CREATE_TABLE = String.format(
                "CREATE TABLE %s (" +
                        "%s INTEGER, " +
                        "%s TEXT, " +
                        "%s TEXT, " +
                        "%s INTEGER, " +
                        "%s TEXT, " +
                        "%s TEXT, " +
                        "%s TEXT, " +
                        "%s TEXT, " +
                        "%s TEXT, " +
                        "%s TEXT, " +
                        "%s INTEGER, " +
                        "%s INTEGER, " +
                        "%s TEXT" +
                        ")",
                TABLE_NAME, PACKET_ID, TYPE, MESSAGE, TIMESTAMP, TAGS, ISSUE_ID, SEVERITY,
                ACTION_PERFORMED, ACTUAL_RESULT, EXPECTED_RESULT, ATTACHMENTS_COUNT, RATING, DEBUG_INFO);

        /**
         * rowid is selected explicitly because SELECT * does not return SQLite's implicit rowid.
         * This puts the row identity in the cursor under the column name rowid.
         */
        String QUERY_FOR_PACKET = "SELECT " + ID + ", * FROM " + TABLE_NAME
                + " WHERE " + PACKET_ID + " = ? AND " + TYPE + " = ? ORDER BY " + ID + " ASC";
    }

    /**
     * The issues of one type stored in the packet, oldest first.
     */
    public static <T extends BaseModel> List<T> query(SQLiteDatabase db, long packetId, BaseModel.Type type) {
        DatabaseSerializer<T> serializer = DatabaseSerializer.Factory.getSerializer(type);
        // Example: packet 7 with BaseModel.Type.LOG binds "7" and "LOG". This matches only rows
        // whose type column holds exactly that enum name.
        Cursor cursor = db.rawQuery(Contract.QUERY_FOR_PACKET,
                new String[]{Long.toString(packetId), type.name()});
        // A packet with no matching rows gives an empty list.
        List<T> result = new ArrayList<T>(cursor.getCount());
        while (cursor.moveToNext()) {
            result.add(serializer.fromDatabase(cursor));
        }
        cursor.close();
        return result;
    }
}
