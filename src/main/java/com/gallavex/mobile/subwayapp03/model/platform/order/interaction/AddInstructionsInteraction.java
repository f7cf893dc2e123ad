/*
 * Sends order instructions for a cart through OrderPlatform.addInstructions. The constructor
 * stores the cart id and two instruction strings. interact forwards them in the order cart id,
 * instructions, csInstructions and returns the platform's observable as is.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class AddInstructionsInteraction extends
        AuthenticatedPlatformInteraction<BasicResponse, BasicResponse, OrderPlatform> {

    private String instructions;
    private String cartId;
    private String csInstructions;

    public AddInstructionsInteraction(final BasePresenter presenter,
                                      final OrderPlatform orderPlatform,
                                      final AzurePlatform azurePlatform,
                                      final String cartId, final String instructions,
                                      final String csInstructions) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.cartId = cartId;
        this.instructions = instructions;
        this.csInstructions = csInstructions;
    }

    @Override
    public Observable<BasicResponse> interact(OrderPlatform orderPlatform) {
        // Null or empty instruction strings are not filtered here; whatever the caller passed is
        // sent.
        return orderPlatform.addInstructions(cartId, instructions,csInstructions);
    }
}
