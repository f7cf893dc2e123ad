/*
 * Holds one button and three text views of a row layout as final fields, each assigned once in the
 * constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView contentText;
    public final TextView titleText;
    public final TextView itemsText;

    /**
     * The three TextView arguments come in the order content, title, items, and Button is itself a
     * TextView. Mixing these up compiles yet binds the wrong view.
     */
    public ButtonRowBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, TextView contentText, TextView titleText, TextView itemsText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.contentText = contentText;
        this.titleText = titleText;
        this.itemsText = itemsText;
    }
}
