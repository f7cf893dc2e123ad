package gardelio;

import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLio;

import app.analytics.ConsentNavigator;
import consent.LocationProvider;

/**
 * Field injector for the guest dashboard fragment; each method assigns one dependency directly to
 * its field.
 */
public final class GuestFragmentInjector implements dagger.MembersInjector<GardeLio> {
  public static void injectCardsLoader(GardeLio fragment, LocationProvider cardsLoader) {
    fragment.cardsLoader = cardsLoader;
  }

  public static void injectBannerController(GardeLio fragment, ConsentNavigator bannerController) {
    fragment.bannerController = bannerController;
  }
}
