/*
 * Handles a further page of stores for the list. A non-empty page is set on the view. An empty
 * page ends the first-load state, hides the load-more row and shows an error dialog. Either way,
 * the list then scrolls and loading is hidden.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.util.List;

public class LoadMoreStoresCallback extends StoreFinderView.StoreResultsCallback {
	public final StoreFinderView storeFinderView;
	/**
	 * List position to scroll to once the page arrives.
	 */
	public final int position;

	public LoadMoreStoresCallback(StoreFinderView storeFinderView, int position) {
		storeFinderView.super(null);
		this.storeFinderView = storeFinderView;
		this.position = position;
	}

	@Override
	public void onResults(List<ROStore> stores) {
		super.onResults(stores);
		int validIndex = position;
		if (!stores.isEmpty()) {
			StoreFinderView.setStores(storeFinderView, stores);
		} else {
			StoreFinderView.setFirstLoad(storeFinderView, false);
			StoreFinderView.getStoreListAdapter(storeFinderView).hideLoadMore();
			// With no new rows, the scroll target moves back one row; for example, position 20
			// becomes 19.
			--validIndex;
			StoreFinderView.showErrorDialogStatic(storeFinderView, StoreFinderView.getActivityContext(storeFinderView).getString(R.string.storefinder_fetch_moresubway_title), StoreFinderView.getContextStatic(storeFinderView).getString(R.string.storefinder_fetch_moresubway_message));
		}

		StoreFinderView.getStoreListBinding(storeFinderView).storeList.smoothScrollToPosition(validIndex);
		storeFinderView.hideLoading();
	}
}
