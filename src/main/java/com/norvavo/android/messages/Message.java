/*
 * Adds a message type, text and tag list to the base envelope and serializes them as type, message
 * and tags in the data object. Tags keep insertion order, allow duplicates and are exposed only as
 * a read-only view.
 */
package com.norvavo.android.messages;

import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public abstract class Message extends BaseMessage {
    protected Protocol.MC.MessageType type;
    protected String message;
    protected List<String> tags;

    public Message(Protocol.MC.MessageType type) {
        super();
        this.tags = new ArrayList<String>(2);
        this.type = type;
    }

    public void addTag(String tag) {
        this.tags.add(tag);
    }

    /**
     * Appends every element in order; a null list throws from ArrayList.addAll.
     */
    public void addTag(List<String> tag) {
        this.tags.addAll(tag);
    }

    @Override
    public JSONObject toDataJson() {
        JSONObject json = new JSONObject();
        JsonUtils.safePut(json, "type", type.toString());
        JsonUtils.safePut(json, "message", message);
        JsonUtils.safePut(json, "tags", tags);
        return json;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getTags() {
        return Collections.unmodifiableList(tags);
    }

    public Protocol.MC.MessageType getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
