/*
 * Holds the views of an offer card and the values shown on it: strings for title, description,
 * price, caption and badge; flags for selection, badge and caption visibility, enabled and
 * loading; and a click listener. Each value field has a matching abstract setter, and isChecked
 * reads the checked flag back. The view references are final and set once in the constructor, and
 * the value fields start at false or null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class OfferCardBinding extends androidx.databinding.ViewDataBinding {

  public String badge;

  public String caption;

  public String price;

  public boolean checked;

  public String subtitle;

  public String title;

  public View.OnClickListener click;

  public boolean badgeVisible;

  public boolean captionVisible;

  public boolean enabled;

  public boolean loading;

  public final TextView captionView;

  public final ImageView iconView;

  public final TextView badgeView;

  public final TextView subtitleView;

  public final TextView priceView;

  public final TextView label;

  public final RelativeLayout container;

  public final TextView footerView;

  public OfferCardBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, TextView captionView, ImageView iconView, TextView badgeView,
      TextView subtitleView, TextView priceView, TextView label, RelativeLayout container,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionView = captionView;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.label = label;
    this.container = container;
    this.footerView = footerView;
  }

  /**
   * Returns the field as stored; it stays false until a setter or a direct write changes it.
   */
  public boolean isChecked() {
    return checked;
  }

  public abstract void setBadge(String badge);

  public abstract void setClickHandler(View.OnClickListener click);

  public abstract void setBadgeVisible(boolean badgeVisible);

  public abstract void setCaptionVisible(boolean captionVisible);

  public abstract void setEnabled(boolean enabled);

  public abstract void setLoading(boolean loading);

  /**
   * Named setSelected, although its parameter and the field it pairs with are called checked;
   * isChecked is the matching reader.
   */
  public abstract void setSelected(boolean checked);

  public abstract void setCaption(String caption);

  public abstract void setPrice(String price);

  public abstract void setTitle(String title);

  /**
   * The parameter is named subtitle, matching the subtitle field; the class has no field called
   * description.
   */
  public abstract void setDescription(String subtitle);
}
