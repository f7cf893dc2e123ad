package favorites;

import app.injection.Callback2;

/**
 * Dialog action for a favorite whose store is closed. It removes the favorite's product.
 */
public class StoreClosedRetryAction implements Callback2 {

    public final StoreLookupTask task;

    public StoreClosedRetryAction(StoreLookupTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm() {
        task.presenter.removeFavorite(task.item.item.productId);
    }

}
