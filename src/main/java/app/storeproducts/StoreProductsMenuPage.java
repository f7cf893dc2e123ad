/*
 * A page for a store's product menu. It hides its content and shows a progress dialog while
 * products load, and on a load error it closes through the presenter. createView must run before
 * either callback, because both use the binding and the dialog it creates.
 */
package app.storeproducts;

import android.app.Activity;
import android.view.View;

import app.ui.ProgressDialog;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingUtil;

import app.databinding.ListToolbarBinding;

import app.mvp.BaseFormDelegate;

public class StoreProductsMenuPage extends BaseFormDelegate<StoreProductsPresenter> implements StoreProductsPresenter.StoreProductsView {
	
	public ListToolbarBinding binding;
	public ProgressDialog dialog;

	public StoreProductsMenuPage(Activity activity) {
		super(activity);
	}


	@Override
	public View createView() {
		binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.storeproductsmenu, null, false);

		dialog = new ProgressDialog(getActivity());

		return binding.getRoot();
	}

	@Override
	public void showProductsDialog() {
		binding.getRoot().setVisibility(View.GONE);
		dialog.show();
	}

	@Override
	public void onProductsError() {
		dialog.dismiss();
		getPresenter().close();
	}
}
