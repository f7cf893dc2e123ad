/*
 * Store results callback that runs the base handling and then passes the results to
 * StoreFinderView.showMapStores to draw them on the map.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.util.List;

public class ShowStoresCallback extends StoreFinderView.StoreResultsCallback {
	public final StoreFinderView storeFinderView;

	public ShowStoresCallback(StoreFinderView storeFinderView) {
		storeFinderView.super(null);
		this.storeFinderView = storeFinderView;
	}

	@Override
	public void onResults(List<ROStore> stores) {
		super.onResults(stores);
		StoreFinderView.showMapStores(storeFinderView, stores);
	}
}
