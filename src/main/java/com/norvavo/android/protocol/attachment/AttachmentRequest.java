package com.norvavo.android.protocol.attachment;

import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Protocol;
import com.norvavo.android.protocol.Request;

import java.io.File;

import org.json.JSONObject;

/**
 * Asks the server where to upload one merged attachment: names the issue it belongs to and the
 * file that will be sent.
 */
public class AttachmentRequest implements Request {

    private final ImageAttachmentModel attachment;

    public AttachmentRequest(ImageAttachmentModel attachment) {
        this.attachment = attachment;
    }

    @Override
    public String toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.safePut(json, Protocol.MC.ISSUE_ID, attachment.getIssueId());
        // Videos go up as screen recordings, everything else as screenshots.
        JsonUtils.safePut(json, Protocol.MC.TYPE,
                attachment.getType() == ImageAttachmentModel.Type.VIDEO
                        ? Protocol.MC.ATTACHMENT_SCREEN_RECORDING
                        : Protocol.MC.ATTACHMENT_SCREENSHOT);
        String mergedPath = attachment.getMergedPath();
        if (mergedPath != null) {
            File file = new File(mergedPath);
            JsonUtils.safePut(json, "file_name", file.getName());
            JsonUtils.safePut(json, "file_size", file.length());
        }
        return json.toString();
    }
}
