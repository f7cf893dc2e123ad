/*
 * Binds a single TextView to a text string and a click listener; the concrete subclass decides how
 * the two setters update label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {
    public final TextView label;
    /**
     * Writing these fields directly bypasses the setters.
     */
    public View.OnClickListener mClickListener;
    public String mText;

    public ClickableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    public abstract void setClickListener(View.OnClickListener mClickListener);

    public abstract void setText(String mText);
}
