/*
 * Holds the two TextViews of its layout as firstText and secondText. Since both have the same
 * type, only the order of constructor arguments tells them apart.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public TwoTextBinding2(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
