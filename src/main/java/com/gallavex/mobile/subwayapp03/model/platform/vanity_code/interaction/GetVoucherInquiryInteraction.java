/*
 * An abstract authenticated interaction that looks up one promo code. The code is captured in the
 * constructor, and interact passes it to the platform's getVoucherInquiry and returns that
 * observable unchanged. The second platform object goes only to the base class, and BasicResponse
 * is the class token matching the second type parameter.
 */
package com.gallavex.mobile.subwayapp03.model.platform.vanity_code.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetVoucherInquiryInteraction extends AuthenticatedPlatformInteraction<VoucherInquiryResponse, BasicResponse, SnaplogicPlatform> {
    /**
     * Fixed for the life of the instance, so checking another code needs a new interaction. It is
     * not validated, so a null or blank code reaches the platform as given.
     */
    private String promo;

    public GetVoucherInquiryInteraction(final BasePresenter presenter,
                                        final SnaplogicPlatform platform,
                                        final AzurePlatform azurePlatform,
                                        final String promo) {

        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.promo = promo;
    }

    @Override
    public Observable<VoucherInquiryResponse> interact(final SnaplogicPlatform platform) {
        return platform.getVoucherInquiry(promo);
    }
}
