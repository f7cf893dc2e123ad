package com.norvavo.android.serializers.net;

import com.norvavo.android.messages.BaseMessage;
import com.norvavo.android.messages.LogMessage;
import com.norvavo.android.model.LogModel;

/**
 * Builds the outgoing log message and keeps the model's timestamp.
 */
public class LogNetworkSerializer {
    public static BaseMessage toNetwork(LogModel networkModel) {
        LogMessage message = new LogMessage();
        message.setTag(networkModel.getTag());
        // A missing level is sent as LogLevel.fromString's default.
        message.setLevel(networkModel.getLevel() != null ? networkModel.getLevel().name() : null);
        message.setMessage(networkModel.getMessage());
        message.setDebugInfo(networkModel.getDebugInfo());
        message.setTimestamp(networkModel.getTimestamp());
        return message;
    }
}
