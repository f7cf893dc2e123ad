/*
 * Handles the results of a map search. After the base handling it updates stores and markers,
 * hides loading and re-enables the search button. Non-empty results reset the map, hide the
 * matching no-results layout and peek the bottom sheet unless an order is ready. They can also
 * recenter on the user and zoom to the searched bounds. Empty or null results log a warning and
 * show the matching no-results layout.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder;

import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.maps.model.LatLngBounds;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.util.List;

public class SearchStoresCallback extends StoreFinderView.StoreResultsCallback {

	public final StoreFinderView storeFinderView;
	/**
	 * When true, the map is reset again and centred on the user, provided a first marker exists.
	 */
	public final boolean refresh;
	/**
	 * Area the map zooms to when the search hint is empty.
	 */
	public final LatLngBounds bounds;

	public SearchStoresCallback(StoreFinderView storeFinderView, boolean refresh, LatLngBounds latLngBounds) {
		storeFinderView.super(null);
		this.storeFinderView = storeFinderView;
		this.refresh = refresh;
		bounds = latLngBounds;
	}

	@Override
	public void onResults(List<ROStore> stores) {
		super.onResults(stores);
		StoreFinderView.updateStoresStatic(storeFinderView, stores);
		storeFinderView.hideLoading();
		StoreFinderView.getContentBinding(storeFinderView).searchButton.setEnabled(true);
		StoreFinderView.getContentBinding(storeFinderView).setStores(StoreFinderView.getStoreMarkers(storeFinderView));

		if (stores != null && !stores.isEmpty()) {
			StoreFinderView.resetMapStatic(storeFinderView);
			// The generic no-results layout applies when there is neither a location label nor a
			// search area; otherwise the search no-results layout does.
			if (TextUtils.isEmpty(StoreFinderView.getLocationPresenter(storeFinderView).getLocationLabel())
					&& TextUtils.isEmpty(StoreFinderView.getSearchPresenter(storeFinderView).currentSearchArea())) {
				StoreFinderView.getContentBinding(storeFinderView).noResultsLayout.setVisibility(View.GONE);
			} else {
				StoreFinderView.getContentBinding(storeFinderView).searchNoResultsLayout.setVisibility(View.GONE);
			}

			if (!StoreFinderView.getOrderPresenter(storeFinderView).isOrderReady()) {
				StoreFinderView.showBottomSheetPeekStatic(storeFinderView);
			}

			if (refresh) {
				// Without a first marker on the map there is nothing to recenter or zoom to
				if (StoreFinderView.getContentBinding(storeFinderView).mapView.getStore(0) == null) {
					// Returning here also skips the zoom to bounds below.
					return;
				}
				StoreFinderView.resetMapStatic(storeFinderView);
				StoreFinderView.centerOnUser(storeFinderView);
			}

			// The map zooms only when the search hint is empty and the map is ready.
			if (!stores.isEmpty() && StoreFinderView.isSearchHintEmptyStatic(storeFinderView)) {
				if (StoreFinderView.getContentBinding(storeFinderView).mapView.isMapReady()) {
					StoreFinderView.getContentBinding(storeFinderView).mapView.zoomToBounds(bounds);
				}
			}
		} else {
			// Empty or null results are tracked as a location warning before the matching
			// no-results layout is shown.
			StoreFinderView.getErrorPresenter(storeFinderView).trackLocationWarning(StoreFinderView.getResourceContext(storeFinderView).getString(R.string.store_no_results_text_analytics));
			if (TextUtils.isEmpty(StoreFinderView.getLabelPresenter(storeFinderView).getLocationLabel())
					&& TextUtils.isEmpty(StoreFinderView.getSearchAreaPresenter(storeFinderView).currentSearchArea())) {
				StoreFinderView.getContentBinding(storeFinderView).noResultsLayout.setVisibility(View.VISIBLE);
			} else {
				StoreFinderView.getContentBinding(storeFinderView).searchNoResultsLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
