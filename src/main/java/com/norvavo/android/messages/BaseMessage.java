/*
 * Base for messages serialized as a JSON envelope holding group, timestamp and data supplied by
 * the subclass. The timestamp is captured at construction and can be overwritten. Subclasses
 * provide the group and the data object, and may override requireSendNow, which defaults to false.
 */
package com.norvavo.android.messages;

import com.norvavo.android.protocol.JsonModel;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Protocol;
import com.norvavo.android.util.Common;

import org.json.JSONObject;

public abstract class BaseMessage implements JsonModel {
    private long timestamp;

    public BaseMessage() {
        this.timestamp = Common.getCurrentTimestamp();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // getGroup() must return a non-null group, because its group field is read here.
        JsonUtils.safePut(json, "group", getGroup().group);
        JsonUtils.safePut(json, "timestamp", timestamp);
        JsonUtils.safePut(json, "data", toDataJson());
        return json;
    }

    public abstract JSONObject toDataJson();
    public abstract Protocol.MC.MessageGroup getGroup();

    public long getTimestamp() {
        return timestamp;
    }

    public boolean requireSendNow(){
        return false;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
