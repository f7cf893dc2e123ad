/*
 * Abstract binding for a payment method card that stores four views and declares two variables.
 * Only setPaymentMethod is declared abstract here, for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentMethodCardBinding extends ViewDataBinding  {

    public final CardView cardView;
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView labelView;
    // variables
    public PaymentMethod paymentMethod;
    /**
     * A plain primitive, so it defaults to false until set.
     */
    public boolean selected;

    public abstract void setPaymentMethod(PaymentMethod paymentMethod);

    /**
     * Forwards the binding component, root and local field count to ViewDataBinding, then stores
     * the views in parameter order.
     */
    public PaymentMethodCardBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardView, LinearLayout container, ImageView iconView
        , TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.container = container;
        this.iconView = iconView;
        this.labelView = labelView;
    }

}
