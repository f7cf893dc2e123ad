/*
 * Holds two text views as final fields, plus public count, label and subtitle values. The three
 * abstract setters leave it to a concrete subclass to decide how each value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public Integer count;
    public String label;
    public String subtitle;
    public final TextView firstText;
    public final TextView secondText;

    public TwoTextBinding(Object component, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(component, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setLabel(String label);

    public abstract void setCount(Integer count);

    public abstract void setSubtitle(String subtitle);
}
