package com.norvavo.android.messages;

import com.norvavo.android.protocol.Request;

/**
 * Body of the device/messages call: one packet, already serialized to JSON text.
 */
public class MessagesRequest implements Request {

    private final String packet;

    public MessagesRequest(String packet) {
        this.packet = packet;
    }

    @Override
    public String toJson() {
        return packet;
    }
}
