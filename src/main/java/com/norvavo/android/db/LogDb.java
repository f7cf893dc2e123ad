/*
 * Declares the LOGS table schema and reads back the log lines assigned to one packet.
 * queryForPacket selects rows by packet id in rowid order. Each cursor row becomes a LogModel
 * through the serializer registered for the LOG type.
 */
package com.norvavo.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.LogModel;
import com.norvavo.android.serializers.db.DatabaseSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Table of collected log lines, each tagged with the packet it goes out in.
 */
public class LogDb {

    public interface Contract {
        String TABLE_NAME = "LOGS";

        String PACKET_ID = "packet_id";
        String TIMESTAMP = "timestamp";
        String TAG = "tag";
        String MESSAGE = "message";
        String LEVEL = "level";
        String DEBUG_INFO = "debug_info";

        /**
         * The six placeholders pair in order with the arguments: packet id and timestamp are
         * INTEGER; tag, message, level and debug info are TEXT.
         */
        String CREATE_TABLE = String.format(
                "CREATE TABLE %s (" +
                        "%s INTEGER, " +
                        "%s INTEGER, " +
                        "%s TEXT, " +
                        "%s TEXT, " +
                        "%s TEXT, " +
                        "%s TEXT" +
                        ")",
                TABLE_NAME, PACKET_ID, TIMESTAMP, TAG, MESSAGE, LEVEL, DEBUG_INFO);

        /**
         * Ordering by SQLite's implicit rowid, since the table has no declared id column.
         */
        String QUERY_FOR_PACKET = "SELECT * FROM " + TABLE_NAME
                + " WHERE " + PACKET_ID + " = ? ORDER BY rowid ASC";
    }

    /**
     * The logs stored in the packet, in the order they were stored.
     */
    public static List<LogModel> queryForPacket(SQLiteDatabase db, long packetId) {
        DatabaseSerializer<LogModel> serializer = DatabaseSerializer.Factory.getSerializer(BaseModel.Type.LOG);
        // The packet id is bound as text. Example: packet 42 binds "42", which the integer
        // affinity of packet_id compares as a number.
        Cursor cursor = db.rawQuery(Contract.QUERY_FOR_PACKET, new String[]{Long.toString(packetId)});
        // The list is sized from getCount; no matching rows gives an empty list.
        List<LogModel> result = new ArrayList<LogModel>(cursor.getCount());
        while (cursor.moveToNext()) {
            result.add(serializer.fromDatabase(cursor));
        }
        cursor.close();
        return result;
    }
}
