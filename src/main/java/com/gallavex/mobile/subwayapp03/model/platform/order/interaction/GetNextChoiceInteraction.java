/*
 * Asks the order platform for the next choice of a promotion, given a location, a product, a
 * master promotion id, a choice number, two product strings and a fulfillment type. The
 * constructor stores these seven strings unchanged, and interact passes them on to
 * freshMiamNextChoice in the order they were given.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import android.util.Log;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.NextChoiceResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetNextChoiceInteraction extends AuthenticatedPlatformInteraction<NextChoiceResponse, BasicResponse, OrderPlatform> {

    private final String locationId;
    private final String productId;
    private final String masterPromotionId;
    private final String choiceNumber;

    private final String productOne;
    private final String productTwo;

    private final String fullfillmentype;

    public GetNextChoiceInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform, String locationId, String productId, String masterPromotionId, String choiceNumber, String productOne, String productTwo, String fulfillmentType) {
        // BasicResponse.class matches the second type argument of the base interaction, and both
        // platform objects go to the base constructor.
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.locationId = locationId;
        this.productId = productId;
        this.masterPromotionId = masterPromotionId;
        this.choiceNumber = choiceNumber;
        this.productOne = productOne;
        this.productTwo = productTwo;
        this.fullfillmentype = fulfillmentType;
    }

    @Override
    public Observable<NextChoiceResponse> interact(OrderPlatform platform) {
        // Writes the master promotion id to the debug log under tag "ii" before the request is
        // built.
        Log.d("ii", masterPromotionId);
        return platform.freshMiamNextChoice(locationId, productId, masterPromotionId, choiceNumber, productOne, productTwo, fullfillmentype );
    }
}
