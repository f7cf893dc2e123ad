/*
 * Builds the body for creating a new cart and sends it through the order platform's startNewOrder
 * call. When storage's fulfillment type is delivery, each constructor attaches a Delivery holding
 * storage's nearest-location quote id and an address, then lets CartUtils apply location data from
 * storage to the body. The constructors differ in the body's source, a fresh one or the caller's,
 * and in the address source, storage or an explicit PostalAddress. interact records the cart
 * creation time before returning the request Observable.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.CartDeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.Delivery;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderNewCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.util.CartUtils;

import delivery.location.PostalAddress;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class OrderStartOrderInteraction extends AuthenticatedPlatformInteraction<OrderFreshCreateCartResponse, BasicResponse, OrderPlatform> {

    /**
     * These stay null unless storage's fulfillment type is delivery.
     */
    private Delivery delivery;
    private OrderNewCartBody mOrderNewCartBody;
    private CartDeliveryAddress cartDeliveryAddress;


    /**
     * Reads the delivery decision from storage's fulfillment type, while the fulfillmentType
     * argument is only written to the body at the end, so the two are independent.
     */
    public OrderStartOrderInteraction(final BasePresenter presenter, final OrderPlatform platform, final AzurePlatform azurePlatform, final String storeId, final String pricingScheme, final String fulfillmentType, final Storage storage) {

        super(presenter, BasicResponse.class, platform, azurePlatform);

        mOrderNewCartBody = new OrderNewCartBody();
        // getFulfillmentType() must not return null, since equals is called on it; anything but
        // the exact string delivery skips the block.
        if(storage.getFulfillmentType().equals("delivery")){
            delivery = new Delivery();
            // A saved current delivery address wins over the nearest location's address; if both
            // are null, cartDeliveryAddress stays null and the Delivery is attached without one.
            if(storage.getCurrentDeliveryAddress()!=null){
                cartDeliveryAddress = new CartDeliveryAddress(storage.getCurrentDeliveryAddress().getStreetAddress(),storage.getCurrentDeliveryAddress().getOptionalAddress(),storage.getCurrentDeliveryAddress().getCity(),storage.getCurrentDeliveryAddress().getState(),storage.getCurrentDeliveryAddress().getPostalCodeAlt(),storage.getCurrentDeliveryAddress().getCountry());
            }else if(storage.getNearestLocationInfo()!=null){
                // Street lines one and two and zip fill the slots that the saved address fills
                // with street, optional address and alternate postal code.
                cartDeliveryAddress = new CartDeliveryAddress(storage.getNearestLocationInfo().getDeliveryAddress().getStreetAddressLine1(),storage.getNearestLocationInfo().getDeliveryAddress().getStreetAddressLine2(),storage.getNearestLocationInfo().getDeliveryAddress().getCity(),storage.getNearestLocationInfo().getDeliveryAddress().getState(),storage.getNearestLocationInfo().getDeliveryAddress().getZip(),storage.getNearestLocationInfo().getDeliveryAddress().getCountry());
            }
            // The quote id always comes from storage, whichever source gave the address.
            delivery.setQuoteId(storage.getNearestLocationQuoteId());
            delivery.setCartDeliveryAddress(cartDeliveryAddress);

            mOrderNewCartBody.setDelivery(delivery);
        }


        CartUtils.applyLocationToCart(storage,mOrderNewCartBody);


        // Set after CartUtils runs, so these arguments replace anything it may have put in the
        // same fields.
        mOrderNewCartBody.setPricingScheme(pricingScheme);
        mOrderNewCartBody.setFulfillmentType(fulfillmentType);
    }

    @Override
    public Observable<OrderFreshCreateCartResponse> interact(OrderPlatform platform) {
        // The time is taken when interact builds the request, not when a response arrives, and
        // goes to the application's storage rather than the one given to a constructor.
        SubwayApplication.getServices().getStorage().setTimeStampForCartCreation(System.currentTimeMillis());
        return platform.startNewOrder(mOrderNewCartBody);
    }

    /**
     * Same delivery logic as the first constructor, applied to the caller's body in place; pricing
     * scheme and fulfillment type keep whatever values the caller set.
     */
    public OrderStartOrderInteraction(final BasePresenter presenter, final OrderPlatform platform, final AzurePlatform azurePlatform, final OrderNewCartBody orderNewCartBody, final Storage storage){

        super(presenter, BasicResponse.class, platform, azurePlatform);

        if(storage.getFulfillmentType().equals("delivery")){
            delivery = new Delivery();
            if(storage.getCurrentDeliveryAddress()!=null){
                cartDeliveryAddress = new CartDeliveryAddress
                        (storage.getCurrentDeliveryAddress().getStreetAddress(),
                                storage.getCurrentDeliveryAddress().getOptionalAddress(),
                                storage.getCurrentDeliveryAddress().getCity(),
                                storage.getCurrentDeliveryAddress().getState(),
                                storage.getCurrentDeliveryAddress().getPostalCodeAlt(),
                                storage.getCurrentDeliveryAddress().getCountry());
            }
            else if(storage.getNearestLocationInfo()!=null){
                cartDeliveryAddress = new CartDeliveryAddress
                        (storage.getNearestLocationInfo().getDeliveryAddress().getStreetAddressLine1(),
                                storage.getNearestLocationInfo().getDeliveryAddress().getStreetAddressLine2(),
                                storage.getNearestLocationInfo().getDeliveryAddress().getCity(),
                                storage.getNearestLocationInfo().getDeliveryAddress().getState(),
                                storage.getNearestLocationInfo().getDeliveryAddress().getZip(),
                                storage.getNearestLocationInfo().getDeliveryAddress().getCountry());
            }
            delivery.setQuoteId(storage.getNearestLocationQuoteId());
            delivery.setCartDeliveryAddress(cartDeliveryAddress);

            // Writes into the caller's object, so the caller's reference sees the Delivery too.
            orderNewCartBody.setDelivery(delivery);
        }

        CartUtils.applyLocationToCart(storage, orderNewCartBody);
        this.mOrderNewCartBody = orderNewCartBody;

    }

    /**
     * The address comes from the postalAddress argument; storage still decides whether delivery
     * applies and supplies the quote id.
     */
    public OrderStartOrderInteraction(final BasePresenter presenter, final OrderPlatform platform, final AzurePlatform azurePlatform, final OrderNewCartBody orderNewCartBody, final Storage storage, final PostalAddress postalAddress){

        super(presenter, BasicResponse.class, platform, azurePlatform);

        if(storage.getFulfillmentType().equals("delivery")){
            delivery = new Delivery();
            if (postalAddress != null){
                cartDeliveryAddress = new CartDeliveryAddress
                        (postalAddress.getStreetAddress(),
                                postalAddress.getOptionalAddress(),
                                postalAddress.getCity(),
                                postalAddress.getState(),
                                postalAddress.getPostalCodeAlt(),
                                postalAddress.getCountry());
            }
            else {
                // With no postal address every field is an empty string, so here the Delivery
                // never gets a null address.
                cartDeliveryAddress = new CartDeliveryAddress
                        ("",
                                "",
                                "",
                                "","","");
            }
            delivery.setQuoteId(storage.getNearestLocationQuoteId());
            delivery.setCartDeliveryAddress(cartDeliveryAddress);
            orderNewCartBody.setDelivery(delivery);
        }
        CartUtils.applyLocationToCart(storage, orderNewCartBody);
        this.mOrderNewCartBody = orderNewCartBody;

    }

}
