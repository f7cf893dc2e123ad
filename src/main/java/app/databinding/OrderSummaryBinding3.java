/*
 * Fills an order summary card from store, status, time, item count and cart summary values, using
 * views declared in CartSummaryBinding. Setters that take part store the value, OR a dirty bit,
 * notify observers and request a rebind. executeBindings snapshots and clears the bits, derives
 * text, visibility and a progress drawable only for groups whose bits are set, then pushes them
 * into the views. Bit 0x80000 is the full-rebind bit and is included in every mask tested, so
 * invalidateAll refreshes all views and fonts at once.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.FontUtils;
import app.util.ViewUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartPageConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

public class OrderSummaryBinding3 extends CartSummaryBinding {
    /**
     * estimatedTime and timeSuffix are joined into the text of dividerOne; a null estimatedTime
     * leaves that text null.
     */
    public java.lang.String estimatedTime;
    public java.lang.String orderStatus;
    public java.lang.String pickupAddress;
    public String secondaryLabel;
    public java.lang.String secondaryValue;
    /**
     * When true, loyaltyRow is set to GONE; when false it is VISIBLE.
     */
    public boolean showCheckout;
    public java.lang.String statusText;
    public java.lang.String storeAddress;
    public java.lang.String storeName;
    public String tertiaryLabel;
    public java.lang.String tertiaryValue;
    public java.lang.String timeSuffix;

public static final IncludedLayouts sIncludes = null;
/**
 * Views that have ids but no binding expression are captured at slots 20 to 39, above the slots
 * the constructor reads for bound views.
 */
public static final SparseIntArray sViewsWithIds = new SparseIntArray();

static {
    sViewsWithIds.put(R.id.toolbar_close, 20);
    sViewsWithIds.put(R.id.order_info_layout, 21);
    sViewsWithIds.put(R.id.order_received_card, 22);
    sViewsWithIds.put(R.id.progress_loyalty_token_layout, 23);
    sViewsWithIds.put(R.id.pickup_address, 24);
    sViewsWithIds.put(R.id.store_info_layout, 25);
    sViewsWithIds.put(R.id.left_spac, 26);
    sViewsWithIds.put(R.id.left_spacs, 27);
    sViewsWithIds.put(R.id.btn_layout, 28);
    sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.address_line1_view, 29);
    sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.address_line2_view, 30);
    sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.address_line3_view, 31);
    sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.cancel_order_button, 32);
    sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.close_button, 33);
    sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.directions_button, 34);
    sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.message_view, 35);
    sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.phone_view, 36);
    sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.recheck_wait_button, 37);
    sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.touch_overlay, 38);
    sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.vehicle_name_view, 39);
}

public final TextView cardSubtitle;
public final TextView cardTitle;

// bit set of the properties whose bindings are stale
public  long mDirtyFlags = -1;

public OrderSummaryBinding3(DataBindingComponent bindingComponent, View root)
{
  // Forty slots cover the highest index used here, 39.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
}

public OrderSummaryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings)
{
  // Arguments follow the superclass constructor's parameter order, not slot order; e.g. slot 28
  // (btn_layout) is passed first.
  super(bindingComponent, root, 0 , (android.widget.LinearLayout) bindings[28]
      , (android.widget.Button) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[17]
      , (android.view.View) bindings[26]
      , (android.view.View) bindings[27]
      , (android.widget.LinearLayout) bindings[21]
      , (android.widget.TextView) bindings[18]
      , (android.widget.Button) bindings[19]
      , (android.widget.LinearLayout) bindings[22]
      , (android.widget.TextView) bindings[5]
      , (androidx.cardview.widget.CardView) bindings[24]
      , (android.widget.TextView) bindings[4]
      , (android.widget.RelativeLayout) bindings[23]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.TextView) bindings[6]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[13]
      , (android.widget.RelativeLayout) bindings[25]
      , (android.widget.TextView) bindings[15]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            );
    this.cartActionButton.setTag(null);
    this.itemCountText.setTag(null);
    this.subtitleText.setTag(null);
    this.dividerOne.setTag(null);
    // cardTitle (slot 3) and cardSubtitle (slot 7) are the only views this class keeps in its own
    // fields; the rest come from the superclass.
    this.cardTitle = (android.widget.TextView) bindings[3];
    this.cardTitle.setTag(null);
    this.cardSubtitle = (android.widget.TextView) bindings[7];
    this.cardSubtitle.setTag(null);
    this.discountLabel.setTag(null);
    this.checkoutButton.setTag(null);
    this.subtotalText.setTag(null);
    this.taxText.setTag(null);
    this.infoIcon.setTag(null);
    this.totalText.setTag(null);
    this.footerLayout.setTag(null);
    this.deliveryText.setTag(null);
    this.deliveryLabelText.setTag(null);
    this.promoText.setTag(null);
    this.promoLabel.setTag(null);
    this.loyaltyRow.setTag(null);
    this.checkoutButton.setTag(null);
    this.loyaltyIcon.setTag(null);
  setRootTag(root);
  // Starting with a full rebind means the first pass sets fonts and every text even if no setter
  // has been called.
  invalidateAll();
}

