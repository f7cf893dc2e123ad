package about;

import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.mvp.BasePresenter;

/**
 * The account's "about" page: the app version (its row opens the version page) and the interval
 * after which the guest look-up is fetched again, which the page lets the user change.
 */
public class AboutPresenter extends BasePresenter<AboutPresenter.OverviewView, AboutPresenter.ConsentNavigator> {

    public final Storage storage;

    public AboutPresenter(Storage storage, OverviewView view) {
        super(view);
        this.storage = storage;
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().showCacheInterval(storage.getGuestLookupCacheInterval());
    }

    public void onVersionClicked() {
        getNavigator().onPasswordClicked();
    }

    /** Keeps the new look-up interval; text that is no number is ignored. */
    public void saveCacheInterval(String interval) {
        try {
            storage.setGuestLookupCacheInterval(Integer.parseInt(interval.trim()));
            getView().showCacheInterval(storage.getGuestLookupCacheInterval());
        } catch (NumberFormatException e) {
            getView().showCacheInterval(storage.getGuestLookupCacheInterval());
        }
    }

    public interface OverviewView extends BasePresenter.PresenterView {
        void showCacheInterval(int interval);
    }

    /** What the about page opens, implemented by the account screen. */
    public interface ConsentNavigator extends BasePresenter.BaseView {
        void onPasswordClicked();
    }
}
