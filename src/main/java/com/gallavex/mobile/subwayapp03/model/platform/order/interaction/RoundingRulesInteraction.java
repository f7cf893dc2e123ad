/*
 * Loads the rounding rules for one country from the order platform and returns them as an
 * Observable of RoundingRules, with the country code fixed at construction.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRules;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class RoundingRulesInteraction extends AuthenticatedPlatformInteraction<RoundingRules, BasicResponse, OrderPlatform> {

    /**
     * Final, so one instance always asks for the same country.
     */
    private final String countryCode;

    public RoundingRulesInteraction(final BasePresenter presenter, final OrderPlatform platform, final AzurePlatform azurePlatform, final String countryCode) {

        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.countryCode = countryCode;
    }

    @Override
    public Observable<RoundingRules> interact(OrderPlatform platform) {

        // The country code is passed through as given, with no validation or case change here.
        return platform.getRoundingRules(this.countryCode);
    }

}
