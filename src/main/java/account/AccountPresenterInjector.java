package account;

import tracking.ConsentNavigator;
import tracking.LocationProvider;

public final class AccountPresenterInjector implements dagger.MembersInjector<AccountPresenter> {

  /**
   * Sets the field that applyConsent switches with the personalization flag.
   */
  public static void injectConsentTracker(AccountPresenter instance,
      LocationProvider consentTracker) {
    instance.consentTracker = consentTracker;
  }

  public static void injectConsentManager(AccountPresenter instance,
      ConsentNavigator consentManager) {
    instance.consentManager = consentManager;
  }
}
