/*
 * Confirm action for the store disclaimer: it continues with the lookup's stored category through
 * the presenter's proceedWithCategory.
 */
package app.menu2;

import app.injection.ConfirmCallback;

public class ProductRetryCallback implements ConfirmCallback {
    public final StoreLookupForCategory outer;

    public ProductRetryCallback(StoreLookupForCategory outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm() {
        outer.presenter.proceedWithCategory(outer.category);
    }
}
