package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a primary button together with left, centre and right texts.
 */
public abstract class ButtonRowBinding extends ViewDataBinding {

    public final Button primaryButton;
    public final TextView leftText;
    public final TextView centerText;
    public final TextView rightText;

    /**
     * Keep the three TextView arguments in left, centre, right order; swapping them still
     * compiles.
     */
    public ButtonRowBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, TextView leftText, TextView centerText, TextView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
    }
}
