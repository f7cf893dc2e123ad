/*
 * Validates a combo selection: six string values for location, product, pickup time, promotion,
 * chosen products and fulfillment type are captured once, and interact sends them to
 * OrderPlatform.freshMiamValidateCombo, whose Observable yields a ValidateComboResponse. It takes
 * no AzurePlatform, unlike the authenticated interactions.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ValidateComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class ValidateComboInteraction extends PlatformInteraction<ValidateComboResponse, BasicResponse, OrderPlatform> {

    /**
     * Both codes are public static final, so other classes can compare error codes against them
     * without an instance of this abstract class.
     */
    public static final String INVALID_COMBO_ERROR_CODE_MENU_3017 = "MENU-3017";
    public static final String INVALID_COMBO_ERROR_CODE_MENU_3018 = "MENU-3018";

    private final String locationId;
    private final String productId;
    private final String pickuptime;
    private final String masterPromotionId;
    /**
     * A single string rather than a list, so combining several products into it is up to the
     * caller before construction.
     */
    private final String productsChosen;
    private final String fullfillmentype;

    public ValidateComboInteraction(BasePresenter presenter,
                                    OrderPlatform orderPlatform,
                                    String locationId,
                                    String productId,
                                    String pickuptime,
                                    String masterPromotionId,
                                    String productsChosen,
                                    String fullfillmentype) {
        super(presenter, BasicResponse.class, orderPlatform);
        this.locationId = locationId;
        this.productId = productId;
        this.pickuptime = pickuptime;
        this.masterPromotionId = masterPromotionId;
        this.productsChosen = productsChosen;
        this.fullfillmentype = fullfillmentype;
    }

    /**
     * masterPromotionId is passed ahead of pickuptime here, the reverse of the constructor's
     * parameter order; keep this aligned with the freshMiamValidateCombo signature when changing
     * either.
     */
    @Override
    public Observable<ValidateComboResponse> interact(OrderPlatform platform) {
        return platform.freshMiamValidateCombo(this.locationId,
                this.productId,
                this.masterPromotionId,
                this.pickuptime,
                this.productsChosen,
                this.fullfillmentype);
    }

}
