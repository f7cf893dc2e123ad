package com.gallavex.mobile.subwayapp03.model.platform.publicIp.response;

public class GetPublicIpResponse {
}
