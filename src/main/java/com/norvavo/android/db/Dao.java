/*
 * Stores SDK records in SQLite, tagging logs, conditions and issues with the current packet and
 * flagging the current session when an issue arrives, then reads a packet's records back as
 * network messages and JSON for upload. Most writes run as tasks on the database executor, while
 * sessionId, currentPacketId and the upload counters are fields shared by those tasks and the
 * calling thread. startNewSession must run first so that sessionId and currentPacketId point at
 * real rows; put then files each model and may switch the session online, and flushPackets and
 * flushAttachments queue work for the uploader.
 */
package com.norvavo.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norvavo.android.config.Configuration;
import com.norvavo.android.executors.DatabaseExecutor;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.messages.BaseMessage;
import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.model.ConditionModel;
import com.norvavo.android.model.CrashModel;
import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.model.LogModel;
import com.norvavo.android.model.PacketModel;
import com.norvavo.android.model.SessionModel;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.login.LoginRequest;
import com.norvavo.android.serializers.db.CursorCollection;
import com.norvavo.android.serializers.db.DatabaseSerializer;
import com.norvavo.android.serializers.net.BugNetworkSerializer;
import com.norvavo.android.serializers.net.ConditionNetworkSerializer;
import com.norvavo.android.serializers.net.CrashNetworkSerializer;
import com.norvavo.android.serializers.net.FeedbackNetworkSerializer;
import com.norvavo.android.serializers.net.LogNetworkSerializer;
import com.norvavo.android.session.TestCycle;
import com.norvavo.android.util.Strings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Data Access Object
 * Holds all queries and database connections
 */
public class Dao implements DbInterface {
    DbHelper dbHelper;
    Configuration configuration;
    DatabaseExecutor databaseExecutor;
    SQLiteDatabase sqLiteDatabase;

    /**
     * Row id of the packet that new records are filed under; it stays -1 until the first
     * startNewPacket task runs.
     */
    long currentPacketId = -1;
    /**
     * Starts at construction time, so the time-based upload trigger first fires 60 seconds after
     * the Dao is created.
     */
    long lastPostTime = System.currentTimeMillis();
    /**
     * Sum of the weights of items put since the last upload trigger; it is reset to 0 when
     * triggerUploadIfNeeded fires.
     */
    long storedItemsWeight = 0L;
    /**
     * Row id of the SESSIONS row inserted by startNewSession; session updates and the has_issue
     * flag target this row.
     */
    long sessionId;

    /**
     * Constructor
     *
     * @param context
     */
    public Dao(Context context, String databaseName) {
        // Opens one writable connection that every query reuses; DaggerInjector must already be
        // started, because the executor and configuration come from it here.
        dbHelper = new DbHelper(context, databaseName);
        sqLiteDatabase = dbHelper.getWritableDatabase();

        databaseExecutor = DaggerInjector.get().getDatabaseExecutor();

        configuration = DaggerInjector.get().getConfiguration();
    }

    /**
     * Deletes the attachment from the database and from the disk
     *
     * @param imageAttachment
     * @return number of deleted rows
     */
    @Override
    public long deleteAttachment(ImageAttachmentModel imageAttachment) {
        // Returns the count of database rows removed, 0 when no row matched, after also deleting
        // the attachment's files.
        int i = sqLiteDatabase.delete(ImageAttachmentDb.Contract.TABLE_NAME, ImageAttachmentDb.Contract.ID + "=?",
                new String[]{Long.toString(imageAttachment.getRowId())});
        imageAttachment.deleteFiles();
        return i;
    }

    /**
     * Returns the total rows removed from PACKETS, LOGS, ISSUES and CONDITIONS for this packet;
     * for example, one packet row, three logs and two issues give 6.
     */
    @Override
    public long deletePacket(long packetId) {
        return sqLiteDatabase.delete("PACKETS", "packet_id = ?", new String[]{Long.toString(packetId)}) +
                sqLiteDatabase.delete("LOGS", "packet_id = ?", new String[]{Long.toString(packetId)}) +
                sqLiteDatabase.delete("ISSUES", "packet_id = ?", new String[]{Long.toString(packetId)}) +
                sqLiteDatabase.delete("CONDITIONS", "packet_id = ?", new String[]{Long.toString(packetId)});
    }

