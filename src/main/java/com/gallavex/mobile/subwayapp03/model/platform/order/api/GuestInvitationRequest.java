package com.gallavex.mobile.subwayapp03.model.platform.order.api;

public class GuestInvitationRequest {
}
