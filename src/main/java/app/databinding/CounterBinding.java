/*
 * Binds a counter: a label showing the count and two image buttons for increment and decrement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CounterBinding extends androidx.databinding.ViewDataBinding {

    public final TextView countLabel;

    public final ImageView incrementButton;

    public int mCount;

    public final ImageView decrementButton;


    public CounterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countLabel, ImageView incrementButton, ImageView decrementButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countLabel = countLabel;
        this.incrementButton = incrementButton;
        this.decrementButton = decrementButton;

    }

    /**
     * Returns the value last stored in mCount, 0 until a setCount implementation or other code
     * writes it; the abstract setter alone does not store anything.
     */
    public int getCount() {
        return mCount;
    }

    public abstract void setCount(int count);

}
