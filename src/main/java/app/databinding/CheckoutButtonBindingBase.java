/*
 * Declares two views of a checkout button layout and holds three variable fields, one for each
 * abstract setter. Subclasses supply the views through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the CheckoutButtonBinding binding: its views and variables.
 */
public abstract class CheckoutButtonBindingBase extends ViewDataBinding {

    public final android.widget.LinearLayout mContainer;
    public final android.widget.Button mActionButton;
    /**
     * A raw List type, so element types are not checked at compile time.
     */
    public java.util.List mItems;
    public View.OnClickListener mActionClickListener;
    public boolean mHidden;

    public CheckoutButtonBindingBase(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout mContainer,
            android.widget.Button mActionButton) {
        super(bindingComponent, root, localFieldCount);
        this.mContainer = mContainer;
        this.mActionButton = mActionButton;
    }

    public abstract void setItems(java.util.List items);

    public abstract void setActionClickListener(View.OnClickListener listener);

    public abstract void setHidden(boolean hidden);
}
