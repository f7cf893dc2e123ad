/*
 * Stores the views of a form layout in final fields and declares abstract setters for six pieces
 * of form state: agreement, submitting, editability, a selected index, payments loading and a
 * promo flag. A public field of matching meaning sits beside each setter. The setters are
 * abstract, so whether they also update those fields is decided by the implementing subclass. The
 * constructor gives its first three arguments to ViewDataBinding and then assigns the views in
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class FormBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.CheckBox agreeCheckBox;
  public final TextView titleText;
  public final android.widget.LinearLayout formLayout;
  public final TextView labelText;
  public final android.widget.LinearLayout fieldsLayout;
  public final androidx.recyclerview.widget.RecyclerView itemList;
  public final com.google.android.material.textfield.TextInputLayout inputLayout;
  public final android.widget.RelativeLayout buttonLayout;
  public final android.widget.EditText firstInput;
  public final android.widget.EditText secondInput;
  public final androidx.appcompat.widget.AppCompatImageView iconImage;
  public final android.widget.LinearLayout optionsLayout;
  public final android.widget.RelativeLayout footerLayout;
  public final android.widget.RelativeLayout progressLayout;
  public final androidx.appcompat.widget.AppCompatTextView actionText;
  public final androidx.appcompat.widget.AppCompatTextView helperText;
  public final androidx.appcompat.widget.AppCompatTextView errorText;
  public final TextView valueText;
  public final TextView subValueText;
  public final androidx.appcompat.widget.AppCompatTextView footerText;
  public final androidx.appcompat.widget.SwitchCompat contactlessSwitch;


  public FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.CheckBox agreeCheckBox, TextView titleText, android.widget.LinearLayout formLayout,
        TextView labelText, android.widget.LinearLayout fieldsLayout,
        androidx.recyclerview.widget.RecyclerView itemList,
        com.google.android.material.textfield.TextInputLayout inputLayout,
        android.widget.RelativeLayout buttonLayout, android.widget.EditText firstInput,
        android.widget.EditText secondInput, androidx.appcompat.widget.AppCompatImageView iconImage,
        android.widget.LinearLayout optionsLayout, android.widget.RelativeLayout footerLayout,
        android.widget.RelativeLayout progressLayout,
        androidx.appcompat.widget.AppCompatTextView actionText,
        androidx.appcompat.widget.AppCompatTextView helperText,
        androidx.appcompat.widget.AppCompatTextView errorText,
        TextView valueText, TextView subValueText,
        androidx.appcompat.widget.AppCompatTextView footerText,
      androidx.appcompat.widget.SwitchCompat contactlessSwitch) {
    // The parameters include runs of the same type: two EditTexts, four AppCompatTextViews and
    // several RelativeLayouts and LinearLayouts. Swapping two of them still compiles, so the
    // argument order must match the layout exactly.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.titleText = titleText;
    this.formLayout = formLayout;
    this.labelText = labelText;
    this.fieldsLayout = fieldsLayout;
    this.itemList = itemList;
    this.inputLayout = inputLayout;
    this.buttonLayout = buttonLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.iconImage = iconImage;
    this.optionsLayout = optionsLayout;
    this.footerLayout = footerLayout;
    this.progressLayout = progressLayout;
    this.actionText = actionText;
    this.helperText = helperText;
    this.errorText = errorText;
    this.valueText = valueText;
    this.subValueText = subValueText;
    this.footerText = footerText;
    this.contactlessSwitch = contactlessSwitch;
  }

  /**
   * Each setter has no body here, so nothing in this class links setAgreed to isAgreed or
   * setSubmitting to submitting. Reading the field after calling the setter shows the new value
   * only if the subclass stores it.
   */
  public abstract void setAgreed(boolean agreed);
  public abstract void setSubmitting(boolean submitting);
  public abstract void setEditable(boolean editable);
  public abstract void setSelectedIndex(int selectedIndex);

  /**
   * The boolean fields default to false until assigned.
   */
  public boolean isAgreed;
  public boolean submitting;
  public boolean isEditable;
  /**
   * selectedIndex defaults to 0, the same value as a selection of the first item, because no
   * sentinel is set here.
   */
  public int selectedIndex;

  /**
   * Defaults to false. setPaymentsLoading below is abstract and does not write this field itself.
   */
  public boolean paymentsLoading;

  public abstract void setPaymentsLoading(boolean paymentsLoading);

  /**
   * Defaults to false. setPromoApplied, like the other setters, leaves any update of the field to
   * its implementation.
   */
  public boolean promoApplied;

  public abstract void setPromoApplied(boolean promoApplied);
}
