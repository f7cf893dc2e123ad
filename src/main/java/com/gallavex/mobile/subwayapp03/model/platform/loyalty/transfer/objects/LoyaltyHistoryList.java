/*
 * Turns the loyaltyHistoryDTO member of a JSON object into a list of LoyaltyHistoryDTOItem,
 * whether the payload holds one object or an array. The nested deserializer has to be registered
 * with the outer Gson for this class. It then builds its own Gson with a BucketList adapter to
 * bind the items.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LoyaltyHistoryList {

    public static class LoyaltyHistoryListDeserializer implements JsonDeserializer<LoyaltyHistoryList> {

        @Override
        public LoyaltyHistoryList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Created first so that a missing key still returns a holder, whose list is then null
            // rather than empty.
            LoyaltyHistoryList loyaltyHistoryList = new LoyaltyHistoryList();

            // getAsJsonObject throws IllegalStateException if the element is not a JSON object.
            JsonObject jsonObject = json.getAsJsonObject();
            if(jsonObject.has(LOYALTY_HISTORY_DTO_ELEMENT_KEY)) {

                // The element is either a single item object or an array of items
                JsonElement loyaltyHistoryListElement = jsonObject.get(LOYALTY_HISTORY_DTO_ELEMENT_KEY);

                // A fresh Gson is built on each call; it does not register this deserializer, so
                // it only affects how the items are bound.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(BucketList.class, new BucketList.BucketListDeserializer())
                        .create();

                ArrayList<LoyaltyHistoryDTOItem> loyaltyHistoryDTOItemList;

                if(loyaltyHistoryListElement.isJsonArray()) {
                    loyaltyHistoryDTOItemList = gson.fromJson(loyaltyHistoryListElement, new TypeToken <List<LoyaltyHistoryDTOItem>>() {}.getType());
                } else {
                    // A lone object is wrapped in a one-element list, so callers see the same list
                    // shape either way; for example {"loyaltyHistoryDTO":{...}} yields a list of
                    // size 1.
                    loyaltyHistoryDTOItemList = new ArrayList<>();
                    loyaltyHistoryDTOItemList.add(gson.fromJson(loyaltyHistoryListElement, LoyaltyHistoryDTOItem.class));
                }

                loyaltyHistoryList.setLoyaltyHistoryDTO(loyaltyHistoryDTOItemList);
            }

            return loyaltyHistoryList;
        }

    }

    private static final String LOYALTY_HISTORY_DTO_ELEMENT_KEY = "loyaltyHistoryDTO";

    private List<LoyaltyHistoryDTOItem> loyaltyHistoryDTO;

    public List<LoyaltyHistoryDTOItem> getLoyaltyHistoryDTO() {
        return loyaltyHistoryDTO;
    }

    public void setLoyaltyHistoryDTO(List<LoyaltyHistoryDTOItem> loyaltyHistoryDTO) {
        this.loyaltyHistoryDTO = loyaltyHistoryDTO;
    }

}
