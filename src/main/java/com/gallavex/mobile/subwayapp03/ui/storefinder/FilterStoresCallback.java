/*
 * Store results callback for a filter run: after the base handling it refreshes the stores,
 * passing true as the third flag only when no location entry was given, and false as the fourth.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.util.List;

import filters.LocationEntry;

public class FilterStoresCallback extends StoreFinderView.StoreResultsCallback {
	public final StoreFinderView storeFinderView;
	/**
	 * May be null; whether it is null alone decides the refresh flag.
	 */
	public final LocationEntry locationEntry;

	public FilterStoresCallback(StoreFinderView storeFinderView, LocationEntry locationEntry) {
		storeFinderView.super(null);
		this.storeFinderView = storeFinderView;
		this.locationEntry = locationEntry;
	}

	@Override
	public void onResults(List<ROStore> stores) {
		super.onResults(stores);
		StoreFinderView.refreshStoresStatic(storeFinderView, stores, locationEntry == null, false);
	}
}
