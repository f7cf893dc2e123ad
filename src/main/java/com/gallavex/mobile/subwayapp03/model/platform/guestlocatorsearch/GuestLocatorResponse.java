package com.gallavex.mobile.subwayapp03.model.platform.guestlocatorsearch;

public class GuestLocatorResponse {
}
