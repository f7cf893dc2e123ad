/*
 * Pairs a tax label view and a value view with a Tax entry from the cart summary and a showTax
 * flag, both of which a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

public abstract class TaxBinding2 extends ViewDataBinding {

    public final TextView taxLabel;

    public final TextView taxValue;

    public TaxBinding2 (Object bindingComponent, View root, int localFieldCount, TextView taxLabel, TextView taxValue) {
        super(bindingComponent, root, localFieldCount);
        this.taxLabel = taxLabel;
        this.taxValue = taxValue;
    }

    /**
     * Stays null until setTax is called.
     */
    public OrderFreshCartSummaryResponse.Tax tax;
    public abstract void setTax(OrderFreshCartSummaryResponse.Tax tax);

    public boolean showTax;
    public abstract void setShowTax(boolean showTax);

}
