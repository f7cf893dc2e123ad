package com.gallavex.mobile.subwayapp03.model.platform.order.response;

public class PrimaryPhoneForValidationError {
}
