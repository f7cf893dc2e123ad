/*
 * Holds three label views for a layout and one string variable, mValue, which starts as null; no
 * setter for it is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelTripleBinding extends ViewDataBinding {

    public final TextView mFirstLabel;
    public final TextView mSecondLabel;
    public final TextView mThirdLabel;
    public String mValue;

    public LabelTripleBinding(Object bindingComponent, View root, int localFieldCount,
                              TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        super(bindingComponent, root, localFieldCount);
        this.mFirstLabel = firstLabel;
        this.mSecondLabel = secondLabel;
        this.mThirdLabel = thirdLabel;
    }
}
