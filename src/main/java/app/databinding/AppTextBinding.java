/*
 * Holds the one named view of its layout, an AppCompatTextView, as messageText so callers reach it
 * without a view lookup.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class AppTextBinding extends ViewDataBinding {

    public final AppCompatTextView messageText;

    public AppTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }
}
