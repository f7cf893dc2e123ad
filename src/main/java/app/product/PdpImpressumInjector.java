/*
 * Dagger members injector that fills the presenter field of a PdpImpressumActivity with an
 * AllergenPresenter from a provider. The constructor and create only store the provider. The
 * presenter is fetched once per injectMembers call and assigned through the static
 * injectPresenter.
 */
package app.product;

import com.gallavex.mobile.subwayapp03.ui.order.pdpImpressum.PdpImpressumActivity;

public final class PdpImpressumInjector implements dagger.MembersInjector<PdpImpressumActivity> {
  public final javax.inject.Provider<AllergenPresenter> presenterProvider;

  public PdpImpressumInjector(javax.inject.Provider<AllergenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<PdpImpressumActivity> create(javax.inject.Provider<AllergenPresenter> presenterProvider) {
    return new PdpImpressumInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PdpImpressumActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PdpImpressumActivity activity, AllergenPresenter presenter) {
    activity.presenter = presenter;
  }
}
