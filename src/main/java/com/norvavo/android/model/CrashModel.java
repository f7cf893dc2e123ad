/*
 * Records a crash as a message and debug info, each of which can be set directly, from JSON, or
 * from a Throwable.
 */
package com.norvavo.android.model;

import com.norvavo.android.common.DebugInfo;

public class CrashModel extends BaseModel {
    DebugInfo debugInfo;
    String message;


    public void setDebugInfo(DebugInfo info) {
        this.debugInfo = info;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDebugInfo(String json) {
        debugInfo = DebugInfo.fromJsonString(json);
    }

    public void setMessage(Throwable t) {
        // Only one level of cause is unwrapped. A RuntimeException wrapping IOException("x")
        // yields "java.io.IOException -> x", while an AssertionError gets a fixed prefix instead
        // of its class name.
        if (t.getCause() != null) t = t.getCause();
        if (t instanceof AssertionError)
            message = "Assertion Error -> " + t.getMessage();
        else
            message = t.getClass().getName() + " -> " + t.getMessage();
    }

    public void setDebugInfo(Throwable t) {
        debugInfo = DebugInfo.fromThrowable(t);
    }

    public DebugInfo getDebugInfo() {
        return debugInfo;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public Type getModelType() {
        return Type.CRASH;
    }
}
