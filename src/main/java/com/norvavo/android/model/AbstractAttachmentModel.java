/*
 * Keeps a list of image attachments for one issue report, along with a separate attachment counter
 * and a random issue id. Subclasses supply the message type, and addAttachment stamps it onto each
 * attachment it adds. addAttachment and removeAttachment keep the counter in step with the list,
 * but setAttachmentsCount can set it independently, and isBelowLimit reads the counter, not the
 * list size. clear resets only the issue id, while clearAttachments empties both the list and the
 * counter.
 */
package com.norvavo.android.model;

import android.text.TextUtils;

import com.norvavo.android.protocol.Protocol;
import com.norvavo.android.util.Strings;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAttachmentModel extends BaseModel {
    public static final int ATTACHMENTS_LIMIT = 5;
    protected List<ImageAttachmentModel> attachments = new ArrayList<ImageAttachmentModel>();
    /**
     * Kept apart from attachments.size(). isBelowLimit compares it with ATTACHMENTS_LIMIT, so a
     * count of 4 gives true and 5 gives false.
     */
    int attachmentsCount = 0;
    private String issueId = "";

    public void addAttachment(ImageAttachmentModel attachment) {
        // The type is stamped before the attachment is stored, so every attachment added here
        // carries the subclass's message type.
        attachment.setIssueType(getAttachmentIssueType());
        attachmentsCount++;
        attachments.add(attachment);
    }

    public void clear() {
        issueId = "";
    }

    public void clearAttachments() {
        attachmentsCount = 0;
        attachments.clear();
    }

    public void removeAttachment(ImageAttachmentModel attachment) {
        // The counter drops only when remove found an equal entry, meaning one with the same
        // screenshot path. Removing an unknown attachment leaves the count unchanged.
        if (attachments.remove(attachment)) attachmentsCount--;
    }

    public void updateAttachment(ImageAttachmentModel attachment) {
        for (int i = 0; i < attachments.size(); i++) {
            // Matching uses ImageAttachmentModel.equals, so every entry with the same screenshot
            // path is replaced. Nothing is added when no entry matches.
            if (attachments.get(i).equals(attachment))
                attachments.set(i, attachment);
        }
    }
    public void generateIssueId() {
        issueId = Strings.randomString();
    }

    public abstract Protocol.MC.MessageType getAttachmentIssueType();

    public List<ImageAttachmentModel> getAttachments() {
        return attachments;
    }

    public int getAttachmentsCount() {
        return attachmentsCount;
    }

    public String getIssueId() {
        return issueId;
    }

    public boolean isBelowLimit() {
        return (getAttachmentsCount() < AbstractAttachmentModel.ATTACHMENTS_LIMIT);
    }

    /**
     * True while the id is null or empty, which is the case after clear and before generateIssueId
     * or setIssueId.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(issueId);
    }

    public void setAttachmentsCount(int count) {
        this.attachmentsCount = count;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }


}
