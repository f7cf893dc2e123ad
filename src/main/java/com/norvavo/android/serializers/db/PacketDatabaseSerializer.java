/*
 * Reads packet rows whose columns carry a table-name prefix, and writes only the owning session's
 * id.
 */
package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.model.PacketModel;
import com.norvavo.android.model.SessionModel;

public class PacketDatabaseSerializer implements DatabaseSerializer<PacketModel> {
    @Override
    public PacketModel fromDatabase(Cursor cursor) {
        PacketModel model = new PacketModel();
        // Column names must be aliased as table_field, e.g. join("PACKETS", "packet_id") gives
        // "PACKETS_packet_id".
        model.setRowId(cursor.getLong(cursor.getColumnIndex(join("PACKETS", "packet_id"))));
        SessionModel session = new SessionModel();
        session.setKey(cursor.getString(cursor.getColumnIndex(join("SESSIONS",
                "session_key"))));
        session.setTestCycleId(cursor.getLong(cursor.getColumnIndex(join("SESSIONS",
                "test_cycle_id"))));
        // The attached session carries only its key and test cycle id.
        model.session = session;
        return model;
    }

    @Override
    public ContentValues toDatabase(PacketModel model) {
        ContentValues values = new ContentValues();
        // model.session must be set, and its row id is what links the packet to it.
        values.put("session_id", model.session.getRowId());
        return values;
    }

    public static String join(String tableName, String fieldName) {
        return tableName + "_" + fieldName;
    }
}