    /**
     * Starts a new packet and hands the packets to send to the uploader
     */
    @Override
    public void flushPackets() {
        // The new packet's insert is queued before the send task, so with tasks run in submission
        // order, currentPacketId already names the fresh packet when getPacketsToSend runs, and
        // records put afterwards go into it.
        startNewPacket();
        databaseExecutor.execute(new Runnable() {
            @Override
            public void run() {
                CursorCollection<PacketModel> cursorCollection = getPacketsToSend();
                for (PacketModel packetModel : cursorCollection) {
                    DaggerInjector.get().getPacketUploader().flush(packetModel);
                }
                // Closed only after every packet has been passed to the uploader.
                cursorCollection.close();
            }
        });
    }

    @Override
    public TestCycle getCurrentTestCycle() {
        // Reads the session row named by sessionId and builds the test cycle from its stored id
        // and name; before updateTestCycle runs, the id is the -1 set by startNewSession.
        SessionModel sessionModel = getCurrentSession();
        return new TestCycle(sessionModel.getTestCycleId(), sessionModel.getTestCycleName());
    }

    /**
     * Gets messages for a packet
     *
     * @param packetId
     */
    public List<BaseMessage> getMessages(long packetId) {
        // Messages come out grouped by type in a fixed order: logs, conditions, crashes, feedback,
        // then bugs, each group in the order its query returns.
        ArrayList<BaseMessage> messages = new ArrayList<BaseMessage>();

        List<LogModel> logs = getLogs(packetId);
        for (LogModel log : logs) {
            messages.add(LogNetworkSerializer.toNetwork(log));
        }

        List<ConditionModel> conditions = getConditions(packetId);
        for (ConditionModel condition : conditions) {
            messages.add(ConditionNetworkSerializer.toNetwork(condition));
        }

        List<CrashModel> crashes = getCrashes(packetId);
        for (CrashModel crash : crashes) {
            messages.add(CrashNetworkSerializer.toNetwork(crash));
        }

        List<FeedbackModel> feedbacks = getFeedbacks(packetId);
        for (FeedbackModel feedback : feedbacks) {
            messages.add(FeedbackNetworkSerializer.toNetwork(feedback));
        }

        List<BugModel> bugs = getBugs(packetId);
        for (BugModel bug : bugs) {
            messages.add(BugNetworkSerializer.toNetwork(bug));
        }

        return messages;
    }

    /**
     * Merges the attachment and updates its merged path in the database
     *
     * @param attachment
     */
    public boolean mergeAttachment(ImageAttachmentModel attachment) {
        // An attachment without a screenshot cannot be merged, so its row and files are removed,
        // and false reports that it was dropped.
        if (attachment.getScreenshotPath() == null) {
            deleteAttachment(attachment);
            return false;
        }
        // Already merged attachments are skipped; otherwise the merged file's path is saved, which
        // takes the row out of the merge query's results.
        if (attachment.getMergedPath() == null) {
            attachment.setMergedPath(attachment.merge().getAbsolutePath());
            updateAttachmentMergePath(attachment);
        }

        return true;
    }

    /**
     * Saves attachment to the database
     *
     * @param imageAttachment
     */
    public long putAttachment(ImageAttachmentModel imageAttachment) {
        // Unlike the record puts, no packet_id is added; attachment rows link to issues through
        // the issue_id that putBug or putFeedback sets first.
        DatabaseSerializer serializer = DatabaseSerializer.Factory.getSerializer(BaseModel.Type.ATTACHMENT);
        ContentValues contentValues = serializer.toDatabase(imageAttachment);
        return sqLiteDatabase.insert(ImageAttachmentDb.Contract.TABLE_NAME, null, contentValues);
    }

    /**
     * Inserts the bug under the current packet, saves each attachment tagged with the bug's issue
     * id, then flags the current session as having an issue. It returns the ISSUES row id, or -1
     * if that insert failed.
     */
    public long putBug(BugModel bug) {
        DatabaseSerializer serializer = DatabaseSerializer.Factory.getSerializer(BaseModel.Type.BUG);
        ContentValues contentValues = serializer.toDatabase(bug);
        contentValues.put("packet_id", currentPacketId);
        long result = sqLiteDatabase.insert("ISSUES", null, contentValues);
        for (ImageAttachmentModel attachment : bug.getAttachments()) {
            attachment.setIssueId(bug.getIssueId());
            putAttachment(attachment);
        }
        setSessionThatHasIssue();
        return result;
    }

