package app.menu2;

import app.mvp.BasePresenter;
import app.mvp.ErrorView;

public class StoreMenuPresenter extends BasePresenter<StoreMenuPresenter.StoreMenuFragmentView, StoreMenuPresenter.StoreMenuActivityView> {
    public StoreMenuPresenter(StoreMenuFragmentView view) {
        super(view);
    }

    public interface StoreMenuFragmentView extends ErrorView {
    }

    public interface StoreMenuActivityView extends BasePresenter.BaseView {
    }
}
