/*
 * Abstract binding base for a text row with an action button, an icon, four text views and two
 * layouts. Selected state, a label and a hint are set through abstract setters, with public fields
 * beside them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final TextView captionText;
  @NonNull
  public final LinearLayout textLayout;
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * The four TextViews and the two LinearLayouts share types, so position alone decides which
   * field each view lands in; a swap compiles silently.
   */
  public BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView iconImage, TextView labelText, TextView hintText,
      TextView valueText, TextView captionText, LinearLayout textLayout,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.hintText = hintText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.textLayout = textLayout;
    this.containerLayout = containerLayout;
  }

  public abstract void setSelected(boolean selected);

  public boolean selected;

  /**
   * The setter parameters are named title and subtitle, the same words used by the mTitle and
   * mSubtitle fields below.
   */
  public abstract void setLabel(@Nullable String title);

  public abstract void setHint(@Nullable String subtitle);

  public String mTitle;

  public String mSubtitle;
}