    /**
     * Conditions, like logs, go under currentPacketId without flagging the session.
     */
    public long putCondition(ConditionModel conditionModel) {
        DatabaseSerializer serializer = DatabaseSerializer.Factory.getSerializer(BaseModel.Type.CONDITION);
        ContentValues contentValues = serializer.toDatabase(conditionModel);
        contentValues.put("packet_id", currentPacketId);
        long rowId = sqLiteDatabase.insert("CONDITIONS", null, contentValues);
        return rowId;
    }

    public long putCrash(CrashModel crash) {
        DatabaseSerializer serializer = DatabaseSerializer.Factory.getSerializer(BaseModel.Type.CRASH);
        ContentValues contentValues = serializer.toDatabase(crash);
        contentValues.put("packet_id", currentPacketId);
        // A random issue_id replaces any value the serializer wrote, because ContentValues keeps
        // the last put for a key.
        contentValues.put("issue_id", Strings.randomString());
        long result = sqLiteDatabase.insert("ISSUES", null, contentValues);
        setSessionThatHasIssue();
        return result;
    }

    /**
     * Same flow as putBug: the issue row, then attachments tagged with the feedback's issue id,
     * then the session flag.
     */
    public long putFeedback(FeedbackModel feedback) {
        DatabaseSerializer serializer = DatabaseSerializer.Factory.getSerializer(BaseModel.Type.FEEDBACK);
        ContentValues contentValues = serializer.toDatabase(feedback);
        contentValues.put("packet_id", currentPacketId);
        long result = sqLiteDatabase.insert("ISSUES", null, contentValues);
        for (ImageAttachmentModel attachment : feedback.getAttachments()) {
            attachment.setIssueId(feedback.getIssueId());
            putAttachment(attachment);
        }
        setSessionThatHasIssue();
        return result;
    }

    public long putLog(LogModel log) {
        DatabaseSerializer serializer = DatabaseSerializer.Factory.getSerializer(BaseModel.Type.LOG);
        ContentValues contentValues = serializer.toDatabase(log);
        contentValues.put("packet_id", currentPacketId);
        long rowId = sqLiteDatabase.insert("LOGS", null, contentValues);
        return rowId;
    }

    /**
     * Saves session to database
     *
     * @param sessionModel
     */
    public long putSession(SessionModel sessionModel) {
        // Inserts synchronously on the calling thread and returns the new row id, which
        // startNewSession keeps as sessionId.
        DatabaseSerializer serializer = DatabaseSerializer.Factory.getSerializer(BaseModel.Type.SESSION);
        ContentValues contentValues = serializer.toDatabase(sessionModel);

        long rowId = sqLiteDatabase.insert("SESSIONS", null, contentValues);
        return rowId;
    }

    @Override
    public JSONObject serializePacket(PacketModel packet) {
        JSONObject packetJson = new JSONObject();

        JsonUtils.safePut(packetJson, "session_key", packet.session.getKey());
        // ut_test_cycle_id is sent only for a positive id, so the -1 given to new sessions is left
        // out.
        if (packet.session.getTestCycleId() > 0) {
            JsonUtils.safePut(packetJson, "ut_test_cycle_id", packet.session.getTestCycleId());
        }
        JsonUtils.safePut(packetJson, "packet_id", packet.getRowId());

        JSONArray messages = new JSONArray();
        // The array is attached before it is filled; the puts below must reach this same array
        // through packetJson.
        JsonUtils.safePut(packetJson, "messages", messages);

        List<BaseMessage> messagesList = getMessages(packet.getRowId());
        // A packet with no records yields the shared PacketDb.EMPTY_PACKET rather than a JSON
        // object with an empty messages list.
        if (messagesList.size() == 0) {
            return PacketDb.EMPTY_PACKET;
        }

        for (BaseMessage message : messagesList) {
            messages.put(message.toJson());
        }

        return packetJson;
    }

    /**
     * Storing a non-null URL here makes the row match queryForAttachmentsToUpload; returns the
     * number of rows updated.
     */
    @Override
    public long setAttachmentUploadUrlForId(ImageAttachmentModel imageAttachment) {
        ContentValues values = new ContentValues();
        values.put(ImageAttachmentDb.Contract.UPLOAD_URL, imageAttachment.getUploadUrl());
        return sqLiteDatabase.update(ImageAttachmentDb.Contract.TABLE_NAME, values,
                ImageAttachmentDb.Contract.ID + "=?",
                new String[]{Long.toString(imageAttachment.getRowId())});
    }

