/*
 * Fills the two consent fields of an AccountPresenter after construction, taking one value from
 * each provider; the static helpers each set a single field, so either can be injected on its own.
 */
package account;

import app.analytics.ConsentNavigator;
import consent.LocationProvider;

public final class AccountPresenterInjector implements dagger.MembersInjector<AccountPresenter> {
  private final javax.inject.Provider<LocationProvider> consentTrackerProvider;
  private final javax.inject.Provider<ConsentNavigator> consentManagerProvider;

  public AccountPresenterInjector(javax.inject.Provider<LocationProvider> consentTrackerProvider, javax.inject.Provider<ConsentNavigator> consentManagerProvider) {
    this.consentTrackerProvider = consentTrackerProvider;
    this.consentManagerProvider = consentManagerProvider;
  }

  @Override
  public void injectMembers(AccountPresenter instance) {
    // The tracker is set before the manager; neither call checks for an existing value, so
    // repeated injection overwrites both.
    injectConsentTracker(instance, consentTrackerProvider.get());
    injectConsentManager(instance, consentManagerProvider.get());
  }

  public static void injectConsentTracker(AccountPresenter instance,
      LocationProvider consentTracker) {
    instance.consentTracker = consentTracker;
  }

  public static void injectConsentManager(AccountPresenter instance,
      ConsentNavigator consentManager) {
    instance.consentManager = consentManager;
  }
}
