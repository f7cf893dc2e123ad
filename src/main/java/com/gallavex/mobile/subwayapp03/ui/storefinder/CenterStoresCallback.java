/*
 * Store results callback that runs the base handling and then refreshes the store finder with the
 * flags false and true, the same call RefreshStoresCallback makes.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.util.List;

public class CenterStoresCallback extends StoreFinderView.StoreResultsCallback {

	public final StoreFinderView storeFinderView;

	public CenterStoresCallback(StoreFinderView storeFinderView) {
		// Qualified super call for the inner base class: the given view is the enclosing instance,
		// and the base constructor receives null.
		storeFinderView.super(null);
		this.storeFinderView = storeFinderView;
	}

	@Override
	public void onResults(List<ROStore> stores) {
		super.onResults(stores);
		StoreFinderView.refreshStoresStatic(storeFinderView, stores, false, true);
	}
}
