/*
 * Holds the latest login and identify responses, each starting from its type's default, with a
 * flag per response that records whether a real one was set. getBootstrap takes the bootstrap from
 * the login response once one is set, and otherwise from the identify response, whether that is
 * the default or a set one.
 */
package com.norvavo.android.protocol;

import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.protocol.model.Bootstrap;

/**
 * For Injection. Model container
 */
public class ApiResponseCache {

    LoginResponse loginResponse = LoginResponse.getDefault();
    /**
     * Becomes true on the first setLoginResponse and is never reset. This flag, not a null check,
     * decides which bootstrap is returned.
     */
    boolean hasLoginResponse = false;
    IdentifyResponse identifyResponse = IdentifyResponse.getDefault();
    boolean hasIdentifyResponse = false;

    public ApiResponseCache() {
    }

    /**
     * @return {@link com.norvavo.android.protocol.model.Bootstrap}
     */
    public Bootstrap getBootstrap() {
        // A login response takes precedence over an identify response
        return hasLoginResponse ? loginResponse.bootstrap : identifyResponse.getBootstrap();
    }

    /**
     * @param identifyResponse {@link com.norvavo.android.protocol.identify.IdentifyResponse}
     */
    public void setIdentifyResponse(IdentifyResponse identifyResponse) {
        this.identifyResponse = identifyResponse;
        this.hasIdentifyResponse = true;
    }

    /**
     * @param loginResponse {@link com.norvavo.android.protocol.login.LoginResponse}
     */
    public void setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
        this.hasLoginResponse = true;
    }

    /**
     * Returns the IdentifyResponse.getDefault() value until setIdentifyResponse runs.
     */
    public IdentifyResponse getIdentifyResponse() {
        return identifyResponse;
    }

    public LoginResponse getLoginResponse() {
        return loginResponse;
    }
}
