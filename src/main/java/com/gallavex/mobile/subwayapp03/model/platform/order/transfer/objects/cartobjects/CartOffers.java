/*
 * Builds the offer part of a cart update as an add list of Add entries or a delete list of
 * identifiers; each constructor fills exactly one list and leaves the other null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartOffers
{

    @SerializedName("add")
    @Expose
    private List<Add> add = null;
    @SerializedName("delete")
    @Expose
    private List<String> delete = null;

    /**
     * Deletes by promotion offer id; adds go through Add.from, with the same isPromoCode flag for
     * every entry.
     */
    public CartOffers(List<PaydiantPromotion> offers, boolean isAdding, boolean isPromoCode)
    {

        if (isAdding)
        {
            add = new ArrayList<>();
            for(PaydiantPromotion offer : offers) {
                add.add(Add.from(offer, isPromoCode));
            }
        } else{
            delete = new ArrayList<>();
            for(PaydiantPromotion offer : offers) {
                delete.add(offer.offerId);
            }
        }
    }

    /**
     * Deletes by offer URI rather than offer id; a null or empty input gives an empty list, and
     * null elements are skipped.
     */
    public CartOffers(List<Offer> deletePayDiantOffers) {
        delete = new ArrayList<>();
        if(deletePayDiantOffers != null && !deletePayDiantOffers.isEmpty()){
            for(Offer offer : deletePayDiantOffers){

                if(offer != null){
                    delete.add(offer.offerUri);
                }

            }
        }
    }

    /**
     * Add-only form of the first constructor, told apart by its two arguments; a null or empty
     * input gives an empty add list, and null elements are skipped.
     */
    public CartOffers(List<PaydiantPromotion> payDiantOffers, boolean isPromoCode) {
        add = new ArrayList<>();
        if(payDiantOffers != null && !payDiantOffers.isEmpty()){
            for(PaydiantPromotion offer : payDiantOffers){

                if(offer != null){
                    add.add(Add.from(offer, isPromoCode));
                }

            }
        }
    }

    public List<Add> getAdd()
    {
        return add;
    }

    public List<String> getDelete()
    {
        return delete;
    }

    public void setAdd(List<Add> add)
    {
        this.add = add;
    }

    public void setDelete(List<String> delete)
    {
        this.delete = delete;
    }

}
