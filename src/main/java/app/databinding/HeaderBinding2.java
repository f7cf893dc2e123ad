/*
 * Holds a linear container and a title text view as final fields set once by the constructor, plus
 * a public label string that this class itself never reads.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView titleView;
    public String label;

    public HeaderBinding2(Object component, View root, int localFieldCount, LinearLayout container, TextView titleView) {
        super(component, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
    }
}
