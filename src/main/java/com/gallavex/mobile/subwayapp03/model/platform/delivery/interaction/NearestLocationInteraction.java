/*
 * Builds the observable for a nearest-delivery-location request on OrderPlatform, picking one of
 * three endpoint calls from two flags set at construction. The first constructor leaves both flags
 * false, so interact makes the plain call. The second constructor can route to the promo or offers
 * call instead. The superclass receives the presenter, the order platform, the Azure platform and
 * BasicResponse as the error type. The choice of body and call is fixed once the object is built,
 * because nothing changes the fields afterward.
 */
package com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationOffersBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationPromoBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class NearestLocationInteraction extends AuthenticatedPlatformInteraction<NearestLocationResponse, BasicResponse, OrderPlatform> {

    /**
     * Sent only on the plain path; the second constructor makes it point at whichever typed body
     * isOffersFlow selects.
     */
    private NearestLocationBody nearestLocationBody;
    private NearestLocationPromoBody nearestLocationPromoBody;
    private NearestLocationOffersBody nearestLocationOffersBody;
    private boolean checkForPromoApplied;
    private boolean isOffersFlow;

    public NearestLocationInteraction(BasePresenter presenter, OrderPlatform platform,
                                      AzurePlatform azurePlatform, NearestLocationBody nearestLocationBody) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.nearestLocationBody = nearestLocationBody;
    }

    /**
     * Choice table: checkForPromoApplied false sends nearestLocationBody to
     * nearestDeliveryLocation; true with isOffersFlow true sends the offers body to the offers
     * call; true with isOffersFlow false sends the promo body to the promo call. For example,
     * (true, false) calls nearestDeliveryLocationWithPromo.
     */
    @Override
    public Observable<NearestLocationResponse> interact(OrderPlatform platform) {
        if(checkForPromoApplied) {
            if(isOffersFlow) {
                return platform.nearestDeliveryLocationWithOffers(nearestLocationOffersBody);
            }
            return platform.nearestDeliveryLocationWithPromo(nearestLocationPromoBody);
        }
        return platform.nearestDeliveryLocation(nearestLocationBody);
    }

    /**
     * Only the body selected by isOffersFlow is sent, so the other one may be null. With
     * checkForPromoApplied false, the plain call sends the address of that same body.
     */
    public NearestLocationInteraction(BasePresenter presenter, OrderPlatform platform,
                                      AzurePlatform azurePlatform, boolean checkForPromoApplied, NearestLocationOffersBody nearestLocationOffersBody, NearestLocationPromoBody nearestLocationPromoBody, boolean isOffersFlow) {
        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.nearestLocationPromoBody = nearestLocationPromoBody;
        this.nearestLocationOffersBody = nearestLocationOffersBody;
        // Both typed bodies extend NearestLocationBody, so either can stand in as the plain body.
        // If isOffersFlow is true and the offers body is null, the plain path also sends null.
        this.nearestLocationBody = isOffersFlow ? nearestLocationOffersBody : nearestLocationPromoBody;
        this.checkForPromoApplied = checkForPromoApplied;
        this.isOffersFlow = isOffersFlow;
    }
}
