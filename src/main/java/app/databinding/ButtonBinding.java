/*
 * Base binding for a layout with one Button: the constructor forwards component, root and index to
 * ViewDataBinding and keeps the button reference.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {

    public final Button button;

    public ButtonBinding(
            Object component,
            View root,
            int index,
            Button button
    ) {
        super(component, root, index);
        this.button = button;
    }
}
