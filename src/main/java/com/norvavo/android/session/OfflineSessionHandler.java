package com.norvavo.android.session;

import com.norvavo.android.db.DbInterface;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.SessionModel;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.login.LoginRequest;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.serializers.db.CursorCollection;

/**
 * Gives server keys to sessions that were recorded while offline: once a login succeeds, each
 * stored local session logs in with the request it was started with, and its packets can then be
 * sent.
 */
public class OfflineSessionHandler {
    public static final String TAG = "OfflineSessionHandler";

    /**
     * Runs on the network executor, so it is done before an upload queued after it starts.
     */
    public void schedule(final String username, final String password) {
        DaggerInjector.get().getNetworkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                loginLocalSessions(username, password);
            }
        });
    }

    /**
     * Stops at the first failed call and leaves the remaining sessions local for a later login.
     */
    public void loginLocalSessions(String username, String password) {
        DbInterface dao = DaggerInjector.get().getDbInterface();
        ApiInterface apiInterface = DaggerInjector.get().getApiInterface();
        CursorCollection<SessionModel> sessions = dao.getLocalSessions();
        try {
            for (SessionModel session : sessions) {
                LoginResponse response = apiInterface.login(new StoredLoginRequest(session.getLoginRequest()),
                        username, password);
                if (response.status == LoginResponse.Status.OK) {
                    LibLog.log(TAG, "Local session " + session.getKey() + " is now " + response.sessionKey);
                    session.setKey(response.sessionKey);
                    dao.updateLocalSession(session);
                }
            }
        } catch (ApiInterface.ApiException e) {
            LibLog.log(TAG, "Local sessions stay offline: " + e.getMessage());
        } finally {
            sessions.close();
        }
    }

    /**
     * The login request stored with a session, sent again as it was.
     */
    static class StoredLoginRequest extends LoginRequest {
        final String json;

        StoredLoginRequest(String json) {
            this.json = json;
        }

        @Override
        public String toJson() {
            return json;
        }
    }
}
