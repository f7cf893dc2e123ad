package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base for a counter row with decrement and increment buttons.
 */
public abstract class CounterItemBinding extends androidx.databinding.ViewDataBinding {

  public int counter;

  public final TextView countText;

  public final ImageView decrement;

  public final ImageView increment;

  public CounterItemBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, TextView countText, ImageView decrement, ImageView increment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.decrement = decrement;
    this.increment = increment;
  }

  /**
   * Returns the last value given to setCounter; the field is public, so it can also be written
   * without going through the setter.
   */
  public int getCounter() {
    return counter;
  }

  public abstract void setCount(int counter);
}
