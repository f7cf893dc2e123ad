/*
 * Issue-group message that adds optional debug info to the common type, message and tags data. The
 * message text can be derived from a Throwable, and debug info either from a Throwable or set
 * directly. LogMessage extends it with a different type.
 */
package com.norvavo.android.messages;

import com.norvavo.android.common.DebugInfo;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.Protocol;

import org.json.JSONObject;

public class CrashMessage extends Message {

    private DebugInfo debugInfo = null;

    public CrashMessage() {
        super(Protocol.MC.MessageType.CRASH);

    }

    public CrashMessage(Protocol.MC.MessageType messageType) {
        super(messageType);
    }

    public DebugInfo getDebugInfo() {
        return debugInfo;
    }

    @Override
    public Protocol.MC.MessageGroup getGroup() {
        return Protocol.MC.MessageGroup.ISSUE;
    }

    @Override
    public JSONObject toDataJson() {
        JSONObject json = super.toDataJson();
        // The debug_info key is left out entirely while no debug info has been set.
        if (debugInfo != null) {
            JsonUtils.safePut(json, "debug_info", debugInfo.toJson());
        }
        return json;
    }

    public void setDebugInfo(Throwable throwable) {
        setDebugInfo(DebugInfo.fromThrowable(throwable));
    }

    public void setDebugInfo(DebugInfo debugInfo) {
        this.debugInfo = debugInfo;
    }

    public void setMessage(Throwable throwable) {
        // Only one level of cause is unwrapped: a RuntimeException wrapping IOException("disk")
        // gives the text "java.io.IOException -> disk".
        if (throwable.getCause() != null) throwable = throwable.getCause();
        String message;
        if (throwable instanceof AssertionError) {
            message = "Assertion Error";
        } else {
            message = throwable.getClass().getName() + " -> ";
        }
        message += throwable.getMessage();
        setMessage(message);
    }
}
