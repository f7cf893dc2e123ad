/*
 * A base presenter that keeps a Storage and, once started, the view's activity. isViewReady is
 * false until onStart has run.
 */
package app.base;

import android.app.Activity;

import app.mvp.BasePresenter;

import com.gallavex.mobile.subwayapp03.model.storage.Storage;

public abstract class StoreAwarePresenter<ViewType extends BasePresenter.PresenterView, SupportType extends BasePresenter.BaseView> extends BasePresenter<ViewType, SupportType>{

	public final Storage storage;
    public String title = "";
    public Activity activity;

	public StoreAwarePresenter(ViewType view, Storage storage) {
		super(view);
		this.storage = storage;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The cast requires the view's getActivity to return an Activity. It is read after
		// super.onStart, so the base start-up runs first.
		activity = (Activity) getView().getActivity();
	}

	/**
	 * The view's activity has been captured, which happens when the presenter starts.
	 */
	public boolean isViewReady() {
		return activity != null;
	}
}
