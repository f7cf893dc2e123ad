/*
 * Task that asks the platform for autocomplete suggestions for a search string, using the
 * Context-based getAutocomplete overload together with the cities-filter flag. It stores the
 * context, platform, search text, a location and the flag when built. interact returns the
 * platform's Observable unchanged.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.interaction;

import android.content.Context;
import android.location.Location;

import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.AutocompleteResponse;

import app.task.ObservableTask;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class GetPlacesSuggestionsInteraction extends ObservableTask<AutocompleteResponse> {

    private final LocationPlatform platform;
    private final String mSearchString;
    private final Location location;
    private final Context context;
    /**
     * Chooses whether the platform applies its cities filter to the suggestions it returns.
     */
    private boolean applyCitiesFilter;
    /**
     * Kept as a String to match the String radius parameter of the coordinates-based
     * getAutocomplete overload.
     */
    public static final String RADIUS = "5000";

    public GetPlacesSuggestionsInteraction(final Context context, final BasePresenter owner,
                                           final LocationPlatform platform,
                                           final String mSearchString, final Location location,
                                           final boolean applyCitiesFilter) {
        super(owner);
        this.context = context;

        this.platform = platform;
        this.mSearchString = mSearchString;
        this.location = location;
        this.applyCitiesFilter = applyCitiesFilter;
    }

    @Override
    public Observable<AutocompleteResponse> interact() {
        return platform.getAutocomplete(context, mSearchString, applyCitiesFilter);
    }
}
