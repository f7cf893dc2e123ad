/*
 * Persists the packets table and finds packets waiting to be sent, each joined to its owning
 * session so the sender also gets the session key and test cycle id. The queries are built with
 * Phrase by putting table and column names from both this contract and SessionDb.Contract into
 * brace placeholders, so renaming a column only means changing one constant.
 * queryForSessionsToSend hands its open cursor to a CursorCollection, which turns rows into
 * PacketModel objects of type PACKET.
 */
package com.norvavo.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.PacketModel;
import com.norvavo.android.model.SessionModel;
import com.norvavo.android.serializers.db.CursorCollection;

import com.squareup.phrase.Phrase;

import org.json.JSONObject;

public class PacketDb {

    public interface Contract {

        final String TABLE_NAME = "PACKETS";

        final String ID = "packet_id";
        final String SESSION_ID = "session_id";

        /**
         * A packet row holds only its own auto-incremented id and the integer id of its session,
         * with no constraint on the link; SessionDb.removeAloneSessions clears sessions that no
         * longer have any packet.
         */
        final static String CREATE_TABLE = String.format(
                "CREATE TABLE %s (" +
                        "%s INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "%s INTEGER" +
                        ")",
                TABLE_NAME, ID, SESSION_ID
        );

        /**
         * Each column is aliased as table_column, for example PACKETS_packet_id and
         * SESSIONS_session_key, so names from the two tables stay distinct in the cursor. The
         * inner join drops any packet whose session row no longer exists.
         */
        static final String QUERY_ALL = Phrase.from("" +
                "SELECT " +
                "   {packets}.{packet_id} AS {packets}_{packet_id}, " +
                "   {sessions}.{session_key} AS {sessions}_{session_key}, " +
                "   {sessions}.{test_cycle_id} AS {sessions}_{test_cycle_id} " +
                "FROM " +
                "   {packets} INNER JOIN " +
                "   {sessions} " +
                "   ON {packets}.{packet_session_id} = {sessions}.{session_id}" +
                "")
                .put("packets", TABLE_NAME)
                .put("packet_id", ID)
                .put("packet_session_id", SESSION_ID)
                .put("sessions", SessionDb.Contract.TABLE_NAME)
                .put("session_id", SessionDb.Contract.ID)
                .put("session_key", SessionDb.Contract.SESSION_KEY)
                .put("test_cycle_id", SessionDb.Contract.TEST_CYCLE_ID)
                .format().toString();
    }

    public static final JSONObject EMPTY_PACKET = new JSONObject();

    /**
     * Caps how many packet rows one send query returns.
     */
    static final int QUERY_LIMIT = 100;

    public SessionModel session;

    public PacketDb() {
    }

    /**
     * Returns up to QUERY_LIMIT packets, newest id first, each joined to its session. It skips the
     * packet whose id equals the argument and every packet whose session key begins with $local$.
     * The cursor stays open and belongs to the returned collection.
     */
    public static CursorCollection<PacketModel> queryForSessionsToSend(SQLiteDatabase db, final long longSessionId) {

        Phrase query = Phrase.from("" +
                        "SELECT " +
                        "   {packets}.{packet_id} AS {packets}_{packet_id}, " +
                        "   {sessions}.{session_key} AS {sessions}_{session_key}, " +
                        "   {sessions}.{test_cycle_id} AS {sessions}_{test_cycle_id} " +
                        "FROM " +
                        "   {packets} INNER JOIN " +
                        "   {sessions} " +
                        "   ON {packets}.{packet_session_id} = {sessions}.{session_id} " +
                        "WHERE " +
                        "   {packets}.{packet_id} != ? " +
                        "   AND " +
                        "   {sessions}.{session_key} not like ?" +
                        "ORDER BY " +
                        "   {packets}.{packet_id} DESC " +
                        "LIMIT ?"
        )
                .put("packets", Contract.TABLE_NAME)
                .put("packet_id", Contract.ID)
                .put("packet_session_id", Contract.SESSION_ID)
                .put("sessions", SessionDb.Contract.TABLE_NAME)
                .put("session_id", SessionDb.Contract.ID)
                .put("session_key", SessionDb.Contract.SESSION_KEY)
                .put("test_cycle_id", SessionDb.Contract.TEST_CYCLE_ID);

        // The order matches the three placeholders: the excluded packet id, the LIKE pattern where
        // % matches any ending, then the limit. For an argument of 7 the array is {"7",
        // "$local$%", "100"}.
        String[] args = new String[]{Long.toString(longSessionId), "$local$%", String.valueOf(QUERY_LIMIT)};
        Cursor cursor = db.rawQuery(query.format().toString(), args);

        return new CursorCollection<>(
                cursor,
                BaseModel.Type.PACKET
        );
    }
}
