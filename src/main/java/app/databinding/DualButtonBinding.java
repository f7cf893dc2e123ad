/*
 * Holds two buttons and a message view as final fields that the constructor sets once, after
 * ViewDataBinding receives the component, root and local field count; subclasses must pass the
 * views in parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the ActionButtonsBinding3 binding: its views and variables.
 */
public abstract class DualButtonBinding extends ViewDataBinding {

    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;
    public final android.widget.TextView messageText;

    public DualButtonBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.Button primaryButton,
            android.widget.Button secondaryButton,
            android.widget.TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
    }
}
