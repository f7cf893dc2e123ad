/*
 * Wraps a JSON object supplied by the caller as a message in the CONDITION group. The same object
 * is returned as the data section, so later changes to it show up in the serialized output.
 */
package com.norvavo.android.messages;

import com.norvavo.android.protocol.Protocol;

import org.json.JSONObject;

public class ConditionMessage extends BaseMessage {

    private JSONObject conditionJson;

    public ConditionMessage(JSONObject conditionJson) {
        this.conditionJson = conditionJson;
    }

    @Override
    public Protocol.MC.MessageGroup getGroup() {
        return Protocol.MC.MessageGroup.CONDITION;
    }

    @Override
    public JSONObject toDataJson() {
        return conditionJson;
    }
}
