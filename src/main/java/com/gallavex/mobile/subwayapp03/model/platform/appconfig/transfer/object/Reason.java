package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object;

public class Reason {
}
