/*
 * Holds the views of a progress-step layout and a progress value; a data-binding subclass supplies
 * setProgress.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressStepBinding extends ViewDataBinding {

    public final TextView labelView;
    public final LinearLayout stepContainer;
    public final View leftDivider;
    public final View rightDivider;

    /**
     * Starts at 0 until something writes it.
     */
    public int progressValue;

    public ProgressStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelView,
            LinearLayout stepContainer,
            View leftDivider,
            View rightDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.stepContainer = stepContainer;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }

    public abstract void setProgress(int value);

    /**
     * Returns only the stored field, so the value reflects setProgress only if the subclass writes
     * progressValue.
     */
    public int getProgress() {
        return progressValue;
    }
}
