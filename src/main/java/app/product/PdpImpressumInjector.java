package app.product;

import com.gallavex.mobile.subwayapp03.ui.order.pdpImpressum.PdpImpressumActivity;

/**
 * Field injector that sets the activity's presenter.
 */
public final class PdpImpressumInjector implements dagger.MembersInjector<PdpImpressumActivity> {
  public static void injectPresenter(PdpImpressumActivity activity, AllergenPresenter presenter) {
    activity.presenter = presenter;
  }
}
