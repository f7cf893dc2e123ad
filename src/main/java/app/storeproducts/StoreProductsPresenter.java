/*
 * Loads product details for one selected product and drives the products page. selectProduct
 * records the id and arms a load. onResume runs loadProducts only while armed, and a successful
 * response disarms it. Platform errors go to the view, which then asks the presenter to close
 * through the navigator.
 */
package app.storeproducts;

import app.mvp.BasePresenter;

import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetProductsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

public class StoreProductsPresenter extends BasePresenter<StoreProductsPresenter.StoreProductsView, StoreProductsPresenter.StoreProductsNavigator> {

	public int selectedProductId;
	public Storage storage;;
	public OrderPlatform orderPlatform;
	public boolean loadPending;

	public interface StoreProductsView extends BasePresenter.PresenterView{

		void showProductsDialog();
		void onProductsError();
	}

	/**
	 * What the flow hosting this page does for it: leave it.
	 */
	public interface StoreProductsNavigator extends BasePresenter.BaseView {

		void goBack();
	}

	public StoreProductsPresenter(StoreProductsView view, Storage storage, OrderPlatform orderPlatform) {
		super(view);
		this.storage = storage;
		this.orderPlatform = orderPlatform;
	}

	
	/**
	 * Shows the progress dialog before the request starts. The request asks for a single product,
	 * built from the selected id, the stored store id and the fulfillment type.
	 */
	public void loadProducts() {
		getView().showProductsDialog();

		List<Integer> productIds = new ArrayList<>();
		productIds.add(selectedProductId);
		new GetProductsInteraction(this, orderPlatform, storage.getStoreId(), productIds,
				storage.getFulfillmentType(), "") {

			@Override
			public void onNext(ProductDetailsResponse value) {
				// Only the pending flag is cleared, and the response value is not used, so a later
				// resume will not load again.
				loadPending = false;

			}

			@Override
			public void onPlatformError(BasicResponse basicResponse) {
				// On error, loadPending stays true, so a later onResume runs the load again.
				getView().onProductsError();
			}
		} .start();
	}

	/**
	 * For example, selectProduct(42) followed by onResume requests product 42 once, while
	 * setSelectedPosition(42) followed by onResume requests nothing.
	 */
	public void selectProduct(int productId) {
		selectedProductId = productId;
		loadPending = true;
	}

	/**
	 * Records the product without arming a load; -1 is no product.
	 */
	public void setSelectedPosition(int productId) {
		selectedProductId = productId;
	}

	@Override
	public void onResume() {
		super.onStart();
		if (loadPending) {
			loadProducts();
		}
	}

	/**
	 * Leaves the page, as after a failed load.
	 */
	public void close() {
		getNavigator().goBack();
	}
}
