/*
 * Abstract binding base that holds the payment list's RecyclerView, fixed by the constructor, and
 * a refreshing variable whose setter a concrete binding supplies; the base never writes
 * refreshing, so it reads false unless a subclass assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the PaymentListBinding binding: its views and variables.
 */
public abstract class PaymentListLayoutBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView paymentRecyclerView;
    public boolean refreshing;

    public PaymentListLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView paymentRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.paymentRecyclerView = paymentRecyclerView;
    }

    public abstract void setRefreshing(boolean refreshing);
}
