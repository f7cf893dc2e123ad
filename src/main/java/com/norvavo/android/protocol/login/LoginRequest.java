package com.norvavo.android.protocol.login;

import com.norvavo.android.protocol.Request;

/**
 * Body of the device/login call. Sessions keep the JSON of the request they were started with, so
 * a session recorded offline can log in later with it.
 */
public abstract class LoginRequest implements Request {

    /**
     * The login request for the current SDK, carrying the given initial condition JSON.
     */
    public static LoginRequest getInstance(String initialCondition) {
        return new CurrentLoginRequest(initialCondition);
    }

    @Override
    public abstract String toJson();
}
