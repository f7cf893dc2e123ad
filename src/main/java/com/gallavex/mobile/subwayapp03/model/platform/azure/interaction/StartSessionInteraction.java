/*
 * Runs as a PlatformInteraction over the account platform: interact reads the stored session,
 * takes the guest and identity ids from its decoded profile, fetches that account and, inside
 * flatMap, saves it with the entered names and email to Storage before sending the profile update.
 * onNext then hands off to the subclass through onSessionStarted. Storage is the state every step
 * shares, and all its writes happen before the update call, so they remain even if the update
 * fails.
 */
package com.gallavex.mobile.subwayapp03.model.platform.azure.interaction;

import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdateAccountBody;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import app.mvp.BasePresenter;

/**
 * Finishes a sign-up: with the session the sign-up policy gave, loads the new account's profile,
 * writes the names the user entered into it and keeps them (and the email and policy) in storage;
 * then reports the session as started. Without a signed-in profile it reports an unexpected
 * error.
 */
public abstract class StartSessionInteraction extends PlatformInteraction<Boolean, BasicResponse, AccountPlatform> {

    private final AzurePlatform azurePlatform;
    private final SnaplogicPlatform snaplogicPlatform;
    private final String firstName;
    private final String lastName;
    private final String policy;
    private final String email;
    private final Storage storage;

    public StartSessionInteraction(BasePresenter presenter, AzurePlatform azurePlatform, SnaplogicPlatform snaplogicPlatform,
                                   AccountPlatform accountPlatform, String firstName, String lastName, String policy,
                                   String email, Storage storage) {
        super(presenter, BasicResponse.class, accountPlatform);
        this.azurePlatform = azurePlatform;
        this.snaplogicPlatform = snaplogicPlatform;
        this.firstName = firstName;
        this.lastName = lastName;
        this.policy = policy;
        this.email = email;
        this.storage = storage;
    }

    @Override
    public Observable<Boolean> interact(AccountPlatform platform) {
        // getProfile decodes profile_info or, failing that, the access token payload; a missing
        // session or a profile that neither decodes both end in the error below.
        GetTokenResponse session = storage.getSession();
        final GetTokenResponse.ProfileInfo profileInfo = session != null ? session.getProfile() : null;
        if (profileInfo == null) {
            return Observable.error(new IllegalStateException("No signed-in profile to start a session with"));
        }
        // Stored before the profile request, so the policy stays recorded even when that request
        // fails.
        storage.setMsalAuthPolicyId(policy);
        return platform.getProfile(profileInfo.guestId, profileInfo.identityId)
                .flatMap(account -> {
                    storage.saveAccountProfile(account);
                    storage.setAccountProfileFirstName(firstName);
                    storage.setAccountProfileLastName(lastName);
                    // A null or empty email leaves the stored email as it was.
                    if (!TextUtils.isEmpty(email)) {
                        storage.setAccountProfileEmail(email);
                    }
                    UpdateAccountBody body = new UpdateAccountBody(account, firstName, lastName);
                    // Same check as above, so body.email is only set when an email was entered.
                    if (!TextUtils.isEmpty(email)) {
                        body.email = email;
                    }
                    return platform.updateProfile(body);
                });
    }

    @Override
    public void onNext(Boolean updated) {
        // The emitted value is not read: onSessionStarted runs for true and false alike.
        onSessionStarted();
    }

    public abstract void onSessionStarted();
}
