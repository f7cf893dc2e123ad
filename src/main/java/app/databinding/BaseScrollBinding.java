/*
 * Abstract binding base for a scrolling text screen. It takes ten text views, a ScrollView, a
 * nested ToolbarBinding2 and a divider view, and stores each as a final field. It declares no
 * bindable state or setters, so content reaches these views only through the view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class BaseScrollBinding extends ViewDataBinding {

  @NonNull
  public final TextView headerText;
  @NonNull
  public final TextView bodyText;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final TextView amountText;
  @NonNull
  public final TextView totalText;
  @NonNull
  public final TextView taxText;
  @NonNull
  public final TextView discountText;
  @NonNull
  public final TextView noteText;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final ToolbarBinding2 toolbarBinding;
  @NonNull
  public final View dividerView;

  /**
   * All ten TextView parameters share one type, so only their position decides which field each
   * view fills; swapping two still compiles.
   */
  public BaseScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView bodyText, TextView footerText, TextView labelText,
      TextView valueText, TextView amountText, TextView totalText, TextView taxText,
      TextView discountText, TextView noteText, ScrollView scrollView,
      ToolbarBinding2 toolbarBinding, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.amountText = amountText;
    this.totalText = totalText;
    this.taxText = taxText;
    this.discountText = discountText;
    this.noteText = noteText;
    this.scrollView = scrollView;
    // The toolbar is held as a binding object rather than as a view, so its views are reached
    // through that binding.
    this.toolbarBinding = toolbarBinding;
    this.dividerView = dividerView;
  }
}
