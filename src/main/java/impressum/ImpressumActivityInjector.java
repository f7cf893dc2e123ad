/*
 * Dagger members injector that gives a StoreImpressumActivity its presenter: injectMembers takes a
 * value from the provider and writes it to the activity's presenter field through injectPresenter,
 * which generated code can also call directly.
 */
package impressum;

import com.gallavex.mobile.subwayapp03.ui.storefinder.storeImpressum.StoreImpressumActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field injection of StoreImpressumActivity: its injected presenter.
 */
public final class ImpressumActivityInjector implements MembersInjector<StoreImpressumActivity> {

    private final Provider<ImpressumPresenter> presenterProvider;

    public ImpressumActivityInjector(Provider<ImpressumPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(StoreImpressumActivity instance) {
        // The provider is asked once per injection, so whether instances are shared depends on how
        // it is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(StoreImpressumActivity instance, ImpressumPresenter presenter) {
        instance.presenter = presenter;
    }
}
