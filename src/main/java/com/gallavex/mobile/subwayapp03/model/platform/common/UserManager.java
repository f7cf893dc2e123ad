package com.gallavex.mobile.subwayapp03.model.platform.common;

/**
 * Holds, for the whole process, whether the current user is a guest (not signed in). The session
 * sets it as it is restored, signed in and cleared, and the screens when they learn the sign-in
 * state; the platform interactions read it to pick the guest or the signed-in token path.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private volatile boolean guestUser = true;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isGuestUser() {
        return guestUser;
    }

    public void setGuestUser(boolean guestUser) {
        this.guestUser = guestUser;
    }
}