@Override
public boolean hasPendingBindings()
{
 synchronized (this)
 {
  // Also true before the first pass, since the field starts at -1 with every bit set.
  if (mDirtyFlags != 0)
  {
   return true;
  }
 }

 return false;
}

@Override
public void invalidateAll()
{
 synchronized (this)
 {
  // Assigning instead of OR-ing loses nothing, because 0x80000 is part of every mask that
  // executeBindings tests directly.
  mDirtyFlags = 0x80000L;
 }
 requestRebind();
}

@Override
public void executeBindings()
{
 long dirtyFlags = 0;
 synchronized (this)
 {
  dirtyFlags = mDirtyFlags;
  // Flags are taken and cleared under the lock, so a setter that runs during the pass marks its
  // bit for the next pass.
  mDirtyFlags = 0;
 }
    // Fields are copied into locals once, so the rest of the pass works from a single read of each
    // value.
    java.lang.String storeName = this.storeName;
    com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse freshCartSummary = this.freshCartSummary;
    java.lang.String statusText = this.statusText;
    java.lang.String timeSuffix = this.timeSuffix;
    java.lang.String pickupAddress = this.pickupAddress;
    boolean showCheckout = this.showCheckout;
    java.lang.String estimatedTime = this.estimatedTime;
    java.lang.Boolean isEmpty = this.isEmpty;
    java.lang.String storeAddress = this.storeAddress;
    java.lang.String orderStatus = this.orderStatus;
    int itemCount = this.itemCount;
    java.lang.String secondaryValue = this.secondaryValue;
    java.lang.String tertiaryValue = this.tertiaryValue;

    // Locals start as null, false or 0; when a group's bits are clear its defaults stay, but the
    // same mask also skips the matching view update.
    java.lang.String s = null, s1=null, s3=null;
    Drawable localstep2Item1 = null;
    Drawable localstep3Item2Step1 = null;
    boolean singleItem = false;

    // 0 equals View.VISIBLE, so both visibilities default to visible.
    int emptyViewvisibleGone = 0, itemsContainerViewvisibleGone = 0;

    // 0x2 is freshCartSummary; when it is null, s stays null and is still passed as the format
    // argument of the label string.
    if ((dirtyFlags & 0x80002L) != 0) {

        if (freshCartSummary != null) {
            // read freshCartSummary.receiptShortNumber
            s = freshCartSummary.getReceiptShortNumber();
        }

        // The label comes from subtotalText resources, so its configuration decides the
        // language.
        s1 = this.subtotalText.getResources().getString(R.string.dashboard_pickup_est_time_label, s);

    }

    // Guards estimatedTime (0x200), timeSuffix (0x20) and a full rebind; e.g. "15" and " min" give
    // "15 min". String.concat throws on a null argument, so timeSuffix must be set whenever
    // estimatedTime is non-null.
    if ((dirtyFlags & 0x80220L) != 0) {

        if (estimatedTime != null) {
            s3 = estimatedTime.concat(timeSuffix);
        }

    }

    if ((dirtyFlags & 0x80100L) != 0) {

        if ((dirtyFlags & 0x80100L) != 0) {
            // The chosen branch bit is added only to the local copy; mDirtyFlags was already
            // cleared.
            dirtyFlags |= showCheckout ? 0x2000000L : 0x1000000L;
        }

        itemsContainerViewvisibleGone = showCheckout ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x80800L) != 0) {

        // safeUnbox turns a null isEmpty into false, so an unset value counts as non-empty and
        // leaves discountLabel visible.
        boolean notEmpty = !ViewDataBinding.safeUnbox(isEmpty);
        if ((dirtyFlags & 0x80800L) != 0) {
            dirtyFlags |= notEmpty ? 0x200000L : 0x100000L;
        }


        // read !isEmpty ? View.VISIBLE : View.GONE
        emptyViewvisibleGone = notEmpty ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x84000L) != 0) {

        // For any count other than 1, the 0x400000 bit set below is what lets the next block
        // choose between the step 2 and step 3 drawables.
        singleItem = itemCount == 1;
        if ((dirtyFlags & 0x84000L) != 0) {
            dirtyFlags |= singleItem ? 0x800000L : 0x400000L;
        }
    }

    if ((dirtyFlags & 0x400000L) != 0) {

        // Trace: itemCount 2 gives progress_step2, and 0, 3 or any other count gives
        // progressbar_step3. A count of 1 never reaches here, because 0x400000 is then not set.
        boolean secondStep = itemCount == 2;
        if ((dirtyFlags & 0x400000L) != 0) {
            dirtyFlags |= secondStep ? 0x8000000L : 0x4000000L;
        }


        // read (itemCount == 2) ? @drawable/progress_step2 : @drawable/progressbar_step3
        localstep2Item1 = AppCompatResources.getDrawable(this.infoIcon.getContext(), secondStep ? R.drawable.progress_step2 : R.drawable.progressbar_step3);
    }

    if ((dirtyFlags & 0x84000L) != 0) {
        // read itemCount == 1 ? @drawable/progress_step1 : localstep2Item1
        localstep3Item2Step1 = singleItem ? AppCompatResources.getDrawable(this.infoIcon.getContext(), R.drawable.progress_step1) : localstep2Item1;
    }

    // Fonts depend on no property, so only a full rebind applies them.
    if ((dirtyFlags & 0x80000L) != 0) {

        FontUtils.applyFont(this.cartActionButton, this.cartActionButton.getResources().getString(R.string.graphik_cond_medium));
        FontUtils.applyFont(this.itemCountText, this.itemCountText.getResources().getString(R.string.graphik_cond_medium));
        FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.graphik_regular));
        FontUtils.applyFont(this.dividerOne, this.dividerOne.getResources().getString(R.string.medium));
        FontUtils.applyFont(this.cardTitle, this.cardTitle.getResources().getString(R.string.graphik_bold));
        FontUtils.applyFont(this.cardSubtitle, this.cardSubtitle.getResources().getString(R.string.graphik_medium));
        FontUtils.applyFont(this.discountLabel, this.discountLabel.getResources().getString(R.string.graphik_medium));
        FontUtils.applyFont(this.checkoutButton, this.checkoutButton.getResources().getString(R.string.graphik_cond_medium));
        FontUtils.applyFont(this.subtotalText, this.subtotalText.getResources().getString(R.string.graphik_medium));
        FontUtils.applyFont(this.taxText, this.taxText.getResources().getString(R.string.graphik_bold));
        FontUtils.applyFont(this.totalText, this.totalText.getResources().getString(R.string.graphik_medium));
        FontUtils.applyFont(this.deliveryText, this.deliveryText.getResources().getString(R.string.graphik_medium));
        FontUtils.applyFont(this.deliveryLabelText, this.deliveryLabelText.getResources().getString(R.string.graphik_medium));
        FontUtils.applyFont(this.promoText, this.promoText.getResources().getString(R.string.graphik_medium));
        FontUtils.applyFont(this.promoLabel, this.promoLabel.getResources().getString(R.string.graphik_medium));
        FontUtils.applyFont(this.checkoutButton, this.checkoutButton.getResources().getString(R.string.graphik_cond_medium));

}
    if ((dirtyFlags & 0x80220L) != 0) {
// setContentDescription exists from API level 4 on, so the guard only skips it on older platforms;
// the same text is both shown and described.
if(ViewDataBinding.getBuildSdkInt() >= 4) { this.dividerOne.setContentDescription(s3);};
TextViewBindingAdapter.setText(this.dividerOne, s3);
}
    // cardSubtitle shows storeAddress, while deliveryText shows pickupAddress below.
    if ((dirtyFlags & 0x81000L) != 0) {
        TextViewBindingAdapter.setText(this.cardSubtitle, storeAddress);
    }
    if ((dirtyFlags & 0x80800L) != 0) {
this.discountLabel.setVisibility(emptyViewvisibleGone);
}
    if ((dirtyFlags & 0x80002L) != 0) {
        TextViewBindingAdapter.setText(this.subtotalText, s1);
    }
    // Each text update here is guarded by its source bit plus 0x80000; e.g. 0x80001 means
    // storeName, shown in taxText.
    if ((dirtyFlags & 0x80001L) != 0) {
    TextViewBindingAdapter.setText(this.taxText, storeName);
}
    if ((dirtyFlags & 0x84000L) != 0) {
        ViewBindingAdapter.setBackground(this.infoIcon, localstep3Item2Step1);
    }
    if ((dirtyFlags & 0x80080L) != 0) {
    TextViewBindingAdapter.setText(this.deliveryText, pickupAddress);
}
    // 0x8000 and 0x40000 have no setters here, so these values refresh only on a full rebind.
    if ((dirtyFlags & 0x88000L) != 0) {
        TextViewBindingAdapter.setText(this.deliveryLabelText, secondaryValue);
    }
    if ((dirtyFlags & 0xc0000L) != 0) {
        TextViewBindingAdapter.setText(this.promoText, tertiaryValue);
    }
    if ((dirtyFlags & 0x80008L) != 0) {
        TextViewBindingAdapter.setText(this.promoLabel, statusText);
    }
    if ((dirtyFlags & 0x80100L) != 0) {
this.loyaltyRow.setVisibility(itemsContainerViewvisibleGone);
}
    if ((dirtyFlags & 0x82000L) != 0) {
        // orderStatus is handed to ViewUtils.loadGlideImage together with loyaltyIcon, only when
        // 0x2000 or a full rebind is pending.
        ViewUtils.loadGlideImage(this.loyaltyIcon, orderStatus);
    }

}
/**
 * Only stores the value; no dirty bit is set and no rebind is requested.
 */
