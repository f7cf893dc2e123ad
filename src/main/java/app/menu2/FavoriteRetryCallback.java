/*
 * Confirm action for the favorite warning: it asks the lookup's presenter to show a message with
 * the favorite item's product id.
 */
package app.menu2;

import app.injection.ConfirmCallback;

public class FavoriteRetryCallback implements ConfirmCallback {
    public final FavoriteStoreLookup outer;

    public FavoriteRetryCallback(FavoriteStoreLookup outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm() {
        outer.presenter.showMessage(outer.favoriteItem.item.productId);
    }
}
