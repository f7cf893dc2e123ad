/*
 * Reads the guest's profile and caches it in Storage, along with the country and preferred
 * language derived from it. It then registers the Firebase token as the Android device ID through
 * SnaplogicPlatform. The stream emits the ProfileInfo it was given, and errors from either call
 * are replaced by that same ProfileInfo. onNext reacts by calling the abstract onSessionStarted
 * hook.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.interaction;

import android.text.TextUtils;

import app.util.LaunchDarklyFlags;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Preferences;
import com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects.AndroidDeviceId;
import com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects.Identifiers;
import com.gallavex.mobile.subwayapp03.model.platform.account.registration.UpdateNotificationTokenRequestBody;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetAccountResponse;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import java.util.List;

import app.mvp.BasePresenter;

public abstract class UpdateUserProfilePushTokenInteraction extends AuthenticatedPlatformInteraction<GetTokenResponse.ProfileInfo, BasicResponse, AccountPlatform> {
    /**
     * Used only for the device ID call; the profile read goes through the platform passed to
     * interact.
     */
    private final SnaplogicPlatform snaplogicPlatform;
    private final GetTokenResponse.ProfileInfo profileInfo;
    private final String adobeKey;
    private final String firebaseToken;
    private final Storage storage;

    public UpdateUserProfilePushTokenInteraction(final BasePresenter presenter, AzurePlatform azurePlatform, SnaplogicPlatform snaplogicPlatform,
                                                 AccountPlatform accountPlatform, final GetTokenResponse.ProfileInfo profileInfo,
                                                 String adobeKey, String firebaseToken, Storage storage) {
        super(presenter, BasicResponse.class,
                accountPlatform, azurePlatform);
        this.snaplogicPlatform = snaplogicPlatform;
        this.profileInfo = profileInfo;
        this.adobeKey = adobeKey;
        this.firebaseToken = firebaseToken;
        this.storage = storage;
    }


    @Override
    public Observable<GetTokenResponse.ProfileInfo> interact(AccountPlatform platform) {
        return platform.getProfile(profileInfo.guestId, profileInfo.identityId)
                .flatMap(getAccountResponse -> {
                    // Storage is written before the device ID call, so the cached profile stays
                    // even if that later call fails.
                    storage.saveAccountProfile(getAccountResponse);
                    if (getAccountResponse != null
                            && !TextUtils.isEmpty(getAccountResponse.country)) {
                        storage.setAccountProfileCountry(getAccountResponse.country);
                    }
                    // Set the preferred language if set.
                    if (getAccountResponse != null && getAccountResponse.preferences != null
                            && !getAccountResponse.preferences.isEmpty()) {
                        List<Preferences> prefs = getAccountResponse.preferences;
                        // The loop does not stop at the first match. Every entry whose type equals
                        // "language", ignoring case, overwrites the stored language and refreshes
                        // the LaunchDarkly context, so the last such entry wins.
                        for (Preferences pref : prefs) {
                            if (pref != null) {
                                if (pref.prefType != null && pref.prefType.equalsIgnoreCase("language")) {
                                    // An empty value falls back to English for the profile
                                    // country: country "CA" gives "en-CA", and an empty country
                                    // gives "en-US".
                                    if (TextUtils.isEmpty(pref.prefValue)) {
                                        String prefValue = "en-US";
                                        if (!TextUtils.isEmpty(getAccountResponse.country)) {
                                            prefValue = "en-" + getAccountResponse.country;
                                        }
                                        storage.setPreferedLanguage(prefValue);
                                    } else {
                                        storage.setPreferedLanguage(pref.prefValue);
                                    }
                                    LaunchDarklyFlags.updateContext();
                                }
                            }
                        }
                    }
                    // The request body carries only the Firebase token, as the Android device ID;
                    // no other identifier is set here.
                    AndroidDeviceId androidDeviceId = new AndroidDeviceId();
                    androidDeviceId.setId(firebaseToken);
                    Identifiers identifiers = new Identifiers();
                    identifiers.setAndroidDeviceId(androidDeviceId);
                    UpdateNotificationTokenRequestBody requestBody = new UpdateNotificationTokenRequestBody();
                    requestBody.setIdentifiers(identifiers);
                    // The Boolean from this call is replaced by profileInfo. onErrorResumeNext
                    // turns any error from the profile read, the storage steps or this call into
                    // that same ProfileInfo, so the subscriber never receives an error.
                    return snaplogicPlatform.updateAndroidDeviceID(profileInfo.guestId, requestBody, storage);
                })
                .map(booleanResponse -> profileInfo)
                .onErrorResumeNext(throwable -> Observable.just(profileInfo));
    }

    /**
     * Ignores the value, which is always the constructor's profileInfo, and tells the subclass
     * through onSessionStarted.
     */
    @Override
    public void onNext(final GetTokenResponse.ProfileInfo result) {
        onSessionStarted();
    }

    public abstract void onSessionStarted();


}
