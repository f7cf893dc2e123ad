/*
 * Submits a batch of missing-points claims to the platform in one request and emits the
 * SubmitiMissingStatus it returns. The batch is fixed when the interaction is built.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.InsertMissingPointBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.SubmitiMissingStatus;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import app.loyalty.MissingPointsPresenter;

import rx.Observable;

import java.util.ArrayList;

public abstract class InsertMissingPointInteraction extends AuthenticatedPlatformInteraction<SubmitiMissingStatus, BasicResponse, SnaplogicPlatform> {
    /**
     * The list is kept by reference, so any change the caller makes to it before interact runs is
     * part of what gets sent.
     */
    private ArrayList<InsertMissingPointBody> mInsertMissingPointBodies;

    /**
     * Takes a MissingPointsPresenter in place of the general BasePresenter, so only that presenter
     * can start this interaction.
     */
    public InsertMissingPointInteraction(MissingPointsPresenter presenter, SnaplogicPlatform platform, AzurePlatform azurePlatform, ArrayList<InsertMissingPointBody> mInsertMissingPointBodies) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.mInsertMissingPointBodies = mInsertMissingPointBodies;
    }

    @Override
    public Observable<SubmitiMissingStatus> interact(SnaplogicPlatform platform) {
        return platform.insertMissingRequest(mInsertMissingPointBodies);
    }
}
