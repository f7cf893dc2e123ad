/*
 * Parses and compares the server's answer to a login call: a status, a session key, a bootstrap
 * and a list of test cycles. fromJson fills each field with a fallback when its key is missing.
 * getDefault builds the same shape without server data. equals, hashCode and toString cover all
 * four fields.
 */
package com.norvavo.android.protocol.login;

import com.norvavo.android.protocol.model.Bootstrap;
import com.norvavo.android.session.Session;
import com.norvavo.android.session.TestCycle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Login response parser.
 */

public class LoginResponse {

    public Status status;
    public String sessionKey;
    public Bootstrap bootstrap;
    public List<TestCycle> testCycles;

    public static LoginResponse fromJson(JSONObject json) {
        LoginResponse response = new LoginResponse();
        // A missing status becomes an empty string, which matches no enum name and so maps to
        // UNKNOWN.
        response.status = Status.fromString(json.optString("status", ""));
        // Java evaluates the fallback argument first, so a local session key is generated on every
        // parse, even when session_key is present.
        response.sessionKey = json.optString("session_key", Session.generateLocalSessionKey());
        response.bootstrap = Bootstrap.fromJSONObject(json.optJSONObject("bootstrap"));
        // optJSONArray yields null when the key is missing or is not an array, and that null is
        // passed on as is.
        response.testCycles = TestCycle.fromJsonArray(json.optJSONArray("ut_test_cycles"));
        return response;
    }

    public static LoginResponse getDefault() {
        LoginResponse response = new LoginResponse();
        response.status = Status.UNKNOWN;
        response.sessionKey = Session.generateLocalSessionKey();
        response.bootstrap = Bootstrap.getDefault();
        response.testCycles = new ArrayList<TestCycle>();
        return response;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LoginResponse that = (LoginResponse) o;

        if (status != that.status) return false;
        if (sessionKey != null ? !sessionKey.equals(that.sessionKey) : that.sessionKey != null)
            return false;
        if (bootstrap != null ? !bootstrap.equals(that.bootstrap) : that.bootstrap != null)
            return false;
        return testCycles != null ? testCycles.equals(that.testCycles) : that.testCycles == null;

    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals using the multiply-by-31 scheme, with null
        // counting as 0, so equal responses hash alike.
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + (sessionKey != null ? sessionKey.hashCode() : 0);
        result = 31 * result + (bootstrap != null ? bootstrap.hashCode() : 0);
        result = 31 * result + (testCycles != null ? testCycles.hashCode() : 0);
        return result;
    }

    public enum Status {
        OK,
        BAD_REQUEST,
        BAD_CREDENTIALS,
        BAD_APPLICATION,
        BAD_MODE,
        BAD_LIBRARY,
        BAD_ENVIRONMENT,
        APPLICATION_INACTIVE,
        TOO_MANY_DEVICES,
        BAD_CONDITION,
        BAD_TIMESTAMP,
        INTERNAL_ERROR,
        API_EXCEPTION,
        UNKNOWN;
        /**
         * Matching ignores case but is otherwise exact: "bad_mode" gives BAD_MODE, while " ok"
         * with a leading space, or null, gives UNKNOWN.
         */
        public static Status fromString(String text) {
            if (text != null) {
                for (Status result : Status.values()) {
                    if (text.equalsIgnoreCase(result.name())) {
                        return result;
                    }
                }
            }
            return UNKNOWN;
        }
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "status=" + status +
                ", sessionKey='" + sessionKey + '\'' +
                ", bootstrap=" + bootstrap +
                ", testCycles=" + testCycles +
                '}';
    }


}
