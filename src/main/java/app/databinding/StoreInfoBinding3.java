/*
 * Base binding holding two constraint layouts, two icons and a text view, bound to a single string
 * through the abstract setValue.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class StoreInfoBinding3 extends ViewDataBinding {
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView valueText;
    /**
     * mValue is public, so it can be written without calling setValue; whatever setValue does to
     * valueText then does not happen.
     */
    public String mValue;

    public StoreInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout topLayout, ConstraintLayout bottomLayout, ImageView leftIcon,
        ImageView rightIcon, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.valueText = valueText;
    }
    public abstract void setValue(String mValue);
}
