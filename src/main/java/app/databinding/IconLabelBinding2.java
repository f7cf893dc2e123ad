/*
 * Holds the views of an icon-and-label layout: a ConstraintLayout container, an AppCompatImageView
 * and an AppCompatTextView, each stored in a final field by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding2 extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final ConstraintLayout container;
    public final AppCompatTextView label;

    /**
     * Each argument has a distinct, unrelated type, so a wrong order fails to compile.
     */
    public IconLabelBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, ConstraintLayout container, AppCompatTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }
}