@Override
public void setCartPageConfig(CartPageConfigurations cartPageConfig) {
    this.cartPageConfig = cartPageConfig;
}
@Override
public void setFreshCartSummary(OrderFreshCartSummaryResponse freshCartSummary) {
    // The field is written before the bit is set, so any pass that sees 0x2 also reads the new
    // summary.
    this.freshCartSummary = freshCartSummary;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
}
@Override
public void setIsEmpty(java.lang.Boolean isEmpty) {
    this.isEmpty = isEmpty;
    synchronized(this) {
        // 0x800 feeds only the visibility of discountLabel.
        mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(401);
    super.requestRebind();
}
public void setStoreName(java.lang.String storeName) {
    this.storeName = storeName;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(480);
    super.requestRebind();
}
public void setStoreAddress(java.lang.String storeAddress) {
    this.storeAddress = storeAddress;
    synchronized(this) {
        mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(481);
    super.requestRebind();
}
@Override
public void setItemCount(int itemCount) {
    this.itemCount = itemCount;
    synchronized(this) {
        // 0x4000 feeds only the progress drawable behind infoIcon.
        mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(583);
    super.requestRebind();
}
public void setEstimatedTime(java.lang.String estimatedTime) {
    this.estimatedTime = estimatedTime;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(625);
    super.requestRebind();
}
public void setTimeSuffix(java.lang.String timeSuffix) {
    this.timeSuffix = timeSuffix;
    synchronized(this) {
        // timeSuffix shares the dividerOne text group with estimatedTime, so either setter
        // rebuilds that text.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(626);
    super.requestRebind();
}
public void setOrderStatus(java.lang.String orderStatus) {
    this.orderStatus = orderStatus;
    synchronized(this) {
        mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(627);
    super.requestRebind();
}

/**
 * Only stores the label, without a dirty bit or rebind request.
 */
public void setSecondaryLabel(String secondaryLabel) {
    this.secondaryLabel = secondaryLabel;
}

@Override
public void setTax(String tax) {
    this.tax = tax;
}

@Override
public void setSubtotal(String subtotal) {
    this.subtotal = subtotal;
}

@Override
public void setTotal(String total) {
    this.total = total;
}

public void setTertiaryLabel(String tertiaryLabel) {
    this.tertiaryLabel = tertiaryLabel;
}

    @Override
    public void setSubtotalLabel(String subtotalLabel) {
        this.subtotalLabel = subtotalLabel;
    }

    @Override
    public void setTaxLabel(String taxLabel) {
        this.taxLabel = taxLabel;
    }

    @Override
    public void setTotalLabel(String totalLabel) {
        this.totalLabel = totalLabel;
    }

    @Override
    public void setCheckoutText(String checkoutText) {
        this.checkoutText = checkoutText;
    }

    @Override
    public void setCheckoutSubtitle(String checkoutSubtitle) {
        this.checkoutSubtitle = checkoutSubtitle;
    }

    @Override
    public void setEmptyTitle(String emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    @Override
    public void setEmptySubtitle(String emptySubtitle) {
        this.emptySubtitle = emptySubtitle;
    }

    @Override
    public void setThanksMessage(String thanksMessage) {
        this.thanksMessage = thanksMessage;
    }

    @Override
    public void setConfirmationMessage(String confirmationMessage) {
        this.confirmationMessage = confirmationMessage;
    }

    @Override
    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    @Override
    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    @Override
    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    @Override
    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    @Override
    public void setStatusText(String statusText) {
        this.statusText = statusText;
        synchronized(this) {
            // 0x8 drives the promoLabel text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setHeader(String header) {
        this.header = header;
    }

    @Override
    public void setOption1(String option1) {
        this.option1 = option1;
    }

    @Override
    public void setOption2(String option2) {
        this.option2 = option2;
    }
}