    /**
     * Called after each issue insert so that the current session is recorded as having at least
     * one issue.
     */
    public void setSessionThatHasIssue() {
        ContentValues values = new ContentValues();
        values.put("has_issue", true);
        sqLiteDatabase.update("SESSIONS", values, "session_id=?",
                new String[]{Long.toString(sessionId)});
    }

    @Override
    public void startNewSession(String sessionKey, String initialCondition) {
        SessionModel sessionModel = new SessionModel();
        sessionModel.setKey(sessionKey);
        sessionModel.setInitialCondition(initialCondition);
        // -1 means no test cycle yet, which serializePacket leaves out of packet JSON.
        sessionModel.setTestCycleId(-1L);
        sessionModel.setLoginRequest(LoginRequest.getInstance(initialCondition).toJson());
        // The session is inserted at once, so sessionId is set before the packet task queued next
        // reads it.
        sessionId = putSession(sessionModel);
        startNewPacket();
    }

    /**
     * Triggers upload if needed. Upload is triggered when a minute has passed
     * since the last post or the stored items weight reaches 50.
     */
    public void triggerUploadIfNeeded(BaseModel item) {
        // Example: with storedItemsWeight at 45, an item of weight 10 brings it to 55, which
        // reaches 50 and fires; an item of weight 1 fires on its own if 60000 ms have passed since
        // lastPostTime.
        long now = System.currentTimeMillis();
        boolean hasPostingTimeExceeded = now - lastPostTime >= 60000L;
        long itemsWeightDelta = item.getWeight();
        storedItemsWeight += itemsWeightDelta;
        boolean flushForStoredItemsWeight = storedItemsWeight >= 50L;

        // On firing, both counters restart, the clock from now and the weight from 0, so each
        // trigger needs a fresh minute or a fresh 50 units of weight.
        if (hasPostingTimeExceeded || flushForStoredItemsWeight) {
            LibLog.log("Packet ready to upload");
            lastPostTime = now;
            DaggerInjector.get().getSession().switchToOnlineMode();
            storedItemsWeight = 0;
        }
    }

    /**
     * A non-null merged path takes the row out of queryForAttachmentsToMerge results; returns the
     * number of rows updated.
     */
    public long updateAttachmentMergePath(ImageAttachmentModel imageAttachment) {
        ContentValues values = new ContentValues();
        values.put(ImageAttachmentDb.Contract.MERGED_PATH, imageAttachment.getMergedPath());
        return sqLiteDatabase.update(ImageAttachmentDb.Contract.TABLE_NAME, values,
                ImageAttachmentDb.Contract.ID + "=?",
                new String[]{Long.toString(imageAttachment.getRowId())});
    }

    /**
     * Only the current session's row gets the new key; returns the number of rows updated.
     */
    @Override
    public long updateCurrentSessionKey(String sessionKey) {
        ContentValues values = new ContentValues();
        values.put("session_key", sessionKey);
        return sqLiteDatabase.update("SESSIONS", values,
                "session_id=?",
                new String[]{Long.toString(sessionId)});
    }

    @Override
    public long updateTestCycle(TestCycle testCycle) {
        ContentValues values = new ContentValues();
        values.put("test_cycle_id", testCycle.getId());
        values.put("test_cycle_name", testCycle.getName());
        // Only the current session row gets this test cycle.
        return sqLiteDatabase.update("SESSIONS", values, "session_id=?",
                new String[]{Long.toString(sessionId)});
    }

    /**
     * Removes lone sessions
     */
    public int cleanUpSessions() {
        // Returns the count that SessionDb reports for removed sessions.
        return SessionDb.removeAloneSessions(sqLiteDatabase);
    }


    /**
     * Performs merge and upload of all unuploaded attachments on a background thread
     */
    @Override
    public void flushAttachments() {
        // Merging runs before the upload query in the same task, and merging sets no upload URL,
        // so only rows that already hold a URL are handed to the uploader in this pass.
        databaseExecutor.execute(new Runnable() {
            @Override
            public void run() {
                CursorCollection<ImageAttachmentModel> attachments = getAttachmentsToMerge();
                for (ImageAttachmentModel attachment : attachments) {
                    mergeAttachment(attachment);
                }
                // The merge collection is closed before the second query opens.
                attachments.close();
                CursorCollection<ImageAttachmentModel> cursorCollection = getAttachmentsToUpload();
                // The upload collection is passed on still open and is not closed in this method.
                DaggerInjector.get().getPacketUploader().flushAttachments(cursorCollection);
            }
        });
    }

