package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

public class SubmitiMissingStatus {
}
