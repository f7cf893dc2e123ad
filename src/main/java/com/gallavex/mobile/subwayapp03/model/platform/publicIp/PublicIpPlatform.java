package com.gallavex.mobile.subwayapp03.model.platform.publicIp;

import com.gallavex.mobile.subwayapp03.model.platform.publicIp.response.GetPublicIpResponse;

import gl.d_2;

public interface PublicIpPlatform {

    /**
     * Returns the result through the d_2 type, which this interface passes along without change.
     */
    d_2<GetPublicIpResponse> getPublicIpAddress();

}
