/*
 * Runs an identify call against the API on the SDK executor and reports the outcome on the UI
 * executor. The constructor injects all fields through the global injector, and identify() queues
 * this runnable. run() either forwards the server response to the listener's success callback, or,
 * when the API throws ApiException, builds a default response with FULL permission, posts the
 * failure callback and tells the client to finalize login.
 */
package com.norvavo.android.logic;

import com.norvavo.android.executors.SdkExecutor;
import com.norvavo.android.executors.UiExecutor;
import com.norvavo.android.executors.UiRunnable;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.identify.IdentifyRequest;
import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.model.Permission;

public class IdentifyHandler implements Runnable {

    IdentifyRequest identifyRequest;
    ApiInterface apiInterface;
    UiExecutor uiExecutor;
    IdentifyFinishedListener identifyFinishedListener;
    SdkExecutor applauseExecutor;
    Client client;

    public IdentifyHandler() {
        DaggerInjector.get().inject(this);
    }

    public void identify() {
        applauseExecutor.execute(this);
    }

    @Override
    public void run() {
        try {
            // When started through identify() this runs on the SDK executor's thread; calling
            // run() directly makes the call on the caller's thread.
            IdentifyResponse identifyResponse = apiInterface.identify(identifyRequest);
            dispatchIdentifyFinished(identifyResponse);
        } catch (ApiInterface.ApiException e) {
            IdentifyResponse identifyResponse = IdentifyResponse.getDefault();
            // The default bootstrap's permission is replaced with FULL before the listener
            // receives it.
            identifyResponse.getBootstrap().permission = Permission.FULL;
            dispatchIdentifyFailed(identifyResponse);
            // This runs on the background thread right after posting, so it may run before the
            // posted failure callback does.
            client.finalizeLogin();
        }
    }

    private void dispatchIdentifyFinished(final IdentifyResponse response) {
        uiExecutor.post(new UiRunnable() {
            @Override
            public void run() {
                identifyFinishedListener.onIdentifyFinished(response);
            }
        });
    }

    public void dispatchIdentifyFailed(final IdentifyResponse response) {
        uiExecutor.post(new UiRunnable() {
            @Override
            public void run() {
                identifyFinishedListener.onIdentifyFailed(response);
            }
        });
    }

    public interface OnIdentifyFinishedListener {
        void onIdentifyFinished(IdentifyResponse identifyResponse);
        void onIdentifyFailed(IdentifyResponse identifyResponse);
    }

}
