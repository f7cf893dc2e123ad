package app.menu2;

import app.injection.Callback2;

/**
 * Confirming the disclaimer goes on with the category this lookup was started for.
 */
public class ProductRetryCallback implements Callback2 {
    public final StoreLookupForCategory outer;

    public ProductRetryCallback(StoreLookupForCategory outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm() {
        outer.presenter.proceedWithCategory(outer.category);
    }
}
