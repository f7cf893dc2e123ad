package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the CondMediumTextBinding binding: its views and variables.
 */
public abstract class PriceBinding2 extends ViewDataBinding {

    public final android.widget.TextView priceText;

    public PriceBinding2(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.priceText = priceText;
    }
}
