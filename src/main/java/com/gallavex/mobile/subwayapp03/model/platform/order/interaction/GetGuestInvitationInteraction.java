/*
 * Asks OrderPlatform for a guest invitation, building a GuestInvitationRequest from the email,
 * first name, last name and phone of a ContactInfo held since construction.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.api.GuestInvitationRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.GuestInvitationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetGuestInvitationInteraction extends AuthenticatedPlatformInteraction<GuestInvitationResponse, BasicResponse, OrderPlatform> {
    /**
     * Only the reference is kept; the request reads the contact fields when interact runs, so
     * edits made to the same ContactInfo object before then are what gets sent.
     */
    private ContactInfo contactInfo;

    public GetGuestInvitationInteraction(BasePresenter basePresenter, OrderPlatform platform, AzurePlatform azurePlatform, ContactInfo contactInfo) {
        super(basePresenter, BasicResponse.class, platform, azurePlatform);
        this.contactInfo = contactInfo;
    }

    @Override
    public Observable<GuestInvitationResponse> interact(OrderPlatform orderPlatform) {
        // A null contactInfo throws NullPointerException here rather than in the constructor,
        // which does no checks.
        return orderPlatform.getGuestInvitation(new GuestInvitationRequest(contactInfo.getEmail(), contactInfo.getFirstName(), contactInfo.getLastName(), contactInfo.getPhone()));
    }
}
