/*
 * Store results callback that runs the base handling and then refreshes the stores with the flags
 * false and true, exactly as CenterStoresCallback does.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.util.List;

public class RefreshStoresCallback extends StoreFinderView.StoreResultsCallback {
	public final StoreFinderView storeFinderView;

	public RefreshStoresCallback(StoreFinderView storeFinderView) {
		storeFinderView.super(null);
		this.storeFinderView = storeFinderView;
	}

	@Override
	public void onResults(List<ROStore> stores) {
		super.onResults(stores);
		StoreFinderView.refreshStoresStatic(storeFinderView, stores, false, true);
	}
}
