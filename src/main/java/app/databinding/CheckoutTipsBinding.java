package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Tips and promotions panel of the checkout screen: the tips row, the promotions row and its skip and apply buttons.
 */
public abstract class CheckoutTipsBinding extends ViewDataBinding {

    public final android.view.View tipsLayout;

    public final android.view.View promoLayout;

    public final android.widget.Button skipButton;

    public final android.widget.Button applyButton;

    public CheckoutTipsBinding(Object bindingComponent, View root, int localFieldCount, android.view.View tipsLayout, android.view.View promoLayout, android.widget.Button skipButton, android.widget.Button applyButton) {
        super(bindingComponent, root, localFieldCount);
        this.tipsLayout = tipsLayout;
        this.promoLayout = promoLayout;
        this.skipButton = skipButton;
        this.applyButton = applyButton;
    }
}
