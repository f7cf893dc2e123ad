/*
 * Holds final references to a linear container and two text views, all fixed at construction; the
 * remaining three arguments go unchanged to the ViewDataBinding constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView firstText;
    public final TextView secondText;

    public LinearTextBinding2(Object component, View root, int localFieldCount, LinearLayout container, TextView firstText, TextView secondText) {
        super(component, root, localFieldCount);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
