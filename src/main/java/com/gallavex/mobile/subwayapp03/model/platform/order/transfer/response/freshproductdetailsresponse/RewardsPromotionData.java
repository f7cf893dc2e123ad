/*
 * Holds one rewards promotion: its details, a master promotion entry and several alternative item
 * lists. getItems picks the shortest of those lists by sorting the stored lists in place with the
 * size comparator. isItemsSizeMoreThanTwo reports whether more than two alternatives exist.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.util.CollectionUtils;

public class RewardsPromotionData {
    @Expose
    @SerializedName("items")
    private List<List<Item>> items;
    @Expose
    @SerializedName("masterPromotion")
    private MasterPromotion masterPromotion;
    @Expose
    @SerializedName("promotion")
    private Promotion promotion;

    /**
     * Each call sorts items ascending by inner-list size and returns the first; the sort is
     * stable, so among equal sizes the earlier list wins. E.g. sizes 3, 1, 2 return the size-1
     * list and leave the field ordered 1, 2, 3; null or empty gives a new empty list.
     */
    public List<Item> getItems() {
        if(!CollectionUtils.isNullOrEmpty(items)) {
            if (items.size() != 0){
                Collections.sort(items, new StringListSizeComparator());
                return items.get(0);
            }
        }
        return new ArrayList<>();
    }

    public MasterPromotion getMasterPromotion() {
        return masterPromotion;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    /**
     * True only for three or more item lists.
     */
    public boolean isItemsSizeMoreThanTwo(){
        return !CollectionUtils.isNullOrEmpty(items) && items.size() > 2;
    }

    @SuppressWarnings("unused")
    public void setItems(List<List<Item>> items) {
        this.items = items;
    }

    @SuppressWarnings("unused")
    public void setMasterPromotion(MasterPromotion masterPromotion) {
        this.masterPromotion = masterPromotion;
    }

    @SuppressWarnings("unused")
    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    /**
     * Orders lists by size, smallest first; a null inner list throws in compare.
     */
    public static class StringListSizeComparator implements Comparator<List<Item>> {

        @Override
        public int compare(List<Item> list1, List<Item> list2) {
            return Integer.compare(list1.size(), list2.size());
        }
    }

}
