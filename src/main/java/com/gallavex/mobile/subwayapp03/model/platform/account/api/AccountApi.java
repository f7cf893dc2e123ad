/*
 * Declares the Retrofit endpoints that both account platforms call. Retrofit generates the
 * implementation, and each method returns an Observable of the raw Response, so callers read the
 * status code themselves instead of getting HTTP errors as stream errors.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.api;

import com.gallavex.mobile.subwayapp03.model.platform.account.response.AccountPreferencesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetAccountResponse;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdateAccountBody;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdatePreferenceBody;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit API to consume the Account endpoints.
 */
public interface AccountApi {

    /**
     * The Void body type means the reply content is discarded; callers see only the status code.
     */
    @PATCH("UserProfile")
    Observable<Response<Void>> updateProfile(
            @Header("Authorization") String authHeader,
            @Body UpdateAccountBody updateAccountBody
    );

    @GET("UserProfile")
    Observable<Response<GetAccountResponse>> getProfile(
            @Header("Authorization") String authHeader,
            @Query("guestId") String guestId,
            @Query("identityId") String identityId);

    /**
     * The guestId value replaces {guestId} in ACCOUNT_PREFERENCE and is URL-encoded; Retrofit
     * rejects a null path value.
     */
    @GET(AccountApiEndpoints.ACCOUNT_PREFERENCE)
    Observable<Response<AccountPreferencesResponse>> getPreferences(
            @Header("Authorization") String authHeader,
            @Path("guestId") String guestId);

    @PATCH(AccountApiEndpoints.ACCOUNT_PREFERENCE)
    Observable<Response<AccountPreferencesResponse>> updatePreferences(
            @Header("Authorization") String authHeader,
            @Body UpdatePreferenceBody updatePreferenceBody,
            @Path("guestId") String guestId);
}
