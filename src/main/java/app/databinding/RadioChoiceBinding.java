/*
 * Holds final references to a radio group, its two radio buttons and a text label, and passes the
 * root and binding setup to ViewDataBinding; it declares no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioChoiceBinding extends ViewDataBinding {

  public final RadioGroup optionGroup;

  public final RadioButton firstOption;

  public final RadioButton secondOption;

  public final AppCompatTextView label;

  /**
   * The buttons are stored apart from their group, and this class leaves the choice of which one
   * is checked to the caller.
   */
  public RadioChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup optionGroup, RadioButton firstOption, RadioButton secondOption,
      AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionGroup = optionGroup;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.label = label;
  }
}
