/*
 * Declares the views of a scrollable settings screen: a title, three ToggleButtons with labels,
 * several panels, a button, a spinner and an included switch bar held as a ToggleSwitchBinding.
 * Besides storing the views, it keeps expanded, enabled and a click listener as state. Each of
 * these changes through an abstract setter that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding2 extends ViewDataBinding {

    public final TextView title;
    public final RelativeLayout rowContainer;
    public final ToggleButton toggleA;
    public final TextView labelA;
    /**
     * The binding of an included layout, not a View; its own views are reached through this
     * object.
     */
    public final ToggleSwitchBinding switchBar;
    public final ScrollView scrollView;
    public final TextView labelB;
    public final RelativeLayout panel;
    public final TextView labelC;
    public final RelativeLayout panel2;
    public final ToggleButton toggleB;
    public final TextView labelD;
    public final TextView labelE;
    public final RelativeLayout panel3;
    public final TextView labelF;
    public final TextView labelG;
    public final ToggleButton toggleC;
    public final Button button;
    public final Spinner spinner;

    public boolean expanded;
    public boolean enabled;
    /**
     * A shared listener field, null by default; attaching it to any view is left to the setter's
     * implementation.
     */
    public View.OnClickListener clickListener;

    public SettingsBinding2(Object bindingComponent, View root, int localFieldCount,
                            TextView title, RelativeLayout rowContainer, ToggleButton toggleA,
                            TextView labelA, ToggleSwitchBinding switchBar, ScrollView scrollView,
                            TextView labelB, RelativeLayout panel,
                            TextView labelC, RelativeLayout panel2,
                            ToggleButton toggleB, TextView labelD, TextView labelE,
                            RelativeLayout panel3, TextView labelF, TextView labelG,
                            ToggleButton toggleC, Button button, Spinner spinner) {
        // The view arguments are positional, so the subclass must pass them in the declared order.
        // Several share a type, so a swap would compile but bind the wrong view.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.rowContainer = rowContainer;
        this.toggleA = toggleA;
        this.labelA = labelA;
        this.switchBar = switchBar;
        this.scrollView = scrollView;
        this.labelB = labelB;
        this.panel = panel;
        this.labelC = labelC;
        this.panel2 = panel2;
        this.toggleB = toggleB;
        this.labelD = labelD;
        this.labelE = labelE;
        this.panel3 = panel3;
        this.labelF = labelF;
        this.labelG = labelG;
        this.toggleC = toggleC;
        this.button = button;
        this.spinner = spinner;
    }

    public abstract void setExpanded(boolean expanded);
    public abstract void setEnabled(boolean enabled);
    public abstract void setClickListener(View.OnClickListener clickListener);
}
