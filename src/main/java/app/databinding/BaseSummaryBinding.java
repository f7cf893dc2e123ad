/*
 * Abstract binding base for a purchase summary row with icon, title, layout and amount views. A
 * total and a PurchaseSummary are set through abstract setters, with public fields of the same
 * types.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSummaryBinding extends ViewDataBinding {

  @NonNull
  public final ImageView summaryIcon;
  @NonNull
  public final TextView summaryTitle;
  @NonNull
  public final LinearLayout summaryLayout;
  @NonNull
  public final TextView summaryAmount;

  public BaseSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView summaryIcon, TextView summaryTitle, LinearLayout summaryLayout,
      TextView summaryAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryIcon = summaryIcon;
    this.summaryTitle = summaryTitle;
    this.summaryLayout = summaryLayout;
    this.summaryAmount = summaryAmount;
  }

  /**
   * The total is a primitive double, so mTotal starts at 0.0 and cannot be null, unlike the
   * summary, which the annotation allows to be null.
   */
  public abstract void setTotal(double total);

  public double mTotal;

  public abstract void setSummary(@Nullable PurchaseSummary summary);

  public PurchaseSummary mSummary;
}
