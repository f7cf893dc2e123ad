package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

public class ShippingGroup {
}
