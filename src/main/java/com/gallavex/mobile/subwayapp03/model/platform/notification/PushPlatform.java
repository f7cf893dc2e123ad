/*
 * Registers this device for push notifications with Adobe Campaign Classic, pairing the current
 * Firebase token with an email address. registerForPush takes the email from the stored session
 * profile, registerDeviceForGuestUser takes it as an argument, and both fetch the token through
 * getRegistrationId on an IO thread before calling registerWithAdobeCampaign. The shared Storage
 * both supplies the session and records the token once registration has been requested.
 */
package com.gallavex.mobile.subwayapp03.model.platform.notification;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.CampaignClassic;
import com.google.firebase.iid.FirebaseInstanceId;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.notification.gcm.AdobePushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.notification.gcm.GcmPlatform;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

public class PushPlatform implements AdobePushPlatform, GcmPlatform {

    private static final String TAG = "PushPlatform";
    private static final String ERROR = "Error: %s";
    Context context;
    Storage storage;

    public PushPlatform(Application app, Storage storage) {
        this.context = app;
        this.storage = storage;
    }

    /***
     * register the push notification with adobe campaign sdk
     */
    private void registerWithAdobeCampaign(String token, String email) {

        // Both the config keys and their values are read from string resources rather than fixed
        // in code.
        Map<String, Object> config = new HashMap<String, Object>();
        config.put(context.getString(R.string.integrationKey), context.getString(R.string.adobePushIntegrationKey));
        config.put(context.getString(R.string.marketingServer), context.getString(R.string.adobeMarketingServerUrl));
        config.put(context.getString(R.string.trackingServer), context.getString(R.string.adobeTrackingServerUrl));
        try {
            CampaignClassic.registerDevice(token, email, config, new AdobeCallbackWithError<Boolean>() {
                @Override
                public void fail(AdobeError adobeError) {

                    Logger.log("adobeError :", adobeError.getErrorCode() + adobeError.getErrorName());

                }

                @Override
                public void call(Boolean success) {
                    Logger.log("CampaignClassic device registration status :", success);

                }
            });
            // The token is stored as soon as registerDevice returns, before the callback reports
            // success or failure, so a stored token only means a registration was requested.
            storage.setRegisteredForPush(token);
        } catch (Exception e) {
        }
    }

    /**
     * Register the device with the server using the registration id
     */
    @Override
    public void registerDevice(String token) {
        // Without a session that holds a profile nothing is registered, since there is no email to
        // pair with the token.
        if (storage != null && storage.getSession() != null
                && storage.getSession().getProfile() != null) {
            registerWithAdobeCampaign(token, storage.getSession().getProfile().email);
        }
    }

    /**
     * This is to be called only for guest user
     */
    public void registerDeviceForGuestUser(String email) {
        Log.i(TAG, "Inside registerDeviceForGuestUser with email -> " + email);
        getRegistrationId()
                .map(registrationId -> {
                    // A null or empty token or email skips registration and emits false; the
                    // subscriber ignores the emitted value either way.
                    if (!TextUtils.isEmpty(registrationId) && !TextUtils.isEmpty(email)) {

                        registerWithAdobeCampaign(registrationId, email);
                        return true;
                    }
                    return false;
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(b -> {
                }, e -> {
                    Logger.log(ERROR, e.getMessage());
                });
    }


    /**
     * Registers the device for push notifications
     */
    public void registerForPush() {
        Log.i(TAG, "Inside registerForPush... ");

        getRegistrationId()
                .map(registrationId -> {
                    // Only the token is checked here; the email comes from the session profile
                    // inside registerDevice, which skips registration when there is none.
                    if (!TextUtils.isEmpty(registrationId)) {
                        registerDevice(registrationId);

                        return true;
                    }
                    return false;
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(b -> {
                }, e -> {
                    Logger.log(ERROR, e.getMessage());
                });
    }

    @Override
    public Observable<String> getRegistrationId() {
        // FirebaseInstanceId.getInstance() runs immediately on the caller's thread, while getToken
        // runs on the subscribing thread, which is the IO scheduler in both callers above.
        return Observable.just(FirebaseInstanceId.getInstance())
                .map(FirebaseInstanceId::getToken);
    }
}
