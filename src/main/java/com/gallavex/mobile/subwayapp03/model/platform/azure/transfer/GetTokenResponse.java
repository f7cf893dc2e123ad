package com.gallavex.mobile.subwayapp03.model.platform.azure.transfer;

public class GetTokenResponse {

    public static class ProfileInfo {
    }
}
