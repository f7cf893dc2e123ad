/*
 * Fills an order-summary card from a PurchaseSummary and three flags: item-count and order-number
 * texts, deliveryText's visibility, an up or down arrow with its description, and the card's
 * visibility. The four overridden setters for summary, expanded, showDiscount and showDelivery
 * each store their value, raise one bit (0x1, 0x2, 0x8, 0x10), notify listeners and request a
 * rebind, while invalidateAll sets 0x20. executeBindings snapshots and clears the bits under the
 * lock and computes values per mask. It then writes views in a fixed order, so a later write to
 * the same view overrides an earlier one.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class PurchaseSummaryBinding2 extends PurchaseSummaryBinding {

  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    // Views found by id fill slots 12 to 28 of the 29-slot array, and the lower slots hold the
    // other views handed out in the constructor.
    viewIds.put(R.id.root_header, 12);
    viewIds.put(R.id.order_header, 13);
    viewIds.put(R.id.ll_order, 14);
    viewIds.put(R.id.order_1_icon_layout, 15);
    viewIds.put(R.id.product, 16);
    viewIds.put(R.id.payment_and_reward, 17);
    viewIds.put(R.id.single_payment_details, 18);
    viewIds.put(R.id.iv_payment_type, 19);
    viewIds.put(R.id.multiple_payment_details, 20);
    viewIds.put(com.gallavex.mobile.emea.tuki.R.id.address_text, 21);
    viewIds.put(com.gallavex.mobile.emea.tuki.R.id.date_time_text, 22);
    viewIds.put(com.gallavex.mobile.emea.tuki.R.id.expand_button, 23);
    viewIds.put(com.gallavex.mobile.emea.tuki.R.id.payment_detail_text, 24);
    viewIds.put(com.gallavex.mobile.emea.tuki.R.id.price_text, 25);
    viewIds.put(com.gallavex.mobile.emea.tuki.R.id.redeemed_tokens_text, 26);
    viewIds.put(com.gallavex.mobile.emea.tuki.R.id.reorder_button, 27);
    viewIds.put(com.gallavex.mobile.emea.tuki.R.id.status_details_layout, 28);
  }

  /**
   * Although it is declared after the static block, this instance field is still initialized
   * before the constructor body, whose invalidateAll replaces it with 0x20.
   */
  public long pendingFlags = -1L;

  public final RelativeLayout orderLayout;

  public final CardView cardView;

  public PurchaseSummaryBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includes, viewIds));
  }

  @Override
  public void setPurchaseSummary(PurchaseSummary purchaseSummary) {
    // Each of these setters keeps the same order: store the field, raise its bit under the lock,
    // notify, then request a rebind, so the pass it triggers sees the new value.
    this.purchaseSummary = purchaseSummary;
    synchronized (this) {
      pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  public void setShowDiscount(boolean showDiscount) {
    this.showDiscount = showDiscount;
    synchronized (this) {
      pendingFlags |= 0x8L;
    }
    notifyPropertyChanged(126);
    super.requestRebind();
  }

  @Override
  public void setShowDelivery(boolean showDelivery) {
    this.showDelivery = showDelivery;
    synchronized (this) {
      pendingFlags |= 0x10L;
    }
    notifyPropertyChanged(264);
    super.requestRebind();
  }

  @Override
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
    synchronized (this) {
      pendingFlags |= 0x2L;
    }
    notifyPropertyChanged(459);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.pendingFlags;
      this.pendingFlags = 0;
    }
    PurchaseSummary purchaseSummary = this.purchaseSummary;
    boolean expanded = this.expanded;
    boolean showDiscount = this.showDiscount;
    boolean showDelivery = this.showDelivery;
    String itemCountString;
    String orderNumberString;
    // Mask 0x21 matches when the summary changed or on a full invalidation.
    if ((dirtyFlags & 0x21L) != 0) {
      Integer purchaseSummaryLineItemCount;
      String purchaseSummaryOrderNumber;
      if (purchaseSummary != null) {
        purchaseSummaryLineItemCount = purchaseSummary.lineItemCount;
        purchaseSummaryOrderNumber = purchaseSummary.orderNumber;
      } else {
        purchaseSummaryLineItemCount = null;
        purchaseSummaryOrderNumber = null;
      }
      this.discountText.getResources().getQuantityString(R.plurals.previous_orders_dashboard_count,
          purchaseSummaryLineItemCount.intValue(), purchaseSummaryLineItemCount);
      // The line count both picks the plural form and is the format argument, so a count of 1 and
      // a count of 3 can select different strings, each carrying its count.
      itemCountString = this.discountText.getResources().getQuantityString(R.plurals.previous_orders_dashboard_count,
          purchaseSummaryLineItemCount.intValue(), purchaseSummaryLineItemCount);
      orderNumberString = this.taxText.getResources().getString(R.string.order_history_order_number, purchaseSummaryOrderNumber);
    } else {
      itemCountString = null;
      orderNumberString = null;
    }
    // Mask 0x22 matches on the expanded bit or a full invalidation: expanded false gives GONE and
    // true gives VISIBLE.
    long expandedFlags = dirtyFlags & 0x22L;
    int deliveryVisibility;
    if (expandedFlags != 0) {
      if (expandedFlags != 0) {
        // Bits 0x400 and above only record in the local copy which branch was taken, and of these
        // only 0x8000 is tested later.
        dirtyFlags |= expanded ? 0x800L : 0x400L;
      }
      if (!expanded) {
        deliveryVisibility = View.GONE;
      } else {
        deliveryVisibility = View.VISIBLE;
      }
    } else {
      deliveryVisibility = View.VISIBLE;
    }
    // Mask 0x29 joins the summary, showDiscount and full-invalidation bits, because the discount
    // decision depends on both the flag and the summary's total.
    long discountFlags = dirtyFlags & 0x29L;
    if (discountFlags != 0 && discountFlags != 0) {
      if (showDiscount) {
        // Raising 0x8000 is what lets the total be read below; without it the discount stays
        // hidden.
        dirtyFlags |= 0x8000L;
      } else {
        dirtyFlags |= 0x4000L;
      }
    }
    long deliveryFlags = dirtyFlags & 0x30L;
    String arrowDescription;
    int cardVisibility;
    Drawable arrowDrawable;
    // Mask 0x30 matches on showDelivery or a full invalidation. True gives the up arrow, its
    // description and a visible card; false gives the down arrow and hides the card.
    if (deliveryFlags != 0) {
      if (deliveryFlags != 0) {
        long branchFlags;
        long drawableFlag;
        if (showDelivery) {
          branchFlags = dirtyFlags | 0x80L | 0x200L;
          drawableFlag = 0x20000L;
        } else {
          branchFlags = dirtyFlags | 0x40L | 0x100L;
          drawableFlag = 0x10000L;
        }
        dirtyFlags = branchFlags | drawableFlag;
      }
      arrowDescription = this.arrowIcon.getResources()
          .getString(showDelivery ? R.string.order_history_up_arrow : R.string.order_history_down_arrow);
      cardVisibility = showDelivery ? View.VISIBLE : View.GONE;
      Context context;
      int drawableId;
      if (showDelivery) {
        context = this.arrowIcon.getContext();
        drawableId = R.drawable.ic_arrow_up;
      } else {
        context = this.arrowIcon.getContext();
        drawableId = R.drawable.ic_arrow_down;
      }
      // AppCompatResources resolves the drawable from the arrow's own context.
      arrowDrawable = AppCompatResources.getDrawable(context, drawableId);
    } else {
      arrowDrawable = null;
      arrowDescription = null;
      cardVisibility = View.VISIBLE;
    }
    // the total is only read when the discount flag was raised above
    boolean discountShown;
    // safeUnbox turns a null summary or null total into 0.0, which hides the discount. For
    // example, a total of 2.5 shows it and 1.99 hides it.
    if ((dirtyFlags & 0x8000L) != 0
        && ViewDataBinding.safeUnbox(purchaseSummary != null ? purchaseSummary.total : null) >= 2.0) {
      discountShown = true;
    } else {
      discountShown = false;
    }
    long discountVisibilityFlags = dirtyFlags & 0x29L;
    int discountVisibility;
    if (discountVisibilityFlags != 0) {
      // When this mask matches but showDiscount is false, 0x8000 was never raised, so
      // discountShown is already false and the result is GONE.
      if (!showDiscount) {
        discountShown = false;
      }
      if (discountVisibilityFlags != 0) {
        dirtyFlags |= discountShown ? 0x2000L : 0x1000L;
      }
      if (!discountShown) {
        discountVisibility = View.GONE;
      } else {
        discountVisibility = View.VISIBLE;
      }
    } else {
      // This VISIBLE value is never applied, since the write below is guarded by the same mask.
      discountVisibility = View.VISIBLE;
    }
    if ((dirtyFlags & 0x29L) != 0) {
        // The discount decision drives deliveryText. When mask 0x22 also matches, the
        // expanded-based write at the end runs after this one and decides the final visibility;
        // for example, invalidateAll with expanded false leaves deliveryText GONE whatever the
        // total.
        this.deliveryText.setVisibility(discountVisibility);
    }
    // Only a full invalidation sets fonts. totalText and deliveryText each get two calls and the
    // later one wins, so totalText ends with graphik_regular.
    if ((dirtyFlags & 0x20L) != 0) {
        FontUtils.applyFont(deliveryText, deliveryText.getResources().getString(R.string.graphik_regular));
        FontUtils.applyFont(discountValue, discountValue.getResources().getString(R.string.graphik_cond_medium));
        FontUtils.applyFont(this.discountText, this.discountText.getResources().getString(R.string.graphik_regular));
        FontUtils.applyFont(this.savingsText, this.savingsText.getResources().getString(R.string.graphik_regular));
        FontUtils.applyFont(totalText, totalText.getResources().getString(R.string.graphik_cond_medium));
        FontUtils.applyFont(this.taxText, this.taxText.getResources().getString(R.string.graphik_regular));
        FontUtils.applyFont(this.title, this.title.getResources().getString(R.string.graphik_cond_medium));
        FontUtils.applyFont(this.totalText, this.totalText.getResources().getString(R.string.graphik_regular));
        FontUtils.applyFont(this.deliveryText, this.deliveryText.getResources().getString(R.string.graphik_regular));
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // The content description is set only when ViewDataBinding.getBuildSdkInt() is at least 4; the drawable and card
        // visibility are always applied.
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.arrowIcon.setContentDescription(arrowDescription);
        }
        ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, arrowDrawable);
        this.cardView.setVisibility(cardVisibility);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        TextViewBindingAdapter.setText(this.discountText, itemCountString);
        TextViewBindingAdapter.setText(this.taxText, orderNumberString);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        this.deliveryText.setVisibility(deliveryVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // On its own, 0x20 matches every mask tested in executeBindings, so the next pass recomputes
      // and writes every bound view.
      pendingFlags = 0x20;
    }
    requestRebind();
  }
  public PurchaseSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the superclass by position. Slots 0 and 8 stay here as the root layout and the
    // card.
    super(bindingComponent, root, 0
        , (TextView) bindings[10]
        , (ImageView) bindings[7]
        , (ImageView) bindings[19]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[20]
        , (MaterialTextView) bindings[6]
        , (LinearLayout) bindings[15]
        , (RelativeLayout) bindings[13]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[16]
        , (TextView) bindings[11]
        , (RelativeLayout) bindings[12]
        , (LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            );
    this.deliveryText.setTag(null);
    this.arrowIcon.setTag(null);
    this.orderLayout = (RelativeLayout) bindings[0];
    this.orderLayout.setTag(null);
    this.cardView = (CardView) bindings[8];
    this.cardView.setTag(null);
    this.discountValue.setTag(null);
    this.discountText.setTag(null);
    this.savingsText.setTag(null);
    this.totalText.setTag(null);
    this.taxText.setTag(null);
    this.title.setTag(null);
    this.totalText.setTag(null);
    this.deliveryText.setTag(null);
    setRootTag(root);
    // This runs last, so the first pass sees the views and the root tag already set up.
    invalidateAll();
  }

    /**
     * Only stores the value: no bit, notification or rebind follows. executeBindings never reads
     * this field, so changing it leaves the views as they are.
     */
    @Override
    public void setShowRewardsRedeemed(boolean showRewardsRedeemed) {
        this.showRewardsRedeemed = showRewardsRedeemed;
    }
}
