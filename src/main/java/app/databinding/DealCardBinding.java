/*
 * Holds the views of a deal card (header, title, image area, price, description, expiry label,
 * badge area, footer and action button) plus three String fields. The view references are final
 * and set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class DealCardBinding extends androidx.databinding.ViewDataBinding {

  /**
   * These three String fields start as null and have no setters in this class, so they change only
   * through direct writes.
   */
  public String secondaryTitle;

  public String badge;

  public String descriptionText;

  public final TextView expiryLabel;

  public final CardView container;

  public final RelativeLayout contentLayout;

  public final RelativeLayout header;

  public final TextView title;

  public final RelativeLayout imageContainer;

  public final RelativeLayout footer;

  public final Button action;

  public final RelativeLayout badgeContainer;

  public final TextView price;

  public final TextView description;

  public DealCardBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, TextView expiryLabel, CardView container,
      RelativeLayout contentLayout, RelativeLayout header, TextView title,
      RelativeLayout imageContainer, RelativeLayout footer, Button action,
      RelativeLayout badgeContainer, TextView price, TextView description) {
    // The view arguments must arrive in declaration order; five of them share the RelativeLayout
    // type, so swapping two still compiles but points fields at the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.expiryLabel = expiryLabel;
    this.container = container;
    this.contentLayout = contentLayout;
    this.header = header;
    this.title = title;
    this.imageContainer = imageContainer;
    this.footer = footer;
    this.action = action;
    this.badgeContainer = badgeContainer;
    this.price = price;
    this.description = description;
  }
}
