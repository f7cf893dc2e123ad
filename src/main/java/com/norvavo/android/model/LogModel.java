/*
 * A log entry made of a tag, a level, a message and debug info. Its weight is the combined size of
 * the tag, the message and the debug info in 512-unit chunks, so all three must be set before
 * getWeight is called.
 */
package com.norvavo.android.model;

import com.norvavo.android.common.DebugInfo;
import com.norvavo.android.protocol.Protocol;

public class LogModel extends BaseModel {
    DebugInfo debugInfo;
    Protocol.MC.LogLevel level;
    String message;
    String tag;

    @Override
    public long getWeight() {
        // A tag of 10, a message of 600 and debug info of 100 make 710, which gives 2 units.
        return fromLenToUnits(tag.length() + message.length() + debugInfo.getLength());
    }

    public void setDebugInfo(DebugInfo info) {
        this.debugInfo = info;
    }

    public void setDebugInfo(String json) {
        debugInfo = DebugInfo.fromJsonString(json);
    }

    public DebugInfo getDebugInfo() {
        return debugInfo;
    }

    public Protocol.MC.LogLevel getLevel() {
        return level;
    }

    public String getLevelStr() {
        // Throws NullPointerException while the level has not been set.
        return level.name();
    }

    public String getMessage() {
        return message;
    }

    @Override
    public Type getModelType() {
        return Type.LOG;
    }

    public String getTag() {
        return tag;
    }

    public void setLevel(String level) {
        this.level = Protocol.MC.LogLevel.fromString(level);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
