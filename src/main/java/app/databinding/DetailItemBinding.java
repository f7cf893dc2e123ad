/*
 * Abstract binding for a detail row that holds thirteen view references (image, layout and text
 * views) and declares no bindable variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailItemBinding extends ViewDataBinding {

  /**
   * This LinearLayout comes from the layout and is separate from the rootView argument, which goes
   * only to ViewDataBinding's constructor together with component and index.
   */
  public final LinearLayout root;
  public final ImageView icon;
  public final ImageView badge;
  public final RelativeLayout container;
  public final LinearLayout contentLayout;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView priceText;
  public final TextView quantityText;
  public final TextView statusText;
  public final TextView dateText;
  public final TextView addressText;
  public final TextView countText;

  /**
   * Each view is stored exactly as passed, with no null or type check, so callers must supply the
   * views in this parameter order.
   */
  public DetailItemBinding(
      Object component,
      View rootView,
      int index,
      LinearLayout root,
      ImageView icon,
      ImageView badge,
      RelativeLayout container,
      LinearLayout contentLayout,
      TextView titleText,
      TextView subtitleText,
      TextView priceText,
      TextView quantityText,
      TextView statusText,
      TextView dateText,
      TextView addressText,
      TextView countText) {
    super(component, rootView, index);
    this.root = root;
    this.icon = icon;
    this.badge = badge;
    this.container = container;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.addressText = addressText;
    this.countText = countText;
  }
}
