package com.norvavo.android.logic;

import android.content.Context;
import android.widget.Toast;

import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.common.DebugInfo;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.LogModel;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.login.LoginRequest;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.protocol.model.Permission;
import com.norvavo.android.session.OfflineSessionHandler;
import com.norvavo.android.session.Session;

import org.json.JSONObject;

/**
 * SDK component responsible for login, condition watching and log collection
 * of the active session.
 */
public class Client {
    public static final String TAG = "Client";

    public Context context;

    /**
     * Hooks the condition watchers selected by the bootstrap configuration.
     */
    protected ConditionWatcher conditionWatcher;
    /**
     * current SDK session
     */
    protected Session activeSession;
    protected OfflineSessionHandler offlineSessionHandler;
    /**
     * Captures a full condition snapshot at construction, so the first session starts with the
     * device state at the time the client is built.
     */
    public Client() {
        this.offlineSessionHandler = new OfflineSessionHandler();
        this.context = DaggerInjector.get().getContext();
        this.conditionWatcher = DaggerInjector.get().getConditionWatcher();
        this.activeSession = Session.create(ConditionWatcher.getFullCondition().toString());
        this.apiResponseCache = DaggerInjector.get().getApiResponseCache();
    }
    /**
     * Assigned in the constructor above, before any login call can read it.
     */
    protected ApiResponseCache apiResponseCache;

    /**
     * Hooks watchers only when the bootstrap permission allows logging; filters are hooked in the
     * order the configuration lists them.
     */
    public void finalizeLogin() {
        if (DaggerInjector.get().getBootstrapPermission().canLog()) {
            BootstrapConfiguration bootstrapConfiguration = DaggerInjector.get().getBootstrapConfiguration();
            for (BootstrapConfiguration.Filter filter : bootstrapConfiguration.getConditionFilter()) {
                conditionWatcher.hook(filter);
            }
        }
    }
    /**
     * Unhooks every watcher before clearing notifications; it is also the exit path for any failed
     * login.
     */
    public void finish() {
        conditionWatcher.unhookAll();
        LibLog.log("Finishing work for Testwave client");
        DaggerInjector.get().getNotifier().clearNotifications();
    }

    /**
     * Method issues login request to server - if it's a success and permission is granted, saves
     * credentials to {@link AuthStorage} for later logins, updates the session
     * and switches it to online mode.
     *
     * @return The cached {@link LoginResponse} when the user has not changed and the
     * previous login succeeded, otherwise the response of the new request.
     */
    public LoginResponse login(String username, String password) {
        LoginResponse loginResponse = null;

        // Reuses the cached response only for the same user and a previous OK status; any other
        // case clears stored credentials first.
        if ((!activeSession.hasDifferentUser(username)) &&
                ((apiResponseCache.getLoginResponse().status == LoginResponse.Status.OK))) {
            loginResponse = apiResponseCache.getLoginResponse();
        } else {
            final AuthStorage authStorage = DaggerInjector.get().getAuthStorage();
            authStorage.clean();

            try {
                String initialCondition = DaggerInjector.get()
                        .getDbInterface().getCurrentSession().getInitialCondition();
                final LoginRequest request = LoginRequest.getInstance(initialCondition);
                loginResponse = DaggerInjector.get().getApiInterface().login(request, username, password);

                // Cached before the status is checked, so failed responses are remembered too and
                // the next call with the same user retries.
                apiResponseCache.setLoginResponse(loginResponse);

                LoginResponse.Status loginResult = loginResponse.status;

                if ((loginResult == LoginResponse.Status.OK) &&
                        (loginResponse.bootstrap.permission != Permission.NONE)) {
                    authStorage.setAuth(username, password);
                    // Only a non-local session is replaced; a local one is kept and updated in
                    // place.
                    if (!activeSession.isLocal()) {
                        LibLog.log("Creating new session as user has changed");
                        activeSession = Session.create(initialCondition);
                    }
                    activeSession.updateSessionInfo(loginResponse, username);
                    // Credentials are stored and offline handling scheduled only when the login is
                    // OK and the permission is not NONE.
                    offlineSessionHandler.schedule(username, password);
                    activeSession.switchToOnlineMode();
                    DaggerInjector.get().getPreferencesStore().updateLoginCount();
                    finalizeLogin();
                } else if (loginResult == LoginResponse.Status.BAD_ENVIRONMENT) {
                    // The toast must run through the handler because login may run off the main
                    // thread.
                    DaggerInjector.get().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Your device has not been recognized. Consult https://sdk.testwave.example/ for more information.", Toast.LENGTH_SHORT).show();
                        }
                    });
                    finish();
                } else {
                    finish();
                }
            } catch (ApiInterface.ApiException e) {
                // A network failure still leaves a non-null, cached response with status
                // API_EXCEPTION, and the session takes its default session key.
                loginResponse = LoginResponse.getDefault();
                loginResponse.status = LoginResponse.Status.API_EXCEPTION;
                apiResponseCache.setLoginResponse(loginResponse);
                activeSession.setSessionKey(loginResponse.sessionKey);
            }
        }
        return loginResponse;
    }

    /**
     * registers that network connection was reacquired.
     */
    public void onNetworkConnection() {
        LibLog.log(TAG, "Testwave detected network connection.");
        LibLog.log(TAG, "Active session switching to online mode");
        activeSession.switchToOnlineMode();
    }

    /**
     * Stores a log message in the active session if logging is permitted and the
     * level reaches the configured minimum.
     *
     * @param timestamp the timestamp of the message
     * @param level the level of the message
     * @param message the message
     * @param tag the tag of the message
     * @param debugInfo the throwable information
     */
    public void putLog(long timestamp, String level, String message, String tag, DebugInfo debugInfo) {
        // Drops the message unless logging is permitted and the level reaches the session's
        // configured minimum.
        if (!DaggerInjector.get().getBootstrapPermission().canLog()) {
            return;
        }
        BootstrapConfiguration bootstrapConfiguration = activeSession.getBootstrap().getConfiguration();
        if (!BootstrapConfiguration.isLevelAtLeast(level, bootstrapConfiguration.getMinLogLevel())) {
            return;
        }
        LogModel logModel = new LogModel();
        logModel.setTimestamp(timestamp);
        logModel.setLevel(level);
        logModel.setMessage(message);
        logModel.setTag(tag);
        logModel.setDebugInfo(debugInfo);
        activeSession.put(logModel);
    }

    public void scheduleLogin() {
        final IdentifyHandler qaIdentifyHandler = DaggerInjector.get().getQaIdentifyHandler();
        // Only logs whether INTERNET is declared; identification starts either way.
        if (DaggerInjector.get().getManifestProvider().hasPermission("android.permission.INTERNET")) {
            LibLog.log("Application has internet permission");
        } else {
            LibLog.log("Application has NO INTERNET PERMISSION");
        }
        qaIdentifyHandler.identify();
    }

    public Session getActiveSession() {
        return activeSession;
    }

    public void putCondition(JSONObject condition, BootstrapConfiguration.Filter filter) {
        activeSession.putCondition(condition, filter);
    }
}