    @Override
    public List<ImageAttachmentModel> getAttachmentsForIssue(String issueId) {
        return ImageAttachmentDb.queryForIssue(sqLiteDatabase, issueId);
    }

    /**
     * Gets all images to be merged
     */
    public CursorCollection<ImageAttachmentModel> getAttachmentsToMerge() {
        return ImageAttachmentDb.queryForAttachmentsToMerge(sqLiteDatabase);
    }

    /**
     * Gets all images to be uploaded
     */
    public CursorCollection<ImageAttachmentModel> getAttachmentsToUpload() {
        return ImageAttachmentDb.queryForAttachmentsToUpload(sqLiteDatabase);
    }

    /**
     * Gets bugs for packet id
     *
     * @param packetId Packet id
     */
    public List<BugModel> getBugs(long packetId) {
        return IssueDb.query(sqLiteDatabase, packetId, BaseModel.Type.BUG);
    }

    /**
     * Gets conditions for packet id
     *
     * @param packetId packet id
     * @return List of conditions for packetId
     */
    public List<ConditionModel> getConditions(long packetId) {
        return ConditionDb.queryForPacket(sqLiteDatabase, packetId);
    }

    public List<CrashModel> getCrashes(long packetId) {
        return IssueDb.query(sqLiteDatabase, packetId, BaseModel.Type.CRASH);
    }

    @Override
    public SessionModel getCurrentSession() {
        return SessionDb.queryForSession(sqLiteDatabase, sessionId);
    }

    public List<FeedbackModel> getFeedbacks(long packetId) {
        return IssueDb.query(sqLiteDatabase, packetId, BaseModel.Type.FEEDBACK);
    }

    @Override
    public CursorCollection<SessionModel> getLocalSessions() {
        return SessionDb.queryForLocalSessions(sqLiteDatabase);
    }

    /**
     * Query for logs for packet id
     *
     * @param packetId
     */
    public List<LogModel> getLogs(long packetId) {
        return LogDb.queryForPacket(sqLiteDatabase, packetId);
    }

    /**
     * Gets packets to send
     */
    public CursorCollection<PacketModel> getPacketsToSend() {
        return PacketDb.queryForSessionsToSend(sqLiteDatabase, currentPacketId);
    }

    /**
     * Puts every type of model to database, triggers upload if needed
     *
     * @param model model to put
     */
    @Override
    public void put(final BaseModel model) {
        // Filing and the upload check are queued together on the database executor rather than run
        // inline; the model's concrete class must match its reported type, or the cast throws
        // ClassCastException.
        databaseExecutor.execute(new Runnable() {
            @Override
            public void run() {
                switch (model.getModelType()) {
                    case PACKET:
                        // Packet models are not stored here, yet they still reach
                        // triggerUploadIfNeeded and add their weight.
                        break;
                    case SESSION:
                        putSession((SessionModel) model);
                        break;
                    case LOG:
                        putLog((LogModel) model);
                        break;
                    case ATTACHMENT:
                        putAttachment((ImageAttachmentModel) model);
                        break;
                    case BUG:
                        putBug((BugModel) model);
                        break;
                    case CRASH:
                        putCrash((CrashModel) model);
                        break;
                    case FEEDBACK:
                        putFeedback((FeedbackModel) model);
                        break;
                    case CONDITION:
                        putCondition((ConditionModel) model);
                }
                // Runs after every case, including when the insert returned -1.
                triggerUploadIfNeeded(model);
            }
        });
    }

    /**
     * Inserts a new packet for the current session on the database thread
     */
    public void startNewPacket() {
        // The packet row is inserted on the executor, and currentPacketId changes only when this
        // task runs; puts whose tasks run before it keep the previous packet id.
        databaseExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DatabaseSerializer serializer = DatabaseSerializer.Factory.getSerializer(BaseModel.Type.PACKET);
                PacketModel packetModel = new PacketModel();
                // A bare SessionModel that carries only sessionId as its row id links the packet
                // to the current session.
                packetModel.session = new SessionModel();
                packetModel.session.setRowId(sessionId);
                // If the insert fails, Android returns -1, and that value becomes currentPacketId.
                currentPacketId = sqLiteDatabase.insert("PACKETS", null, serializer.toDatabase(packetModel));
            }
        });
    }

    /**
     * Runs directly on the calling thread, not through the executor.
     */
    @Override
    public void updateLocalSession(SessionModel sessionModel) {
        SessionDb.updateLocalSession(sqLiteDatabase, sessionModel);
    }
}
