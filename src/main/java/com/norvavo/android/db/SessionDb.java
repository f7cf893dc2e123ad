/*
 * Owns the sessions table and its queries: reading all sessions or a single session, paging
 * through local sessions, deleting sessions that no packet refers to, and rewriting a session's
 * key. Local sessions are those whose key begins with $local$; PacketDb leaves these out when
 * choosing packets to send. Some methods read their cursor into models and close it themselves,
 * while queryForLocalSessions returns its open cursor inside a CursorCollection.
 */
package com.norvavo.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.SessionModel;
import com.norvavo.android.serializers.db.CursorCollection;
import com.norvavo.android.serializers.db.DatabaseSerializer;

import com.squareup.phrase.Phrase;

import java.util.ArrayList;
import java.util.List;

public class SessionDb {

    public interface Contract {

        final String TABLE_NAME = "SESSIONS";

        final String ID = "session_id";
        final String SESSION_KEY = "session_key";
        final String TEST_CYCLE_ID = "test_cycle_id";
        final String TEST_CYCLE_NAME = "test_cycle_name";
        final String INITIAL_CONDITION = "initial_condition";
        final String HAS_ISSUE = "has_issue";
        final String LOGIN_REQUEST = "login_request";

        final static String CREATE_TABLE = String.format(
                "CREATE TABLE %s (" +
                        "%s INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "%s TEXT, " +
                        "%s INTEGER, " +
                        "%s TEXT, " +
                        "%s TEXT, " +
                        "%s INTEGER, " +
                        "%s TEXT" +
                        ")",
                TABLE_NAME, ID, SESSION_KEY, TEST_CYCLE_ID, TEST_CYCLE_NAME, INITIAL_CONDITION, HAS_ISSUE, LOGIN_REQUEST
        );

        /**
         * Fields of an interface are static, so QUERY_LIMIT here is the outer class's value of 50,
         * written into the SQL when the interface is initialised. No ORDER BY is given, so SQLite
         * picks which 50 rows come back and in what order.
         */
        final String QUERY_ALL = String.format("SELECT * FROM %s LIMIT %d; ", TABLE_NAME, QUERY_LIMIT);
    }

    static final int QUERY_LIMIT = 50;

    public SessionDb() {
    }

    /**
     * Reads at most 50 sessions into a list through the SESSION serializer and closes the cursor
     * before returning. An empty table gives an empty list, not null.
     */
    public static List<SessionModel> queryForAll(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery(Contract.QUERY_ALL, null);

        // getCount sizes the list for the rows the cursor holds, which is never more than the
        // limit.
        List<SessionModel> sessions = new ArrayList<>(cursor.getCount());
        DatabaseSerializer<SessionModel> serializer = DatabaseSerializer.Factory.getSerializer(BaseModel.Type.SESSION);
        while (cursor.moveToNext()) {
            SessionModel session = serializer.fromDatabase(cursor);
            sessions.add(session);
        }
        cursor.close();

        return sessions;
    }

    /**
     * Pages through local sessions, those whose key begins with $local$, oldest id first, at most
     * 50 at a time. The cursor is not closed here, because the returned collection reads from it.
     */
    public static CursorCollection<SessionModel> queryForLocalSessions(SQLiteDatabase db) {
        String[] args = new String[]{"$local$%", String.valueOf(QUERY_LIMIT)};
        Phrase query = Phrase.from(
                "SELECT " +
                        "   * " +
                        "FROM " +
                        "   {sessions_table} " +
                        "WHERE " +
                        "   {session_key} LIKE ? " +
                        "ORDER BY " +
                        "   {session_id} ASC " +
                        "LIMIT ?"
        )
                .put("sessions_table", Contract.TABLE_NAME)
                .put("session_key", Contract.SESSION_KEY)
                .put("session_id", Contract.ID);

        Cursor cursor = db.rawQuery(
                query.format().toString(),
                args
        );
        return new CursorCollection<>(cursor, BaseModel.Type.SESSION);
    }

    /**
     * Never returns null: if no row has the given id, a new empty SessionModel comes back instead,
     * so callers can't use null to spot a missing session.
     */
    public static SessionModel queryForSession(SQLiteDatabase db, final long sessionId) {
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s WHERE %s = ?", Contract.TABLE_NAME, Contract.ID), new String[]{Long.toString(sessionId)});

        SessionModel session;
        if (cursor.moveToFirst()) {
            session = (SessionModel) DatabaseSerializer.Factory.getSerializer(BaseModel.Type.SESSION).fromDatabase(cursor);
        } else {
            session = new SessionModel();
        }
        cursor.close();
        return session;
    }

    /**
     * Deletes every session that no packet points to and returns the number of rows deleted, which
     * SQLiteDatabase.delete reports.
     */
    public static int removeAloneSessions(SQLiteDatabase db) {
        // This is a correlated subquery: SESSIONS.session_id refers to the row being tested for
        // deletion. For a session with id 3, it looks for any packet with session_id 3, and the
        // session is deleted only if none exists.
        Phrase packetsCountQuery = Phrase.from("" +
                "SELECT " +
                "   1 " +
                "FROM " +
                "   {packets} " +
                "WHERE " +
                "   {packets}.{packet_session_id} = {sessions}.{session_id}" +
                ""
        )
                .put("packets", PacketDb.Contract.TABLE_NAME)
                .put("packet_session_id", PacketDb.Contract.SESSION_ID)
                .put("sessions", Contract.TABLE_NAME)
                .put("session_id", Contract.ID);

        Phrase query = Phrase.from("" +
                "NOT EXISTS (" + packetsCountQuery.format().toString() + ")" +
                "");
        return db.delete(SessionDb.Contract.TABLE_NAME,
                query.format().toString(),
                null);
    }

    /**
     * Only the key column is rewritten, and the row is matched by the model's row id. If no row
     * has that id, zero rows change and nothing reports it.
     */
    public static void updateLocalSession(SQLiteDatabase db, SessionModel session) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Contract.SESSION_KEY, session.getKey());

        db.update(Contract.TABLE_NAME, contentValues, Contract.ID + "=?", new String[]{Long.toString(session.getRowId())});
    }
}
