package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import h1.g_2;

/**
 * Holds one AppCompatTextView; subclasses pass that exact type.
 */
public abstract class AppTextBinding extends g_2 {

    public final AppCompatTextView text;

    public AppTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}
