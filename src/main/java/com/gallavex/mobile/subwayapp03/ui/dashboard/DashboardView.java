package com.gallavex.mobile.subwayapp03.ui.dashboard;

/**
 * The dashboard's types that its layouts and the loyalty screens share: the state of the loyalty
 * token and the listener of the reward card.
 */
public class DashboardView {

    /** Where the loyalty token request stands. */
    public enum TokenState {
        TOKEN_LOADING,
        TOKEN_FETCHED,
        TOKEN_ERROR
    }

    /** Receives the reward card's events. */
    public interface Listener {
    }
}
