package com.gallavex.mobile.subwayapp03.model.platform.account;

import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetAccountResponse;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdateAccountBody;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdateCommPrefsAccountBody;

import rx.Observable;

/**
 * Interface representing the functionality provided by the account module.
 */
public interface AccountPlatform {

    /**
     * Gets a user profile.
     *
     * @param guestId    a guestId to use for getting profile.
     * @param identityId a identityId to use for getting profile.
     * @return a stream that will emit the profile on success or break with an error
     */
    Observable<GetAccountResponse> getProfile(String guestId, String identityId);

    /**
     * Updates communication preferences for mobile messaging
     *
     * @return a stream that will emit true on success or break with an error
     */
    Observable<Boolean> updateCommunicationPreferences(final UpdateCommPrefsAccountBody commPrefsAccountBody);

    /**
     * Updates all profile information on save button.
     *
     * @param updateAccountBody a fully updated AccountBody to push updates to the profile
     * @return a stream that will emit true on success or break with an error
     */
    Observable<Boolean> updateProfile(UpdateAccountBody updateAccountBody);
}
