/*
 * Holds references to a row of two buttons, three icons and a divider. The constructor passes them
 * in once and exposes them as final fields to the code that inflates this layout. It declares no
 * bound variables or setters, only a mutable state int.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {

    /**
     * The constructor does not set this, so it reads 0 until something outside writes it.
     */
    public int state;

    public final Button firstButton;

    public final Button secondButton;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final LinearLayout buttonRow;

    public final View divider;

    public ButtonsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout buttonRow, Button firstButton, Button secondButton, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.buttonRow = buttonRow;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.divider = divider;
    }
}
