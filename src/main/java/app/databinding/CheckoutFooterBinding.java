/*
 * Keeps references to two Buttons, a RelativeLayout row, a separator View and a LinearLayout of
 * one layout. It also holds an enabled flag that concrete subclasses handle through setEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class CheckoutFooterBinding extends androidx.databinding.ViewDataBinding {

    public final Button primaryButton;
    public final RelativeLayout footerRow;
    public final View separator;
    public final LinearLayout summaryLayout;
    public final Button secondaryButton;
    /**
     * Starts false because the constructor never writes it.
     */
    public boolean enabled;

    /**
     * The two Button parameters are first and last. Swapping primaryButton and secondaryButton
     * still compiles but wires the wrong button.
     */
    public CheckoutFooterBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton,
                                 RelativeLayout footerRow, View separator,
                                 LinearLayout summaryLayout, Button secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.footerRow = footerRow;
        this.separator = separator;
        this.summaryLayout = summaryLayout;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setEnabled(boolean enabled);
}
