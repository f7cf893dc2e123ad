/*
 * Searches for stores and delivers each page of results to the subclass through onStoresReturned.
 * Each constructor chooses the kind of search by which fields it sets: a store id, a map location,
 * or a search string read as a city or a zip code. One more constructor copies the search of an
 * earlier instance to fetch the next batch. interact first adjusts the limit, offset string and
 * filter, then makes the one platform call that matches the state. onNext passes on the locations
 * and the returned offset, with an empty list when the response is null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import app.storelocator.StateAbbreviations;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.FindLocationsROResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

import app.mvp.BasePresenter;

public abstract class FindStoresInteraction extends AuthenticatedPlatformInteraction<FindLocationsROResponse, BasicResponse, OrderPlatform> {

    /**
     * The page size when no other limit is given. The next-batch constructor also compares against
     * it to choose the starting offset.
     */
    private static final int DEFAULT_SEARCH_LIMIT = 10;
    /**
     * Used in place of any earlier limit when a promo id or plus value is set and no offset string
     * is.
     */
    private static final int DEFAULT_SEARCH_LIMIT_FOR_PROMO_OFFER = 20;
    private LatLng location;
    private final String plus;
    /**
     * Computed only by the next-batch constructor. It is read only when a later next-batch
     * instance builds on this one.
     */
    private int offset = 0;
    private int limit = DEFAULT_SEARCH_LIMIT;
    private String mCountryCode = null;
    private String mSearchString;
    private String storeId = null;
    private boolean mIsCitySearch;
    /**
     * The offset string from an earlier response, set only by the next-batch constructor. interact
     * clears it unless the limit is still the next-batch value of 5.
     */
    private String mOffset;
    /**
     * The page size of every next-batch search. interact sends mOffset only when limit equals this
     * value.
     */
    private static final int NEXT_BATCH_SEARCH_LIMIT = 5;
    private String filterBy = null;
    private final String promoID;
    /**
     * Forwarded as the last argument of every platform call. It is set from byPassStoreStatus in
     * the text-search constructor, copied by the next-batch constructor, and false in the others.
     */
    private boolean fltrByLocStatus;

    /**
     * A location search with no explicit limit, so limit starts at 10 and becomes 20 in interact
     * when promoID or plus is non-empty.
     */
    public FindStoresInteraction(final BasePresenter presenter,
                                 final OrderPlatform orderPlatform,
                                 final AzurePlatform azurePlatform,
                                 final LatLng location, final String plus,
                                 final String promoID) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.location = location;
        this.plus = plus;
        this.promoID = promoID;
    }

    /**
     * A location search with an explicit limit, filter and country code. Because plus and promoID
     * are null, interact keeps the given limit, and the geo call sends the country code.
     */
    public FindStoresInteraction(final BasePresenter presenter,
                                 final OrderPlatform orderPlatform,
                                 final AzurePlatform azurePlatform,
                                 final LatLng location,
                                 final int limit,
                                 final String filterBy,
                                 final String countryCode) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.location = location;
        this.limit = limit;
        this.filterBy = filterBy;
        this.mCountryCode = countryCode;
        this.plus = null;
        this.promoID = null;
    }

    /**
     * A location search with an explicit limit, but a non-empty plus still raises it to 20 in
     * interact.
     */
    public FindStoresInteraction(final BasePresenter presenter,
                                 final OrderPlatform orderPlatform,
                                 final AzurePlatform azurePlatform,
                                 final LatLng location, final String plus, final int limit) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.location = location;
        this.limit = limit;
        this.plus = plus;
        this.promoID = null;
    }

    /**
     * A text search. With a null storeId and no location, interact sends the string to the city
     * lookup or the zip lookup, depending on isCitySearch. A non-null storeId turns it into a
     * store-id lookup instead.
     */
    public FindStoresInteraction(final BasePresenter presenter,
                                 final OrderPlatform orderPlatform,
                                 final AzurePlatform azurePlatform,
                                 final String locationString, final String plus,
                                 final int limit, boolean isCitySearch,
                                 final String filterBy,
                                 final String promoID, boolean byPassStoreStatus,final String storeId) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.limit = limit;
        this.plus = plus;
        this.promoID = promoID;
        mSearchString = locationString;
        mIsCitySearch = isCitySearch;
        this.filterBy = filterBy;
        this.fltrByLocStatus=byPassStoreStatus;
        this.storeId=storeId;
    }

    /**
     * A store-id lookup. The location stays null and the limit stays 10 unless a promo id or plus
     * value raises it.
     */
    public FindStoresInteraction(final BasePresenter presenter,
                                 final OrderPlatform orderPlatform,
                                 final AzurePlatform azurePlatform,
                                 final String storeId, final String plus,
                                 final String filterBy, final String promoID) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.storeId = storeId;
        this.plus = plus;
        this.filterBy = filterBy;
        this.promoID = promoID;
    }

    /**
     * For infinite scrolling: continues the search of a previous interaction.
     */
    public FindStoresInteraction(final BasePresenter presenter,
                                 final OrderPlatform orderPlatform,
                                 final AzurePlatform azurePlatform,
                                 final FindStoresInteraction findStoreInteraction,
                                 final String plus,
                                 final int limit,final String filterBy,
                                 String mOffset,final String promoID) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        // The location, search text, city flag, country code and status flag are copied, but
        // storeId is not. The continued search therefore never takes the store-id branch.
        this.location = findStoreInteraction.location;
        this.mSearchString = findStoreInteraction.mSearchString;
        this.mIsCitySearch = findStoreInteraction.mIsCitySearch;
        this.mCountryCode = findStoreInteraction.mCountryCode;
        this.fltrByLocStatus = findStoreInteraction.fltrByLocStatus;
        this.plus = plus;
        this.promoID = promoID;
        this.mOffset=mOffset;
        // If the previous search used the default limit of 10, the offset is 10. Otherwise it is
        // the previous offset plus the limit argument: a previous offset of 10 and a limit of 5
        // give 15. The previous instance's limit is read as it is after its own interact ran, so a
        // limit raised to 20 there takes the second branch. The new limit is always 5, whatever
        // limit was passed in.
        offset = (findStoreInteraction.limit == DEFAULT_SEARCH_LIMIT) ? DEFAULT_SEARCH_LIMIT : findStoreInteraction.offset + limit;
        this.limit = NEXT_BATCH_SEARCH_LIMIT;
        this.filterBy = filterBy;
    }

    @Override
    public Observable<FindLocationsROResponse> interact(OrderPlatform orderPlatform) {
        // A promo id or plus value raises the limit to 20. This overrides any limit set earlier,
        // except the next-batch limit of 5 when an offset is given.
        if ((mOffset == null || mOffset.isEmpty())
                && (!StringUtils.isNullOrEmpty(promoID) || !StringUtils.isNullOrEmpty(plus))) {
            limit = DEFAULT_SEARCH_LIMIT_FOR_PROMO_OFFER;
        }

        // A next-batch search with a promo id or plus value keeps its offset, as the promo
        // override above skips it.
        if (mOffset != null && (mOffset.isEmpty() || limit != NEXT_BATCH_SEARCH_LIMIT)) { // the offset is only sent for next-batch searches
            mOffset = null;
        }

        // An empty filter is sent as null, so "" and null mean the same to the platform calls.
        if (filterBy != null && filterBy.isEmpty()) {
            filterBy = null;
        }

        // A store id takes priority over both location and text. An id without '-' gets "-0"
        // appended: "1234" is sent as "1234-0", while "ab-1" is sent unchanged. This call takes
        // neither mOffset nor the country code.
        if (storeId != null) {
            return orderPlatform.storeDetails("location_Ids",
                    (storeId != null && storeId.contains("-") ? storeId : storeId + "-0"),
                    limit, plus, "distance", filterBy, promoID,fltrByLocStatus);
        } else {
            // With no location and no store id, mSearchString has to be non-null, or split throws
            // NullPointerException.
            if (this.location == null) {
                if (mIsCitySearch) {
                    // Replace the part after the first comma with its state abbreviation, if one is known.
                    String[] split = mSearchString.split(",");
                    String secondWord = "";
                    // "Springfield, Illinois" splits into "Springfield" and " Illinois", and the
                    // second piece is looked up with its leading space. "Austin," gives a single
                    // piece, because split drops trailing empty strings. A single piece is looked
                    // up too, but the rewrite below needs at least two pieces, so it is never
                    // changed.
                    if (split.length > 1) {
                        secondWord = split[1];
                    } else if (split.length == 1) {
                        secondWord = split[0];
                    }
                    String stateAbbr = (new StateAbbreviations()).getAbbreviation(secondWord);
                    if (stateAbbr != null) {
                        if (split.length > 1) {
                            split[1] = stateAbbr;
                            // The pieces are joined with commas and no added spaces, so any other
                            // pieces keep their own leading spaces.
                            mSearchString = TextUtils.join(",", split);
                        }

                    }
                    // The city and zip calls differ only in the search-type string and the lookup
                    // used; both send mOffset and the filter as adjusted above.
                    return orderPlatform.findLocationsByCity("address", mSearchString, limit, "distance", filterBy, mOffset, plus, promoID,fltrByLocStatus);
                } else {
                    return orderPlatform.findLocationsByZip("zipcode", mSearchString, limit, "distance", filterBy, mOffset, plus, promoID,fltrByLocStatus);
                }
            } else {
                // Only the geo search sends mCountryCode.
                return orderPlatform.findLocations("geo", location.latitude,
                        location.longitude, limit, "distance", filterBy, mOffset, mCountryCode, plus, promoID,fltrByLocStatus);
            }
        }
    }

    public abstract void onStoresReturned(List<ROStore> roLocations, String errorMsg,String offset );

    @Override
    public void onNext(FindLocationsROResponse roLocations) {
        // A null response becomes an empty list and a null offset. The error message is an empty
        // string on both paths, and getLocations is passed on as it is returned.
        if (roLocations == null) {
            onStoresReturned(new ArrayList<ROStore>(), "",null);
        } else {
            onStoresReturned(roLocations.getLocations(), "",roLocations.getOffset());
        }
    }
}
