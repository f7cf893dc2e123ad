/*
 * Dagger members injector for a GardeLio fragment. It fetches a LocationProvider and a
 * ConsentNavigator from the two stored providers and assigns them, in that order, to the
 * fragment's cardsLoader and bannerController fields through the static setters.
 */
package gardelio;

import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLio;

import app.analytics.ConsentNavigator;
import consent.LocationProvider;

public final class GuestFragmentInjector implements dagger.MembersInjector<GardeLio> {
  private final javax.inject.Provider<LocationProvider> cardsLoaderProvider;
  private final javax.inject.Provider<ConsentNavigator> bannerControllerProvider;

  public GuestFragmentInjector(javax.inject.Provider<LocationProvider> cardsLoaderProvider, javax.inject.Provider<ConsentNavigator> bannerControllerProvider) {
    this.cardsLoaderProvider = cardsLoaderProvider;
    this.bannerControllerProvider = bannerControllerProvider;
  }

  /**
   * Both providers are read on every call, so injecting the same fragment twice replaces both
   * fields.
   */
  @Override
  public void injectMembers(GardeLio instance) {
    injectCardsLoader(instance, cardsLoaderProvider.get());
    injectBannerController(instance, bannerControllerProvider.get());
  }

  public static void injectCardsLoader(GardeLio fragment, LocationProvider cardsLoader) {
    fragment.cardsLoader = cardsLoader;
  }

  public static void injectBannerController(GardeLio fragment, ConsentNavigator bannerController) {
    fragment.bannerController = bannerController;
  }
}
