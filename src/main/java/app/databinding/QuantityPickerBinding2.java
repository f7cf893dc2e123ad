/*
 * Holds references to a label, a custom quantity picker view, a RelativeLayout container and a
 * price TextView for a quantity row. It declares no bound variables and stores the views in the
 * order a concrete subclass passes them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.ui.order.productcarousel.views.CheckoutBlackQuantityPicker;

import androidx.databinding.ViewDataBinding;

public abstract class QuantityPickerBinding2 extends ViewDataBinding {

    public final TextView label;
    /**
     * A custom view type rather than a framework widget, so its quantity API comes from that
     * class.
     */
    public final CheckoutBlackQuantityPicker quantityPicker;
    public final RelativeLayout container;
    public final TextView priceView;

    public QuantityPickerBinding2(Object bindingComponent, View root, int localFieldCount,
                                  TextView label, CheckoutBlackQuantityPicker quantityPicker,
                                  RelativeLayout container, TextView priceView) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.quantityPicker = quantityPicker;
        this.container = container;
        this.priceView = priceView;
    }

}
