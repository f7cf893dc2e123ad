/*
 * Holds a count label with decrement and increment image views, plus an int counter that starts at
 * 0 and has an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CounterItemBinding extends androidx.databinding.ViewDataBinding {

  public int counter;

  public final TextView countLabel;

  public final ImageView decrementButton;

  public final ImageView incrementButton;

  public CounterItemBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, TextView countLabel, ImageView decrementButton, ImageView incrementButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countLabel = countLabel;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
  }

  /**
   * Returns the stored field as is, so it reflects setCount only if the concrete setter writes
   * counter.
   */
  public int getCount() {
    return counter;
  }

  public abstract void setCount(int counter);
}
