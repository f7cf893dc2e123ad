/*
 * An abstract interaction that connects the public-IP platform to the shared PlatformInteraction
 * flow. interact returns the platform's getPublicIpAddress observable unchanged. The constructor
 * passes the presenter, the BasicResponse class token (matching the second type parameter) and the
 * platform to the base class. Because the class is abstract, it is used through a subclass.
 */
package com.gallavex.mobile.subwayapp03.model.platform.publicIp.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.PublicIpPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.response.GetPublicIpResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetPublicIpInteraction extends PlatformInteraction<GetPublicIpResponse, BasicResponse, PublicIpPlatform> {
    @Override
    public Observable<GetPublicIpResponse> interact(final PublicIpPlatform platform) {
        return platform.getPublicIpAddress();
    }

    public GetPublicIpInteraction(final BasePresenter inPresenter,
                                  final PublicIpPlatform platform) {

        super(inPresenter, BasicResponse.class, platform);
    }
}
