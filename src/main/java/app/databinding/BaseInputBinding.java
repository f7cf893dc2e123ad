/*
 * Abstract binding base for an input row: it keeps one label view, while text, click listener and
 * enabled state sit in public fields beside abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public abstract class BaseInputBinding extends ViewDataBinding {

  @NonNull
  public final TextView inputLabel;

  public BaseInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inputLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLabel = inputLabel;
  }

  /**
   * Returns the mText field, not the label view's current text.
   */
  public String getText() {
    return mText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setText(@Nullable String text);

  public abstract void setEnabled(boolean enabled);

  public String mText;

  public View.OnClickListener mClickListener;

  public boolean mEnabled;
}
