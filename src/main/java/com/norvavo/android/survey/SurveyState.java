package com.norvavo.android.survey;

/**
 * Where a stored survey stands. Stored by name, so the names must not change.
 */
public enum SurveyState {
    /**
     * Received from the server and not shown yet.
     */
    NEW,
    /**
     * Declined by the user; the decline is still to be sent.
     */
    DECLINED,
    /**
     * Answered; the answers are still to be sent.
     */
    READY_TO_SEND,
    /**
     * The answers or the decline reached the server.
     */
    SENT
}
