/*
 * Dagger members injector that fills six fields of an AzureActivity. The constructor stores one
 * Provider per dependency, and each injectMembers call asks every provider for an instance and
 * hands it to the matching static inject method, which writes one field. Whether the same instance
 * comes back on repeated calls depends on how each Provider is bound. The static methods can also
 * be called on their own to set a single field.
 */
package app.injection2;

import javax.inject.Provider;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;

import dagger.MembersInjector;

import app.azure.AzureSignInPresenter;
import app.azure.signup.AzureGuestSignUpViewModel;
import logout.LogoutPresenter;
import azure.web.AzureWebPresenter;

public final class AzureActivityMembersInjector implements MembersInjector<AzureActivity> {
    private final Provider<AzureWebPresenter> azureWebPresenterProvider;

    private final Provider<LogoutPresenter> trackerProvider;

    private final Provider<Session> sessionProvider;

    private final Provider<AzureSignInPresenter> azureSignInPresenterProvider;

    private final Provider<AzureGuestSignUpViewModel> azureGuestSignUpViewModelProvider;

    private final Provider<Storage> storageProvider;

    /**
     * Providers are only stored here; none is asked for an instance until injectMembers runs.
     */
    public AzureActivityMembersInjector(Provider<AzureWebPresenter> azureWebPresenterProvider, Provider<LogoutPresenter> trackerProvider, Provider<Session> sessionProvider, Provider<AzureSignInPresenter> azureSignInPresenterProvider, Provider<AzureGuestSignUpViewModel> azureGuestSignUpViewModelProvider, Provider<Storage> storageProvider) {
        this.azureWebPresenterProvider = azureWebPresenterProvider;
        this.trackerProvider = trackerProvider;
        this.sessionProvider = sessionProvider;
        this.azureSignInPresenterProvider = azureSignInPresenterProvider;
        this.azureGuestSignUpViewModelProvider = azureGuestSignUpViewModelProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public void injectMembers(AzureActivity instance) {
        // Each helper writes the field shown in its body, not one its name suggests:
        // injectNavigator sets resetPasswordPresenter, injectTracker sets logoutPresenter,
        // injectConfig sets signInPresenter and injectLogger sets signUpPresenter.
        injectNavigator(instance, azureWebPresenterProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectSession(instance, sessionProvider.get());
        injectConfig(instance, azureSignInPresenterProvider.get());
        injectLogger(instance, azureGuestSignUpViewModelProvider.get());
        injectStorage(instance, storageProvider.get());
    }

    public static void injectNavigator(AzureActivity azureActivity, AzureWebPresenter azureWebPresenter) {
        azureActivity.resetPasswordPresenter = azureWebPresenter;
    }

    public static void injectTracker(AzureActivity azureActivity, LogoutPresenter tracker) {
        azureActivity.logoutPresenter = tracker;
    }

    public static void injectSession(AzureActivity azureActivity, Session session) {
        azureActivity.session = session;
    }

    public static void injectConfig(AzureActivity azureActivity, AzureSignInPresenter azureSignInPresenter) {
        azureActivity.signInPresenter = azureSignInPresenter;
    }

    /**
     * The signUpPresenter field receives an AzureGuestSignUpViewModel rather than a presenter
     * type.
     */
    public static void injectLogger(AzureActivity azureActivity, AzureGuestSignUpViewModel azureGuestSignUpViewModel) {
        azureActivity.signUpPresenter = azureGuestSignUpViewModel;
    }

    public static void injectStorage(AzureActivity azureActivity, Storage storage) {
        azureActivity.storage = storage;
    }

}
