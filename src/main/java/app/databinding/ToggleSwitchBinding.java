/*
 * Holds a label, the row layout around it and a ToggleButton for a concrete binding. The
 * constructor only stores the three views and forwards the component, root and local field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleSwitchBinding extends ViewDataBinding {

    public final TextView labelView;
    public final RelativeLayout rowLayout;
    /**
     * The toggleSwitch field is typed as android.widget.ToggleButton, so the layout's toggle must
     * be that class or a subclass of it.
     */
    public final ToggleButton toggleSwitch;

    /**
     * The three parameters have distinct types, so a wrong order fails at compile time rather than
     * binding the wrong view.
     */
    public ToggleSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelView
        , RelativeLayout rowLayout
        , ToggleButton toggleSwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.rowLayout = rowLayout;
        this.toggleSwitch = toggleSwitch;
    }

}
