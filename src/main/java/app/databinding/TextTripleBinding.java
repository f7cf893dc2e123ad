/*
 * Holds three text views as final fields, plus public flag and subtitle values. A concrete
 * subclass implements setSubtitle and setLoading, which are how callers supply new values. This
 * class never reads its own public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBinding extends ViewDataBinding {
    public boolean firstFlag;
    public boolean secondFlag;
    public String subtitle;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public TextTripleBinding(Object component, View root, int localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
        super(component, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setLoading(boolean isLoading);
}
