/*
 * Abstract binding base for a payment method card. It holds seven views and two variables, and a
 * concrete subclass implements setSelected and setPaymentMethod to write those variables and
 * update the views.
 */
package app.databinding;

import android.view.View;

public abstract class PaymentMethodBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.cardview.widget.CardView mCard;
    public final android.widget.ImageView mIcon;
    public final android.widget.TextView mSubtitle;
    public final android.widget.LinearLayout mContainer;
    public final android.widget.TextView mAmount;
    public final android.widget.TextView mTitle;
    public final android.widget.TextView mExpiry;
    // variables
    public boolean mSelected;
    public com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod mPaymentMethod;

    public PaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , android.widget.TextView title
        , android.widget.LinearLayout container
        , android.widget.TextView subtitle
        , android.widget.ImageView icon
        , android.widget.TextView amount
        , android.widget.TextView expiry
        ) {
        // The parameters come in a different order from the field declarations, and each is
        // assigned by name. A subclass must pass views in parameter order, not field order, or
        // views land in the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.mCard = card;
        this.mTitle = title;
        this.mContainer = container;
        this.mSubtitle = subtitle;
        this.mIcon = icon;
        this.mAmount = amount;
        this.mExpiry = expiry;
    }
    public abstract void setSelected(boolean Selected);
    public abstract void setPaymentMethod(com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod PaymentMethod);
}
