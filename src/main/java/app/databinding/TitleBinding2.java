package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the RegularTextLinearBinding binding: its views and variables.
 */
public abstract class TitleBinding2 extends ViewDataBinding {

    public final android.widget.TextView titleText;

    public TitleBinding2(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
