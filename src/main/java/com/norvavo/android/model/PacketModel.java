package com.norvavo.android.model;

/**
 * One upload packet: a row of PACKETS and the session it belongs to. The messages of the packet
 * are read from the other tables by packet id when it is sent.
 */
public class PacketModel extends BaseModel {
    public SessionModel session;

    @Override
    public Type getModelType() {
        return Type.PACKET;
    }
}
