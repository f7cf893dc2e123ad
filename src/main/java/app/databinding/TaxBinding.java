/*
 * Holds the divider, label and amount views of a tax row and declares two abstract setters, one
 * for a boolean flag and one for a tax entry. A concrete subclass implements them and can keep the
 * values in mIsActive and mTax.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TaxBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View mDivider;
    @NonNull
    public final android.widget.TextView mLabel;
    @NonNull
    public final android.widget.TextView mAmount;
    public boolean mIsActive;
    public com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.Tax mTax;

    /**
     * The three views must be passed in this order; each is kept in a final field with no null
     * check.
     */
    public TaxBinding(Object _bindingComponent, View _root, int localFieldCount
        , android.view.View divider
        , android.widget.TextView label
        , android.widget.TextView amount
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.mDivider = divider;
        this.mLabel = label;
        this.mAmount = amount;
    }
    public abstract void setIsVisible(boolean IsActive);
    public abstract void setTax(@Nullable com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.Tax Tax);
}
