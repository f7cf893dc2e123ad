/*
 * Confirm action that removes the favorite held by a NearestLocationTask, using its product id.
 */
package favorites;

import app.injection.ConfirmCallback;

public class RetryAction implements ConfirmCallback {

    public final NearestLocationTask task;

    public RetryAction(NearestLocationTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm() {
        task.presenter.removeFavorite(task.item.item.productId);
    }

}
