/*
 * Wraps the list of buckets under a history delta. Its nested deserializer, once registered with a
 * Gson builder, accepts the bucketDTO key as either a JSON array or a lone object and normalizes
 * it to a list.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * This class contains BucketList related information
 */
public class BucketList {

	private static final String BUCKETDTO_ELEMENT_KEY = "bucketDTO";
	private ArrayList<BucketDTO> bucketDTOList;

	public ArrayList<BucketDTO> getBucketDTOList() {
		return this.bucketDTOList;
	}

	public void setBucketDTOList(ArrayList<BucketDTO> bucketDTOList) {
		this.bucketDTOList = bucketDTOList;
	}

	public static class BucketListDeserializer implements JsonDeserializer<BucketList> {
		@Override
		public BucketList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// A fresh Gson has no custom adapters, so this default pass does not recurse back into
			// this deserializer; it binds only keys that match field names.
			BucketList bucketList = new Gson().fromJson(json, BucketList.class);

			JsonObject jsonObject = json.getAsJsonObject();
			if (jsonObject.has(BUCKETDTO_ELEMENT_KEY)) {
				JsonElement bucketDTOElement = jsonObject.get(BUCKETDTO_ELEMENT_KEY);

				// The element may hold either an array of buckets or a single bucket object
				ArrayList<BucketDTO> bucketList1;
				if (bucketDTOElement.isJsonArray()) {
					bucketList1 = new Gson().fromJson(bucketDTOElement, new TypeToken<List<BucketDTO>>() {
					}.getType());
				} else {
					// A single object becomes a one-element list, e.g.
					// {"bucketDTO":{"deltaAmount":"5","bucketId":"A"}} gives [BucketDTO("5","A")];
					// when the key is absent, whatever the default pass produced is kept.
					bucketList1 = new ArrayList<>();
					BucketDTO bucketDTO = new Gson().fromJson(bucketDTOElement, BucketDTO.class);
					bucketList1.add(bucketDTO);
				}
				bucketList.setBucketDTOList(bucketList1);
			}

			return bucketList;
		}
	}
}
