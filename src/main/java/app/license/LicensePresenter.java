package app.license;

import android.content.Context;

import com.gallavex.mobile.subwayapp03.model.platform.account.interaction.GetLicenseInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetLicenseResponse;

import java.util.List;

import app.mvp.BasePresenter;

/**
 * Presenter to load and display the licenses and open their links
 */
public class LicensePresenter extends BasePresenter<LicensePresenter.LicensesView, LicensePresenter.LinkView> {
    /**
     * Only the licenses view is supplied here; openLink relies on the navigator.
     */
    public LicensePresenter(LicensesView licensesView) {
        super(licensesView);
    }

    /**
     * Gives the anonymous interaction below access to the presenter's view.
     */
    public static BasePresenter.PresenterView viewOf(LicensePresenter presenter) {
        return presenter.getView();
    }

    public void openLink(String url) {
        getNavigator().showLink(url);
    }

    /**
     * Sends request to get the list of licenses
     * @param context context used to run the request
     */
    public void loadLicenses(Context context) {
        new GetLicenseInteraction(context) {
            @Override
            public void onNext(GetLicenseResponse getLicenseResponse) {
                ((LicensesView) viewOf(LicensePresenter.this))
                        .showLicenses(getLicenseResponse.licenseList);
            }
        }.start();
    }

    /**
     * View for {@link LicensePresenter}
     */
    public interface LicensesView extends BasePresenter.PresenterView {
        void showLicenses(List<GetLicenseResponse.License> licenseList);
    }

    public interface LinkView extends BasePresenter.BaseView {
        void showLink(String url);
    }
}
