/*
 * Store results callback that runs the base handling and then passes the results to
 * StoreFinderView.showListStores, exactly as ShowNearbyStoresCallback does.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.util.List;

public class ListStoresCallback extends StoreFinderView.StoreResultsCallback {
	public final StoreFinderView storeFinderView;

	public ListStoresCallback(StoreFinderView storeFinderView) {
		storeFinderView.super(null);
		this.storeFinderView = storeFinderView;
	}

	@Override
	public void onResults(List<ROStore> stores) {
		super.onResults(stores);
		StoreFinderView.showListStores(storeFinderView, stores);
	}
}
