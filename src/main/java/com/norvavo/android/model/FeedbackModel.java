/*
 * Holds a feedback report: a rating, free text, a flag for whether to include attachments, and
 * tags, on top of the inherited attachments and issue id. Tags come either from a string array,
 * trimmed and with empty entries skipped, or from a JSON array string. clone copies the tag and
 * attachment lists but shares their elements, and clear restores every field to its initial value.
 */
package com.norvavo.android.model;

import android.text.TextUtils;

import com.norvavo.android.protocol.Protocol;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FeedbackModel extends AbstractAttachmentModel implements Cloneable {
    int rating = 0;
    String feedback = "";
    boolean includeAttachment = true;
    List<String> tags = new ArrayList<String>();

    public void addTags(String[] tagsArray) {
        if (tagsArray == null)
            return;
        for (String s : tagsArray) {
            // The emptiness check runs before trimming, so a blank entry such as "  " passes and
            // is stored as "".
            if (!TextUtils.isEmpty(s))
                tags.add(s.trim());
        }
    }

    public void clear() {
        super.clear();
        feedback = "";
        rating = 0;
        includeAttachment = true;
        clearAttachments();
        tags.clear();
    }

    public Object clone() {
        FeedbackModel cloned = null;
        try {
            cloned = (FeedbackModel) super.clone();
            // Object.clone is shallow, so both lists are copied to keep later edits to the clone
            // separate from this instance.
            cloned.attachments = new ArrayList<ImageAttachmentModel>(attachments);
            cloned.tags = new ArrayList<String>(tags);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloned;
    }

    /**
     * On success the parsed tags are appended to the existing ones. On malformed JSON the list is
     * replaced with an empty one, which drops the existing tags too, unlike BugModel.setActions.
     */
    public void setTags(String json) {
        try {
            JSONArray a = new JSONArray(json);
            for (int i = 0; i < a.length(); i++)
                tags.add(a.getString(i));
        } catch (JSONException e) {
            tags = new ArrayList<String>();
        }
    }

    @Override
    public Protocol.MC.MessageType getAttachmentIssueType() {
        return Protocol.MC.MessageType.FEEDBACK;
    }

    public String getFeedback() {
        return feedback;
    }

    @Override
    public Type getModelType() {
        return Type.FEEDBACK;
    }

    public int getRating() {
        return rating;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isIncludeAttachment() {
        return includeAttachment;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setIncludeAttachment(boolean includeAttachment) {
        this.includeAttachment = includeAttachment;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
