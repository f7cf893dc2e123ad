/*
 * Holds references to two ConstraintLayout Guidelines and three AppCompatTextViews of one layout,
 * which the constructor passes in and stores for subclasses to bind. There are no bound variables
 * or setters here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

public abstract class GuidelineTextBinding extends androidx.databinding.ViewDataBinding {

    public final Guideline startGuide;
    public final Guideline endGuide;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;

    /**
     * Arguments come guides first, then labels in first, second, third order. The three labels
     * share a type, so a mix-up compiles silently.
     */
    public GuidelineTextBinding(Object bindingComponent, View root, int localFieldCount, Guideline startGuide,
                                Guideline endGuide, AppCompatTextView firstLabel,
                                AppCompatTextView secondLabel, AppCompatTextView thirdLabel) {
        super(bindingComponent, root, localFieldCount);
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
