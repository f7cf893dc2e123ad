// Stand-in for the Google Places SDK: its client. Each request goes to the Places web service (its autocomplete and
// place details), at the base URL of the app's maps setting (string googleMapsBaseUrl, which a run points at the
// stand-in server on this machine), off the main thread; the task completes with the service's answer, or fails with
// its status.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Only autocomplete and place details are offered here; the SDK's client also fetches photos and
 * finds the current place.
 */
public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    final class WebService implements PlacesClient {
        private final OkHttpClient http = new OkHttpClient();
        private final HttpUrl baseUrl;
        private final String apiKey;

        public WebService(String baseUrl, String apiKey) {
            this.baseUrl = HttpUrl.get(baseUrl);
            this.apiKey = apiKey;
        }

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            HttpUrl.Builder url = baseUrl.resolve("place/autocomplete/json").newBuilder()
                    .addQueryParameter("input", request.getQuery()).addQueryParameter("key", apiKey);
            if (request.getTypeFilter() != null) {
                TypeFilter filter = request.getTypeFilter();
                String type = filter.name().toLowerCase(Locale.ROOT);
                url.addQueryParameter("types", filter == TypeFilter.CITIES || filter == TypeFilter.REGIONS ? "(" + type + ")" : type);
            }
            return ask(url.build(), "ZERO_RESULTS", answer -> {
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (JsonElement each : answer.has("predictions") ? answer.getAsJsonArray("predictions") : new JsonArray()) {
                    JsonObject prediction = each.getAsJsonObject();
                    JsonObject text = prediction.has("structured_formatting") ? prediction.getAsJsonObject("structured_formatting") : new JsonObject();
                    predictions.add(new AutocompletePrediction(string(prediction, "place_id"), string(prediction, "description"),
                            text.has("main_text") ? string(text, "main_text") : string(prediction, "description"), string(text, "secondary_text")));
                }
                return FindAutocompletePredictionsResponse.newInstance(predictions);
            });
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            List<Place.Field> fields = request.getPlaceFields();
            HttpUrl url = baseUrl.resolve("place/details/json").newBuilder().addQueryParameter("placeid", request.getPlaceId())
                    .addQueryParameter("key", apiKey).build();
            return ask(url, null, answer -> {
                JsonObject result = answer.getAsJsonObject("result");
                Place.Builder place = Place.builder();
                if (fields.contains(Place.Field.ID)) place.setId(string(result, "place_id"));
                if (fields.contains(Place.Field.NAME)) place.setName(string(result, "name"));
                if (fields.contains(Place.Field.ADDRESS)) place.setAddress(string(result, "formatted_address"));
                if (fields.contains(Place.Field.LAT_LNG) && result.has("geometry")) {
                    JsonObject location = result.getAsJsonObject("geometry").getAsJsonObject("location");
                    place.setLatLng(new LatLng(location.get("lat").getAsDouble(), location.get("lng").getAsDouble()));
                }
                if (fields.contains(Place.Field.ADDRESS_COMPONENTS) && result.has("address_components")) {
                    List<AddressComponent> components = new ArrayList<>();
                    for (JsonElement each : result.getAsJsonArray("address_components")) {
                        JsonObject component = each.getAsJsonObject();
                        components.add(new AddressComponent(string(component, "long_name"), string(component, "short_name"), strings(component, "types")));
                    }
                    place.setAddressComponents(AddressComponents.newInstance(components));
                }
                return FetchPlaceResponse.newInstance(place.build());
            });
        }

        /** Asks the service; an answer whose status is OK (or the given empty status) completes the task, any other fails it. */
        private <T> Task<T> ask(HttpUrl url, String emptyStatus, Function<JsonObject, T> read) {
            TaskCompletionSource<T> task = new TaskCompletionSource<>();
            http.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    task.setException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage())));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try (Response answered = response) {
                        JsonObject answer = JsonParser.parseString(answered.body().string()).getAsJsonObject();
                        String status = string(answer, "status");
                        if ("OK".equals(status) || status.equals(emptyStatus)) {
                            task.setResult(read.apply(answer));
                        } else {
                            // Every refusal by the service fails with the general ERROR code and
                            // the status text, rather than the SDK's specific Places status codes.
                            task.setException(new ApiException(new Status(CommonStatusCodes.ERROR, status + ": " + url)));
                        }
                    } catch (RuntimeException e) {
                        task.setException(new ApiException(new Status(CommonStatusCodes.ERROR, String.valueOf(e))));
                    }
                }
            });
            return task.getTask();
        }

        /**
         * A member that is missing or JSON null gives an empty string, so a requested field absent
         * from the reply is "" here, where the SDK's Place getters return null.
         */
        private static String string(JsonObject object, String name) {
            return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
        }

        private static List<String> strings(JsonObject object, String name) {
            List<String> strings = new ArrayList<>();
            for (JsonElement each : object.has(name) ? object.getAsJsonArray(name) : new JsonArray()) {
                strings.add(each.getAsString());
            }
            return strings;
        }
    }
}
