/*
 * Log-group message that adds a tag and a level to the crash message data. It uses the DEBUG
 * message type and parses the level from a string.
 */
package com.norvavo.android.messages;

import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Protocol;

import org.json.JSONObject;

public class LogMessage extends CrashMessage {

    private Protocol.MC.LogLevel level;
    private String tag;

    @Override
    public JSONObject toDataJson() {
        JSONObject json = super.toDataJson();
        JsonUtils.safePut(json, "tag", tag);
        // setLevel must have been called before serialization, because level starts null and its
        // level field is read here.
        JsonUtils.safePut(json, "level", level.level);
        return json;
    }

    public LogMessage() {
        super(Protocol.MC.MessageType.DEBUG);
    }

    @Override
    public Protocol.MC.MessageGroup getGroup() {
        return Protocol.MC.MessageGroup.LOG;
    }

    public Protocol.MC.LogLevel getLevel() {
        return level;
    }

    public String getTag() {
        return tag;
    }

    public void setLevel(String level) {
        this.level = Protocol.MC.LogLevel.fromString(level);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
