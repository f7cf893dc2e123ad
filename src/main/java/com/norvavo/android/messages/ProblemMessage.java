/*
 * Issue-group problem report built from a title (the inherited message), the action performed,
 * expected and actual results, a severity and image attachments. toDataJson replaces the plain
 * message with a numbered summary made from FORMAT and adds a details object holding each field
 * separately. The actual result is written both as description and as actual_results. It generates
 * a random local issue id, sends issue_id only when attachments exist, and asks to be sent
 * immediately.
 */
package com.norvavo.android.messages;

import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Protocol;
import com.norvavo.android.protocol.model.Severity;
import com.norvavo.android.util.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ProblemMessage extends Message {

    /**
     * formatMessage fills the five %s slots in order: title, action, expected, actual, severity.
     */
    static String FORMAT = "1) TITLE: %s, 2) ACTION PERFORMED: %s, 3) EXPECTED RESULT: %s, 4) ACTUAL RESULT: %s, 5) SEVERITY: %s.";

    private String localIssueId;
    private String actualResult;
    private String expectedResult;
    private String actionPerformed;
    private Severity severity;
    private List<ImageAttachmentModel> attachments;

    public ProblemMessage() {
        super(Protocol.MC.MessageType.PROBLEM);
        this.localIssueId = Strings.randomString();
        // Starting from Severity.getDefault() keeps severity non-null for serialization unless
        // setSeverity(null) is called.
        this.severity = Severity.getDefault();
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
        if (getAttachmentCount() > 0) {
            JsonUtils.safePut(json, "issue_id", localIssueId);
        }
        // This overwrites the message key set by Message.toDataJson, so the serialized message is
        // the formatted summary and the raw title goes to details.title.
        JsonUtils.safePut(json, "message", formatMessage());

        JSONObject detail = new JSONObject();
        JsonUtils.safePut(detail, "title", message);
        JsonUtils.safePut(detail, "severity", severity.getValueStr());
        JsonUtils.safePut(detail, "action", actionPerformed);
        JsonUtils.safePut(detail, "description", actualResult);
        JsonUtils.safePut(detail, "actual_results", actualResult);
        JsonUtils.safePut(detail, "expected_results", expectedResult);
        JsonUtils.safePut(json, "details", detail);

        return json;
    }

    /**
     * @return formatted string
     */
    public String formatMessage() {
        // Unset text fields appear as "null": title "Crash" with nothing else set gives "1) TITLE:
        // Crash, 2) ACTION PERFORMED: null, ..." followed by the severity's value string.
        return String.format(ProblemMessage.FORMAT, message, actionPerformed, expectedResult, actualResult, severity.getValueStr());
    }

    public void addAttachment(ImageAttachmentModel attachmentModel) {
        this.attachments.add(attachmentModel);
    }

    public String getActionPerformed() {
        return actionPerformed;
    }

    public String getActualResult() {
        return actualResult;
    }

    public int getAttachmentCount() {
        return attachments.size();
    }

    public List<ImageAttachmentModel> getAttachments() {
        return Collections.unmodifiableList(attachments);
    }

    public String getExpectedResult() {
        return expectedResult;
    }

    public String getLocalIssueId() {
        return localIssueId;
    }

    public Severity getSeverity() {
        return severity;
    }

    public void setActionPerformed(String actionPerformed) {
        this.actionPerformed = actionPerformed;
    }

    public void setActualResult(String actualResult) {
        this.actualResult = actualResult;
    }

    public boolean requireSendNow(){
        return true;
    }

    public void setExpectedResult(String expectedResult) {
        this.expectedResult = expectedResult;
    }

    public void setLocalIssueId(String localIssueId) {
        this.localIssueId = localIssueId;
    }

    public void setSeverity(Severity severity) {
        this.severity = severity;
    }

}
