/*
 * Sends a notification token update for a guest through SnaplogicPlatform inside the
 * AuthenticatedPlatformInteraction flow, which receives the SnaplogicPlatform and AzurePlatform.
 * The constructor captures the guest ID, request body and Storage, and interact forwards all three
 * in a single call. The class is abstract, so it is used through a subclass.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.registration.UpdateNotificationTokenRequestBody;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import app.mvp.BasePresenter;

/**
 * PlatformInteraction responsible for updating the Android Device ID associated with the Profile.
 */
public abstract class UpdateNotificationIDInteraction extends AuthenticatedPlatformInteraction<Boolean, BasicResponse, SnaplogicPlatform> {

    private final String mGuestID;
    private final UpdateNotificationTokenRequestBody mRequest;
    /**
     * Passed to updateAndroidDeviceID together with the request; what gets written to it is up to
     * that method.
     */
    private final Storage mStorage;

    public UpdateNotificationIDInteraction(BasePresenter presenter, SnaplogicPlatform snaplogicPlatform, AzurePlatform azurePlatform, String guestID, UpdateNotificationTokenRequestBody request, Storage storage) {
        super(presenter, BasicResponse.class, snaplogicPlatform, azurePlatform);
        mGuestID = guestID;
        mRequest = request;
        mStorage = storage;
    }

    /**
     * Returns the platform's stream unchanged, so its Boolean and any error pass through as they
     * are.
     */
    @Override
    public Observable<Boolean> interact(SnaplogicPlatform snaplogicPlatform) {
        return snaplogicPlatform.updateAndroidDeviceID(mGuestID, mRequest, mStorage);
    }
}
