/*
 * Describes one subscription as a channel, a type and an opt-in flag, with constants for the known
 * channel and type strings.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.objects;

import com.google.gson.annotations.SerializedName;

public class Subscription {

    public static final String TYPE_LOYALTY = "Loyalty";
    public static final String TYPE_CATERING = "Catering";
    public static final String TYPE_NEWS_OFFSER = "News and Offers";

    public static final String CHANNEL_SMS = "SMS";
    public static final String CHANNEL_EMAIL = "Email";

    /**
     * Channel and type are final and together identify the entry when Account.setSubscriptions
     * merges lists; only optIn changes afterwards.
     */
    @SerializedName("Channel")
    public final String channel;

    @SerializedName("Type")
    public final String type;

    @SerializedName("OptIn")
    public boolean optIn;

    public Subscription(String channel, String type, boolean optIn) {
        this.channel = channel;
        this.type = type;
        this.optIn = optIn;
    }
}
