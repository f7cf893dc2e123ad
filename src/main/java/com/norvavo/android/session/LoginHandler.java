/*
 * Runs a login off the calling thread and reports the result on a UI handler. login stores the
 * credentials and submits this object to the executor. run then calls the client and posts the
 * response through uiHandler, so the listener is called on the handler's thread. The fields are
 * shared between the caller and the executor thread with no locking.
 */
package com.norvavo.android.session;

import android.content.Context;
import android.os.Handler;

import com.norvavo.android.executors.SdkExecutor;
import com.norvavo.android.logic.Client;
import com.norvavo.android.protocol.login.LoginResponse;

public class LoginHandler implements Runnable {

    Context context;
    SdkExecutor applauseExecutor;
    Handler uiHandler;

    Client client;
    /**
     * Starts as a no-op listener, so the result can be delivered even when no listener was set.
     */
    OnLoginFinishedListener finishedListener = OnLoginFinishedListener.NULL;

    String email;
    String password;

    public LoginHandler(Client client, SdkExecutor applauseExecutor, Handler uiHandler) {
        this.client = client;
        this.applauseExecutor = applauseExecutor;
        this.uiHandler = uiHandler;
    }

    public void login(String login, String password) {
        this.email = login;
        this.password = password;

        // run reads email and password when it executes, so a second login call made before then
        // can change the credentials it uses.
        applauseExecutor.execute(this);
    }

    public void handleLoginResult(LoginResponse loginResponse) {
        finishedListener.onLoginFinished(loginResponse);
    }

    public void postResult(final LoginResponse loginResponse) {
        // Hops to the handler's thread so the listener is not called on the executor thread.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                handleLoginResult(loginResponse);
            }
        });
    }

    @Override
    public void run() {
        LoginResponse loginResponse =
                client.login(email, password);

        postResult(loginResponse);
    }

    public void setOnLoginFinishedListener(OnLoginFinishedListener finishedListener) {
        // A null argument is ignored and the current listener stays in place.
        if (finishedListener != null) {
            this.finishedListener = finishedListener;
        }
    }

    public interface OnLoginFinishedListener {
        OnLoginFinishedListener NULL = new OnLoginFinishedListener() {
            @Override
            public void onLoginFinished(LoginResponse loginResponse) {
            }
        };

        public void onLoginFinished(LoginResponse loginResponse);
    }

}
