package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Time-slot panel of the checkout screen: a continue button, a secondary action and a close action.
 */
public abstract class CheckoutTimeSlotBinding extends ViewDataBinding {

    public final android.view.View closeAction;

    public final android.widget.Button continueButton;

    public final android.view.View secondaryAction;

    public CheckoutTimeSlotBinding(Object bindingComponent, View root, int localFieldCount, android.view.View closeAction, android.widget.Button continueButton, android.view.View secondaryAction) {
        super(bindingComponent, root, localFieldCount);
        this.closeAction = closeAction;
        this.continueButton = continueButton;
        this.secondaryAction = secondaryAction;
    }
}
