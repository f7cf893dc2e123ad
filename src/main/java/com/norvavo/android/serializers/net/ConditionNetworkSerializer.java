/*
 * Converts a condition model into an outgoing network message, carrying over its data and
 * timestamp.
 */
package com.norvavo.android.serializers.net;

import com.norvavo.android.messages.BaseMessage;
import com.norvavo.android.messages.ConditionMessage;
import com.norvavo.android.model.ConditionModel;

public class ConditionNetworkSerializer {
    public static BaseMessage toNetwork(ConditionModel networkModel) {
        BaseMessage message = new ConditionMessage(networkModel.getData());
        message.setTimestamp(networkModel.getTimestamp());
        return message;
    }
}
