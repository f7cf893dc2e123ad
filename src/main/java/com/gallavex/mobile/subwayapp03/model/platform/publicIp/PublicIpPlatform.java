package com.gallavex.mobile.subwayapp03.model.platform.publicIp;

import com.gallavex.mobile.subwayapp03.model.platform.publicIp.response.GetPublicIpResponse;

import rx.Observable;

public interface PublicIpPlatform {

    /**
     * Returns the result through the Observable type, which this interface passes along without change.
     */
    Observable<GetPublicIpResponse> getPublicIpAddress();

}
