/*
 * Abstract data-binding base for a checkout layout with fourteen views, among them header and
 * footer text, two buttons, an items list and loading, content, promo and summary layouts. A
 * subclass hands in the already-inflated views in a fixed constructor order, and each is kept as a
 * final field. State flags for expanded, loading, collapsed, enabled and visible are set through
 * abstract setters, with public boolean fields beside them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gallavex.mobile.subwayapp03.ui.common.MaxHeightRestrictedRecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCheckoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView headerText;
  @NonNull
  public final Button checkoutButton;
  @NonNull
  public final ImageView headerIcon;
  @NonNull
  public final MaxHeightRestrictedRecyclerView itemsRecyclerView;
  @NonNull
  public final LinearLayout itemsLayout;
  @NonNull
  public final RelativeLayout loadingLayout;
  @NonNull
  public final RelativeLayout contentLayout;
  @NonNull
  public final RelativeLayout footerLayout;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final RelativeLayout promoLayout;
  @NonNull
  public final Button payButton;
  @NonNull
  public final LinearLayout summaryLayout;
  @NonNull
  public final TextView totalText;

  public BaseCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, Button checkoutButton, ImageView headerIcon,
      MaxHeightRestrictedRecyclerView itemsRecyclerView, LinearLayout itemsLayout,
      RelativeLayout loadingLayout, RelativeLayout contentLayout, RelativeLayout footerLayout,
      View divider, TextView footerText, RelativeLayout promoLayout, Button payButton,
      LinearLayout summaryLayout, TextView totalText) {
    // Java requires the superclass call first; ViewDataBinding keeps the component, the root and
    // the count of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.checkoutButton = checkoutButton;
    this.headerIcon = headerIcon;
    this.itemsRecyclerView = itemsRecyclerView;
    this.itemsLayout = itemsLayout;
    this.loadingLayout = loadingLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.divider = divider;
    this.footerText = footerText;
    this.promoLayout = promoLayout;
    this.payButton = payButton;
    this.summaryLayout = summaryLayout;
    this.totalText = totalText;
  }

  /**
   * The setters are abstract and the flag fields are plain public booleans with no change
   * notification, so writing a field directly does not schedule a rebind.
   */
  public abstract void setExpanded(boolean expanded);

  public boolean expanded;

  public abstract void setLoading(boolean loading);

  public boolean loading;

  public abstract void setCollapsed(boolean collapsed);

  public boolean collapsed;

  public abstract void setEnabled(boolean enabled);

  public abstract void setVisible(boolean visible);

  public boolean enabled;

  public boolean visible;
}
