/*
 * Mutable holder that GameInfo.createInstance stores as passed. The constructor takes its values
 * in name, guest ID, e-mail order, and each setter replaces one field.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.challengedata;

/**
 * Holds the player's name, guest ID and e-mail.
 */

public class Player {

    private String name;
    private String guestID;
    private String email;

    /**
     * No null checks; each argument is stored unchanged.
     */
    public Player(String _name, String _guestId, String _email) {
        name = _name;
        guestID = _guestId;
        email = _email;
    }

    public String getEmail() {
        return email;
    }

    public String getGuestID() {
        return guestID;
    }

    public String getName() {
        return name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGuestID(String guestID) {
        this.guestID = guestID;
    }

    public void setName(String name) {
        this.name = name;
    }
}
