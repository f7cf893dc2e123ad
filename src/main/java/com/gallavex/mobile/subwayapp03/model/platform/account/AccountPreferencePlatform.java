package com.gallavex.mobile.subwayapp03.model.platform.account;

import com.gallavex.mobile.subwayapp03.model.platform.account.response.AccountPreferencesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdatePreferenceBody;

import rx.Observable;

/**
 * Interface representing the functionality provided by the account module.
 */
public interface AccountPreferencePlatform {

    /**
     * Gets the preferences of a user.
     *
     * @param guestId a guestId to use for getting preferences.
     * @return a stream that will emit the preferences on success or break with an error
     */
    Observable<AccountPreferencesResponse> getPreferences(String guestId);

    /**
     * Updates the preferences of a user.
     *
     * @param updatePreferenceBody the updated preferences to push
     * @param guestId              a guestId to use for updating preferences.
     * @return a stream that will emit true on success or break with an error
     */
    Observable<Boolean> updatePreferences(UpdatePreferenceBody updatePreferenceBody, String guestId);
}
