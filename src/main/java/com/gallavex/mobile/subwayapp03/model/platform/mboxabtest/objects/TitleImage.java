package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

public class TitleImage {
}
