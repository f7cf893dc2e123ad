package gardelio;

import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLioFragment;

import app.dashboard.ConsentNavigator;
import app.dashboard.LocationProvider;

/**
 * Field injector for the guest dashboard fragment; each method assigns one dependency directly to
 * its field.
 */
public final class GuestFragmentInjector implements dagger.MembersInjector<GardeLioFragment> {
  public static void injectCardsLoader(GardeLioFragment fragment, LocationProvider cardsLoader) {
    fragment.cardsLoader = cardsLoader;
  }

  public static void injectBannerController(GardeLioFragment fragment, ConsentNavigator bannerController) {
    fragment.bannerController = bannerController;
  }
}
