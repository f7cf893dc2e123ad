package com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects;

public class PrimaryPhone {
}
