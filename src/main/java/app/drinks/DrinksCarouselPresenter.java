/*
 * Drives the drinks carousel dialog: the DrinksView side receives cart-summary refreshes and an
 * accessibility announcement, while the navigator supplies the item title and subtitle and carries
 * out close and dismiss. Cart figures come from Storage, the quantity directly and order validity
 * through CartUtils2. On start the presenter first reconciles the guest flag in UserManager with
 * the session, then asks the view to redraw the cart summary, so the view must already have its
 * layout built by then.
 */
package app.drinks;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import app.mvp.ErrorView;
import app.mvp.BasePresenter;
import app.util.CartUtils2;

public class DrinksCarouselPresenter extends BasePresenter<DrinksCarouselPresenter.DrinksView, DrinksCarouselPresenter.DrinksModel> {
    public final AzurePlatform azurePlatform;
    public final OrderPlatform orderPlatform;
    public final Storage storage;
    public Session session;
    public AnalyticsManager analyticsManager;
    /**
     * -1 stands for no selected position; onStart copies it into a local selection list only when
     * restoreSelection is set.
     */
    public int selectedPosition = -1;
    public boolean restoreSelection;


    public DrinksCarouselPresenter(DrinksCarouselPresenter.DrinksView drinksView, Storage storage, OrderPlatform orderPlatform, AzurePlatform azurePlatform,
                                   AnalyticsManager manager, Session session) {
        super(drinksView);
        this.storage = storage;
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
        this.analyticsManager = manager;
        this.session = session;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A logged-in session must not stay marked as a guest, so the shared UserManager flag is
        // cleared; a guest who is not logged in keeps the flag.
        if (session.isLoggedIn() && UserManager.getInstance().isGuestUser()) {
            UserManager.getInstance().setGuestUser(false);
        }

        List<Integer> selectionList = new ArrayList<>();
        if (restoreSelection) {
            selectionList.clear();
            selectionList.add(selectedPosition);
        }
        refreshCartSummary();
    }

    public void refreshCartSummary() {
        getView().refreshCartSummary();
    }

    public int getCartItemsQuantity() {
        return storage.getCartItemsQuantity();
    }

    public String getItemTitle() {
        return getNavigator().getItemTitle();
    }

    public String getItemSubtitle() {
        return getNavigator().getItemSubtitle();
    }

    public void onAddClicked() {
        getNavigator().close();

    }

    public void onDismissClicked() {
        getNavigator().onDismiss();
    }

    /**
     * True when CartUtils2 finds at least one item in the stored cart; the view feeds this result
     * into its loading binding flag.
     */
    public boolean isOrderValid() {
        return CartUtils2.hasItemInCart(storage);

    }

    public void announceSidesMenu() {
        getView().announceSidesMenu();
    }

    public interface DrinksView extends ErrorView {
        void refreshCartSummary();

        void announceSidesMenu();
    }

    /**
     * Navigator contract: onAddClicked leads to close and onDismissClicked leads to onDismiss.
     */
    public interface DrinksModel extends BasePresenter.BaseView {
        void close();

        void onDismiss();

        String getItemTitle();

        String getItemSubtitle();
    }

}
