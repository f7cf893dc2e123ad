/*
 * Sends a preference update for one category through an authenticated interaction: the request
 * body and category string are fixed at construction and passed to
 * OrderPlatform.updatePreferenceData when interact runs, yielding an UpdatePreferences result.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.UpdatePreferences;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class updatePreferenceApiInteraction extends AuthenticatedPlatformInteraction<UpdatePreferences, BasicResponse, OrderPlatform> {

    /**
     * The body is held by reference, so its Modify and Notifications content as it stands when
     * interact runs is what is submitted; category travels alongside it as a separate argument.
     */
    private UpdatePreferanceBody updatePreferanceBody;
    private String category;

    public updatePreferenceApiInteraction(BasePresenter presenter,
                                          OrderPlatform orderPlatform,
                                          AzurePlatform azurePlatform,
                                          UpdatePreferanceBody updatePreferanceBody,
                                          String category) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.updatePreferanceBody = updatePreferanceBody;
        this.category = category;
    }

    @Override
    public Observable<UpdatePreferences> interact(OrderPlatform platform) {
        return platform.updatePreferenceData(updatePreferanceBody, category);
    }
}
