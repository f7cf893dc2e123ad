/*
 * Declares the abstract binding for an extras row. It holds a title and a subtitle text view, and
 * leaves storing the extras details to a subclass through setExtrasListDetails.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

public abstract class ExtrasItemBinding extends ViewDataBinding {

    /**
     * Holds the details value once a subclass setter stores it; nothing here reads it.
     */
    public OrderFreshCartSummaryResponse.ExtrasListDetails extrasListDetails;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * titleText comes before subtitleText in the arguments, the reverse of the field order.
     */
    public ExtrasItemBinding(Object component, View view, int localFieldCount, TextView titleText, TextView subtitleText) {
        super(component, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setExtrasListDetails(OrderFreshCartSummaryResponse.ExtrasListDetails extrasListDetails);

}
