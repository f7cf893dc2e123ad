package accountmenu;

import app.mvp.BasePresenter;

/**
 * The account menu page: the signed-in user's email and country, and one row per setting
 * (rewards, notifications, country, email, phone, terms, marketing) that opens its page.
 */
public class AccountMenuPresenter extends BasePresenter<AccountMenuPresenter.NavigatorView, AccountMenuPresenter.SupportNavigator> {

    public AccountMenuPresenter(NavigatorView view) {
        super(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().showAccount(getNavigator().getEmail(), getNavigator().getCountry());
        getNavigator().hideProgress();
    }

    public void onLoyaltyClicked() {
        getNavigator().onLoyaltyClicked();
    }

    public void onNotificationsClicked() {
        getNavigator().onNotificationsClicked();
    }

    public void onCountryClicked() {
        getNavigator().onCountryClicked();
    }

    public void onEmailClicked() {
        getNavigator().onEmailClicked();
    }

    public void onPhoneClicked() {
        getNavigator().onPhoneClicked();
    }

    public void onTermsClicked() {
        getNavigator().onTermsClicked();
    }

    public void onMarketingClicked() {
        getNavigator().onMarketingClicked();
    }

    public interface NavigatorView extends BasePresenter.PresenterView {
        void showAccount(String email, String country);
    }

    /** The pages the menu opens and the account it shows, given by the account screen. */
    public interface SupportNavigator extends BasePresenter.BaseView {
        void onLoyaltyClicked();

        void onNotificationsClicked();

        void onCountryClicked();

        void onEmailClicked();

        String getEmail();

        void hideProgress();

        void onPhoneClicked();

        void onTermsClicked();

        String getCountry();

        void onMarketingClicked();
    }
}
