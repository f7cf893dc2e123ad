/*
 * Chooses between two platform calls based on whether a session id was given, both emitting
 * EgiftPlaceOrderResponse so the caller receives one type either way. The order body is captured
 * at construction and sent only when a non-empty session id is present.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.EGiftPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body.EgiftPlaceOrderBody;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body.SessionApiBody;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.EgiftPlaceOrderResponse;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.SubwayGiftApiErrorResponse;

import rx.Observable;

import java.util.UUID;

import app.mvp.BasePresenter;

/**
 * <Note>
 * The cashstar api call for placing order has sequential dependencies. If a session id is present then the order is placed
 * And if session id is empty a new session id is requested instead.
 * </Note>
 */
public abstract class GiftCardPlaceOrderInteraction extends PlatformInteraction<EgiftPlaceOrderResponse, SubwayGiftApiErrorResponse, EGiftPlatform> {

    private final EgiftPlaceOrderBody mGiftPlaceOrderBody;
    /**
     * Defaults to empty, so the three-argument constructor always leads interact to request a
     * session; the four-argument one must not be given null, since interact calls isEmpty on it.
     */
    private String sessionId = "";

    public GiftCardPlaceOrderInteraction(BasePresenter basePresenter, EGiftPlatform platform, EgiftPlaceOrderBody giftPlaceOrderBody) {
        super(basePresenter, SubwayGiftApiErrorResponse.class, platform);

        this.mGiftPlaceOrderBody = giftPlaceOrderBody;
    }

    public GiftCardPlaceOrderInteraction(BasePresenter basePresenter, EGiftPlatform platform, EgiftPlaceOrderBody giftPlaceOrderBody, String sessionId) {
        super(basePresenter, SubwayGiftApiErrorResponse.class, platform);

        this.mGiftPlaceOrderBody = giftPlaceOrderBody;
        this.sessionId = sessionId;
    }

    @Override
    public Observable<EgiftPlaceOrderResponse> interact(EGiftPlatform platform) {

        // Each session request gets a new random UUID, so repeated calls without a session id
        // never reuse one, and the order body is not sent on this path.
        if (!sessionId.isEmpty())
            return platform.placeEgiftOrder(mGiftPlaceOrderBody, sessionId);
        else
            return platform.getSessionId(new SessionApiBody("giftshop.example", UUID.randomUUID().toString()));
    }

}
