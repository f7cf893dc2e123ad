/*
 * Abstract binding base for a list layout with one action button; items, click listener and empty
 * flag have abstract setters and public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import androidx.databinding.ViewDataBinding;

public abstract class BaseListBinding2 extends ViewDataBinding {

  @NonNull
  public final LinearLayout listLayout;
  @NonNull
  public final Button actionButton;

  public BaseListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listLayout, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLayout = listLayout;
    this.actionButton = actionButton;
  }

  /**
   * The list is a raw List, so element types are not checked at compile time, and the annotation
   * allows null.
   */
  public abstract void setItems(@Nullable List items);

  public List mItems;

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setEmpty(boolean empty);

  public View.OnClickListener mClickListener;

  public boolean mEmpty;
}
