/*
 * Copies a crash model's message and debug info into a new crash message. Unlike the problem and
 * feedback serializers, it reads no stored attachments from the database.
 */
package com.norvavo.android.serializers.net;

import com.norvavo.android.messages.BaseMessage;
import com.norvavo.android.messages.CrashMessage;
import com.norvavo.android.model.CrashModel;

/**
 * Builds the outgoing crash message and keeps the model's timestamp.
 */
public class CrashNetworkSerializer {
    public static BaseMessage toNetwork(CrashModel networkModel) {
        CrashMessage message = new CrashMessage();
        message.setMessage(networkModel.getMessage());
        message.setDebugInfo(networkModel.getDebugInfo());
        message.setTimestamp(networkModel.getTimestamp());
        return message;
    }
}
