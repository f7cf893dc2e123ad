/*
 * Hosts the store filter screen and carries the chosen filters back to the caller as an activity
 * result. onCreate builds the component and injects presenter and storage before the base class
 * runs. The StoreFilterView from createSupport reads the launch extras once and keeps the working
 * filter list. It also holds the search query and selected place. On apply it packs them into a
 * result intent and saves search history.
 */
package com.gallavex.mobile.subwayapp03.ui.storefilter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;

import app.mvp.BaseUpdateActivity;
import app.util.AddressUtils;
import app.util.KeyboardUtils;
import filters.LocationEntry;

/**
 * This class is used as a screen for selecting search filters when doing a store search.
 */

public class StoreFilterActivity extends BaseUpdateActivity<StoreFilterPresenter, StoreFilterPresenter.StoreFilterView> {
    /**
     * The same key carries the incoming filter list in start and the outgoing list in
     * applyFilters.
     */
    private static final String STORE_FILTER_SCREEN = "filter";

    private static final String CITY_SEARCH = "citySearch";
    private static final String STORE_SEARCH = "storeSearch";
    private static final String ZIP_SEARCH = "zipSearch";

    public StoreFilterPresenter presenter;
    public Storage storage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter field that createPresenter
        // returns is already set by then.
        StoreFilterComponent.ComponentInjector.inject(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * The caller gets the result in its onActivityResult under requestCode, with the filter list
     * stored under the "filter" key.
     */
    public static void start(Activity activity, int requestCode, ArrayList<LocationEntry> allSelectedFilters){
        Intent intent = new Intent(activity, StoreFilterActivity.class);
        intent.putParcelableArrayListExtra(STORE_FILTER_SCREEN, allSelectedFilters);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public StoreFilterPresenter createPresenter() {
        return presenter;
    }

    @Override
    public StoreFilterPresenter.StoreFilterView createSupport() {
        // The initializer block below runs when the view object is created. It copies every launch
        // extra into fields, so later changes to the intent are not seen.
        return new StoreFilterPresenter.StoreFilterView() {
            public ArrayList<LocationEntry> filters;
            public boolean ftue = false;
            public String searchQuery = null;
            public String storeLocatorJson = null;
            public LatLng initialPlaceLocation = null;
            public LatLng placeLocation = null;
            public String initialPlaceId = null;
            public String placeId = null;

            {
                ftue = getIntent().getBooleanExtra("ftue", false);
                // The query is read from the zipSearch key, whatever kind of search it later turns
                // out to be.
                searchQuery = getIntent().getStringExtra(ZIP_SEARCH);
                storeLocatorJson = getIntent().getStringExtra("storelocatorjson");
                initialPlaceLocation = getIntent().getParcelableExtra("selectedPlaceLocation");
                initialPlaceId = getIntent().getStringExtra("selectedPlaceId");
                // The current place starts equal to the launch place, so apply echoes the launch
                // values back.
                placeId = initialPlaceId;
                placeLocation = initialPlaceLocation;
                // The list is null when the caller passed no filters. addFilter creates it lazily
                // in that case.
                filters = getIntent().getParcelableArrayListExtra(STORE_FILTER_SCREEN);
            }

            @Override
            public Object getActivity() {
                return StoreFilterActivity.this;
            }

            @Override
            public void removeFilter(LocationEntry filter) {
                // Removal happens only when an element equal to the filter is present. List.remove
                // drops only its first equal occurrence.
                if(filters.indexOf(filter) > -1) {
                    filters.remove(filter);
                }
            }

            @Override
            public void addFilter(LocationEntry filter) {
                if(filters == null){
                    filters = new ArrayList<>();
                }

                filters.add(filter);
            }

            @Override
            public void applyFilters(boolean isEdit) {
                Intent allFiltersIntent = new Intent();
                allFiltersIntent.putParcelableArrayListExtra(STORE_FILTER_SCREEN, filters);

                // The query goes under one of three keys. A valid address line that is not a
                // postal code goes under citySearch. A valid postal code goes under zipSearch.
                // Anything that fails isValidAddressLine goes under storeSearch.
                if (AddressUtils.isValidAddressLine(searchQuery)) {
                    if (!AddressUtils.isValidPostalCode(searchQuery)){
                        allFiltersIntent.putExtra(CITY_SEARCH, searchQuery);
                    } else {
                        allFiltersIntent.putExtra(ZIP_SEARCH, searchQuery);
                    }
                } else {
                    allFiltersIntent.putExtra(STORE_SEARCH, searchQuery);
                }
                // placeId and placeLocation start out as the place selected at launch, so these
                // extras carry that place back, null when none was given.
                allFiltersIntent.putExtra("selectedPlaceId", placeId);
                allFiltersIntent.putExtra("selectedPlaceLocation", placeLocation);
                // The result is set and the activity finished only when isEdit is true, and
                // applySelectedFilters always passes true.
                if(isEdit){ setResult(RESULT_OK, allFiltersIntent);
                    finish();}
                // finish does not stop this method, so the query and place are saved to history on
                // every call.
                storage.saveSearchHistory(searchQuery, placeLocation);
            }

            @Override
            public void close() {
                finish();
            }

            @Override
            public ArrayList<LocationEntry> getFilters() {
                return filters;
            }

        };
    }

    /**
     * ComponentInjector is the single entry point: it wires the Dagger component from the
     * application services and this activity, then injects the activity.
     */
    public interface StoreFilterComponent {
        StoreFilterActivity injectActivity(StoreFilterActivity activity);

        class ComponentInjector {
            public static StoreFilterComponent inject(StoreFilterActivity activity) {
                StoreFilterComponent component = DaggerStoreFilterComponent.builder()
                        .applicationComponent(SubwayApplication.getServices())
                        .activityModule(new ActivityModule(activity))
                        .build();

                component.injectActivity(activity);
                return component;
            }
        }

        /**
         * Holds the activity so that each provideView call can build a new StoreFilterViewImpl
         * bound to it.
         */
        class ActivityModule {
            public Activity activity;

            public ActivityModule(Activity activity) {
                this.activity = activity;
            }

            public StoreFilterPresenter.StoreFilterPresenterComponent provideView() {
                return new StoreFilterViewImpl(this.activity);
            }
        }
    }
}
