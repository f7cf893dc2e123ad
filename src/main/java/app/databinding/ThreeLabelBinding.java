/*
 * Gives final access to three text views, with no variables or update logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ThreeLabelBinding extends androidx.databinding.ViewDataBinding {
    public final TextView labelThree;
    public final TextView labelOne;
    public final TextView labelTwo;

    /**
     * All three arguments share a type, so passing them out of order compiles but changes which
     * view each field names.
     */
    public ThreeLabelBinding(Object component, View root, int index, TextView labelOne, TextView labelTwo, TextView labelThree) {
        super(component, root, index);

        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
}
