package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.contentspot;

public class SignUpContentSpotImage {
}
