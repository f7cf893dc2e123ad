package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

public class AutocompleteResponse {
}
