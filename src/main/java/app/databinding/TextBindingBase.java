/*
 * Abstract binding base with no view fields and one String variable, text, which stays null until
 * assigned.
 */
package app.databinding;

import android.view.View;

public abstract class TextBindingBase extends androidx.databinding.ViewDataBinding {

    public String text;

    public TextBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
