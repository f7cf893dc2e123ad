package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

public class VerifyGiftCardResponse {
}
