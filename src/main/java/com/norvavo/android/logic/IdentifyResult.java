/*
 * Maps a protocol status string to an identify outcome: OK maps to OK, BAD_APPLICATION maps to
 * WRONG_APPLICATION, and any other status yields OFFLINE. isOK() treats OFFLINE as a success as
 * well.
 */
package com.norvavo.android.logic;

import com.norvavo.android.protocol.Protocol;

public enum IdentifyResult {
    OK,
    WRONG_APPLICATION,
    WRONG_MODE,
    WRONG_LIBRARY,
    OFFLINE;


    public static IdentifyResult fromString(String display) {
        IdentifyResult result = IdentifyResult.OFFLINE;

        Protocol.SC.StatusType status = Protocol.SC.StatusType.fromString(display);
        switch (status) {
            case OK:
                result = OK;
                break;
            case BAD_APPLICATION:
                result = WRONG_APPLICATION;
                break;
        }

        return result;
    }

    public boolean isOK() {
        return this == OK || this == OFFLINE;
    }
}
