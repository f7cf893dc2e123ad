/*
 * Issue-group feedback message that carries a rating and image attachments on top of the common
 * message data. A random local issue id is generated at construction and is written as issue_id
 * only when at least one attachment exists. The rating starts at 0, num_attachments is always
 * written, and requireSendNow asks for immediate sending.
 */
package com.norvavo.android.messages;

import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Protocol;
import com.norvavo.android.util.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class FeedbackMessage extends Message {

    private String localIssueId;
    private List<ImageAttachmentModel> attachments;
    private int rating;

    public FeedbackMessage() {
        super(Protocol.MC.MessageType.FEEDBACK);
        this.rating = 0;
        this.localIssueId = Strings.randomString();
        this.attachments = new ArrayList<ImageAttachmentModel>();
    }

    @Override
    public Protocol.MC.MessageGroup getGroup() {
        return Protocol.MC.MessageGroup.ISSUE;
    }

    @Override
    public JSONObject toDataJson() {
        JSONObject json = super.toDataJson();
        JsonUtils.safePut(json, "num_attachments", getAttachmentCount());
        // With zero attachments the issue_id key is absent; one attachment gives num_attachments 1
        // plus issue_id.
        if (getAttachmentCount() > 0) {
            JsonUtils.safePut(json, "issue_id", localIssueId);
        }
        JsonUtils.safePut(json, "rating", getRating());

        return json;
    }

    public void addAttachment(ImageAttachmentModel attachmentModel) {
        this.attachments.add(attachmentModel);
    }

    public int getAttachmentCount() {
        return attachments.size();
    }

    public List<ImageAttachmentModel> getAttachments() {
        // The view is read-only and reflects later additions; changes must go through
        // addAttachment.
        return Collections.unmodifiableList(attachments);
    }

    public String getLocalIssueId() {
        return localIssueId;
    }

    public int getRating() {
        return rating;
    }

    public void setLocalIssueId(String localIssueId) {
        this.localIssueId = localIssueId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
    public boolean requireSendNow(){
        return true;
    }

}
