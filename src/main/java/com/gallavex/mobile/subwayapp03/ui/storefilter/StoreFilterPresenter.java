/*
 * Holds the filter screen's logic between the dialog view and the activity-side StoreFilterView
 * navigator. The dialog asks it which filter types are in the navigator's list to set its
 * checkboxes. Each tap adds or removes the filter in both selectedFilters and the navigator's
 * list. Apply joins the selected labels, sends an analytics event, and tells the navigator to
 * return the result. onStart requests a location when permission is granted.
 */
package com.gallavex.mobile.subwayapp03.ui.storefilter;

import android.location.Location;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;

import app.util.StringUtils;
import app.mvp.BasePresenter;
import filters.LocationEntry;

/**
 * This class is the presenter component for the filter screen.
 */
public class StoreFilterPresenter extends BasePresenter<StoreFilterPresenter.StoreFilterPresenterComponent,StoreFilterPresenter.StoreFilterView>  {
    public final Storage storage;
    public final LocationPlatform locationPlatform;
    public final AnalyticsManager analyticsManager;
    /**
     * Set by the location interaction in onStart, or cleared to null when location permission is
     * missing.
     */
    public Location lastLocation = null;

    /**
     * Starts empty for each presenter, so it holds only filters added on this screen and not since
     * removed. Filters passed in at launch live only in the navigator's list.
     */
    public ArrayList<LocationEntry> selectedFilters;

    public StoreFilterPresenter(
            StoreFilterPresenterComponent view,
            Storage storage,
            LocationPlatform locationPlatform,
            AnalyticsManager analyticsManager) {
        super(view);
        selectedFilters = new ArrayList<>();
        this.storage = storage;
        this.locationPlatform = locationPlatform;
        this.analyticsManager = analyticsManager;
    }

    /**
     * Matches on the exact runtime class, so an instance of a subclass does not count. A null
     * navigator list gives false. Example: with the list holding a PickupFilter, passing
     * PickupFilter.class returns true and passing DeliveryFilter.class returns false.
     */
    public boolean hasFilterOfType(Class<? extends LocationEntry> filter){
        if(getNavigator().getFilters() == null){
            return false;
        }else{
            for (LocationEntry index : getNavigator().getFilters()) {
                if (index.getClass() == filter) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * indexOf uses equals, so a newly built filter counts as selected only if it equals an entry
     * already in the navigator's list. A null list gives false.
     */
    public boolean isFilterSelected(LocationEntry filter){
        return getNavigator().getFilters() != null && getNavigator().getFilters().indexOf(filter) > -1;
    }

    public void trackFilterApplied(String filtersApplied){
        // Guest and signed-in users get events with the same label, page, section, event and data
        // points.
        boolean isGuestCheckOut = UserManager.getInstance().isGuestUser();
        if (!isGuestCheckOut) {
            AnalyticsDataModelBuilder eventBuilder = new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel("select location:store filters")
                    .addPageName("select location:store filters")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .setActionCTAName("apply filter")
                    .setActionCTAPageName("location")
                    .addSection("location")
                    .addAdobeEvent(".restaurantSearch")
                    .addAnalyticsDataPoint("fwhtrk.storeSearchFilters", !StringUtils.isNullOrEmpty(filtersApplied) ? filtersApplied.toLowerCase() : "");
            analyticsManager.track(eventBuilder, 1);
        } else {
                    AnalyticsDataModelBuilder eventBuilder1 = new AnalyticsDataModelBuilder()
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                            .setTrackingLabel("select location:store filters")
                            .addPageName("select location:store filters")
                            .setActionCTAName("apply filter")
                            .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                            .setActionCTAPageName("location")
                            .addSection("location")
                            .addAdobeEvent(".restaurantSearch")
                            .addAnalyticsDataPoint("fwhtrk.storeSearchFilters", !StringUtils.isNullOrEmpty(filtersApplied) ? filtersApplied.toLowerCase() : "");
                    analyticsManager.track(eventBuilder1, 1);
                }
    }

    public void applySelectedFilters(){
        String filtersApplied = "";
        StringBuilder sb = new StringBuilder();
        // Labels are joined with " , " between them. Example: two filters labelled A then B give
        // "A , B". An empty list gives "".
        for(LocationEntry selected: this.selectedFilters){
            if(sb.length() > 0){
                sb.append(" , ");
            }
            sb.append(selected.getLabel());
        }
        filtersApplied = sb.toString();

        trackFilterApplied(filtersApplied);
        // Passing true makes the activity set RESULT_OK and finish.
        getNavigator().applyFilters(true);
    }

    public void removeFilter(LocationEntry filter){
        this.selectedFilters.remove(filter);
        getNavigator().removeFilter(filter);
    }

    public void addFilter(LocationEntry filter){
        this.selectedFilters.add(filter);
        getNavigator().addFilter(filter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getView is the dialog, whose isLocationEnabled checks location permission.
        if (getView().isLocationEnabled()) {
            new GetLocationInteraction(this, locationPlatform) {
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Location location) {
                    // Keeps only the most recent location delivered.
                    lastLocation = location;
                }
            }.start();
        } else {
            lastLocation = null;
        }
    }

    /**
     * Closing finishes the activity without calling setResult.
     */
    public void cancel(){
        getNavigator().close();
    }

    /**
     * Implemented by the dialog view, StoreFilterViewImpl.
     */
    public interface StoreFilterPresenterComponent extends PresenterView {
        boolean isLocationEnabled();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Implemented by the activity's createSupport object, which owns the filter list that this
     * presenter reads and changes.
     */
    public interface StoreFilterView extends BaseView {
        void applyFilters(boolean isEdit);
        void removeFilter(LocationEntry filter);
        void addFilter(LocationEntry filter);
        ArrayList<LocationEntry> getFilters();
        void close();
    }

}
