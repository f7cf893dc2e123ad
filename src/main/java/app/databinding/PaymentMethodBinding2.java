/*
 * Holds the views of one payment method row: name, icon, detail text and divider. It declares two
 * variables that a subclass binds into them, a selection flag and the PaymentMethod to show.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;

public abstract class PaymentMethodBinding2 extends ViewDataBinding {

    public final View divider;

    public final ImageView iconImage;

    public final TextView detailText;

    public final TextView nameText;

    public PaymentMethodBinding2 (Object bindingComponent, View root, int localFieldCount, TextView nameText, ImageView iconImage, TextView detailText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.detailText = detailText;
        this.divider = divider;
    }
    public boolean selected;
    public abstract void setSelected(boolean selected);

    /**
     * Stays null until setPaymentMethod is called.
     */
    public PaymentMethod paymentMethod;
    public abstract void setPaymentMethod(PaymentMethod paymentMethod);

}
