/*
 * Gives an order-detail activity its presenter and its session. injectMembers asks each provider
 * for a value on every call and passes it to the matching static writer, presenter first. The
 * writers assign the activity's fields directly from another package, so those fields must stay
 * accessible, and the writers can be used alone.
 */
package orderflow;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.OrderDetailPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field injection of CurrentOrderDetailActivity: its injected presenter and session fields.
 */
public final class BaseActivityInjector implements MembersInjector<CurrentOrderDetailActivity> {

    private final Provider<OrderDetailPresenter> presenterProvider;

    private final Provider<Session> sessionProvider;

    public BaseActivityInjector(Provider<OrderDetailPresenter> presenterProvider, Provider<Session> sessionProvider) {
        this.presenterProvider = presenterProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void injectMembers(CurrentOrderDetailActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectSession(instance, sessionProvider.get());
    }

    public static void injectPresenter(CurrentOrderDetailActivity instance, OrderDetailPresenter presenter) {
        // The presenter is stored in the activity's presenter6 field.
        instance.presenter6 = presenter;
    }

    public static void injectSession(CurrentOrderDetailActivity instance, Session session) {
        instance.session = session;
    }
}
