package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The checkout section binding the checkout screen keeps a field of; the screen reads none of its views.
 */
public abstract class CheckoutSectionBinding extends ViewDataBinding {

    public CheckoutSectionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
