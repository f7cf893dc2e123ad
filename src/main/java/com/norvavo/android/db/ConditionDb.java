/*
 * Declares the CONDITIONS table schema and reads back the conditions assigned to one packet.
 * queryForPacket selects the rows for a packet id in rowid order and turns each row into a
 * ConditionModel. The conversion uses the serializer registered for the CONDITION type.
 */
package com.norvavo.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.ConditionModel;
import com.norvavo.android.serializers.db.DatabaseSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Table of device condition snapshots (JSON text), each tagged with the packet it goes out in.
 */
public class ConditionDb {

    public interface Contract {
        String TABLE_NAME = "CONDITIONS";

        String PACKET_ID = "packet_id";
        String TIMESTAMP = "timestamp";
        String DATA = "data";

        String CREATE_TABLE = String.format(
                "CREATE TABLE %s (" +
                        "%s INTEGER, " +
                        "%s INTEGER, " +
                        "%s TEXT" +
                        ")",
                TABLE_NAME, PACKET_ID, TIMESTAMP, DATA);

        /**
         * The order comes from SQLite's implicit rowid, since the table declares no id column.
         */
        String QUERY_FOR_PACKET = "SELECT * FROM " + TABLE_NAME
                + " WHERE " + PACKET_ID + " = ? ORDER BY rowid ASC";
    }

    /**
     * The conditions stored in the packet, in the order they were stored.
     */
    public static List<ConditionModel> queryForPacket(SQLiteDatabase db, long packetId) {
        DatabaseSerializer<ConditionModel> serializer = DatabaseSerializer.Factory.getSerializer(BaseModel.Type.CONDITION);
        // The packet id is bound as text. SQLite's integer affinity on packet_id makes it compare
        // as a number. Example: 42 binds "42".
        Cursor cursor = db.rawQuery(Contract.QUERY_FOR_PACKET, new String[]{Long.toString(packetId)});
        // getCount sizes the list up front; a packet with no rows gives an empty list.
        List<ConditionModel> result = new ArrayList<ConditionModel>(cursor.getCount());
        while (cursor.moveToNext()) {
            result.add(serializer.fromDatabase(cursor));
        }
        cursor.close();
        return result;
    }
}
