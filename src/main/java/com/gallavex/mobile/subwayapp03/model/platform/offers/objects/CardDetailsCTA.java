package com.gallavex.mobile.subwayapp03.model.platform.offers.objects;

public class CardDetailsCTA {
}
