/*
 * Confirm action for the closed-store dialog: it removes the favorite held by the StoreLookupTask,
 * using its product id.
 */
package favorites;

import app.injection.ConfirmCallback;

public class StoreClosedRetryAction implements ConfirmCallback {

    public final StoreLookupTask task;

    public StoreClosedRetryAction(StoreLookupTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm() {
        task.presenter.removeFavorite(task.item.item.productId);
    }

}
