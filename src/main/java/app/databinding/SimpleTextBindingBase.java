/*
 * Abstract binding base that keeps one AppCompatTextView of its layout as a final field, set once
 * in the constructor after ViewDataBinding receives bindingComponent, root and localFieldCount.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the SimpleTextBinding binding: its views and variables.
 */
public abstract class SimpleTextBindingBase extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public SimpleTextBindingBase(Object bindingComponent, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
