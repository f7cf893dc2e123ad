package com.norvavo.android.db;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.model.PacketModel;
import com.norvavo.android.model.SessionModel;
import com.norvavo.android.serializers.db.CursorCollection;
import com.norvavo.android.session.TestCycle;

import java.util.List;

import org.json.JSONObject;

/**
 * The SDK's local store: sessions, the upload queue of packets with their messages, and image
 * attachments waiting for upload.
 */
public interface DbInterface {

    /**
     * Queues the model for storage in the current packet; storing may trigger an upload.
     */
    void put(BaseModel model);

    void startNewSession(String sessionKey, String initialCondition);

    SessionModel getCurrentSession();

    TestCycle getCurrentTestCycle();

    long updateCurrentSessionKey(String sessionKey);

    long updateTestCycle(TestCycle testCycle);

    /**
     * Sessions recorded while offline, whose keys are still local; the caller must close it.
     */
    CursorCollection<SessionModel> getLocalSessions();

    void updateLocalSession(SessionModel sessionModel);

    /**
     * Starts a new packet and hands the finished ones to the uploader.
     */
    void flushPackets();

    JSONObject serializePacket(PacketModel packet);

    long deletePacket(long packetId);

    /**
     * Merges and uploads the attachments that are waiting.
     */
    void flushAttachments();

    List<ImageAttachmentModel> getAttachmentsForIssue(String issueId);

    long setAttachmentUploadUrlForId(ImageAttachmentModel imageAttachment);

    long deleteAttachment(ImageAttachmentModel imageAttachment);
}
