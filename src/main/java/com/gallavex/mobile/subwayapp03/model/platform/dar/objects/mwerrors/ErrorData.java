package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.mwerrors;

public class ErrorData {
}
