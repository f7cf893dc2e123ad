/*
 * Holds every view of an order summary and tracking screen, plus the state that drives them. Well
 * over a hundred final view references are assigned once in the constructor, in parameter order.
 * After the constructor, a long run of public flags, strings, an int step and a summary response
 * object follow, each paired with an abstract setter, and five of them also have plain getters.
 * The fields start at the Java defaults (false, 0 or null), and how a setter updates the views is
 * left to the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class OrderSummaryBinding extends androidx.databinding.ViewDataBinding {

  /**
   * The first thirty references use short imported type names; they and the 100 after them are all
   * final, so none can be pointed at another view after construction.
   */
  public final TextView itemCountText;

  public final TextView itemPriceText;

  public final TextView promoText;

  public final TextView noteText;

  public final TextView legalText;

  public final TextView footnoteText;

  public final ImageView subtotalIcon;

  public final ImageView discountIcon;

  public final ImageView taxIcon;

  public final ImageView deliveryIcon;

  public final ImageView tipIcon;

  public final ImageView totalIcon;

  /**
   * Six CardView fields in a row; only the position in the constructor's parameter list tells them
   * apart when the binding is built.
   */
  public final CardView subtotalCard;

  public final CardView discountCard;

  public final CardView taxCard;

  public final CardView deliveryCard;

  public final CardView tipCard;

  public final CardView totalCard;

  public final TextView subtotalLabel;

  public final TextView subtotalValue;

  public final TextView discountLabel;

  public final TextView discountValue;

  public final TextView taxLabel;

  public final TextView taxValue;

  public final TextView deliveryLabel;

  public final TextView deliveryValue;

  public final TextView tipLabel;

  public final TextView tipValue;

  public final TextView totalLabel;

  public final TextView totalValue;
  /**
   * From here on the fields use fully qualified types, and many are typed as plain View, so a
   * caller that needs widget methods such as setText must cast first.
   */
  public final android.view.View accessibilitySpacer;

  public final android.widget.TextView addressLine1Text;

  public final android.widget.TextView addressLine2Text;

  public final android.widget.TextView addressLine3Text;

  public final android.widget.TextView amountPaidText;

  /**
   * backButton, closeButton, doneButton and several other button fields are typed as View, so only
   * View methods such as setOnClickListener are available on them without a cast.
   */
  public final android.view.View backButton;

  public final android.view.View buildingProgress;

  public final android.view.View buildingStepLabel;

  public final android.view.View callStoreButton;

  public final android.widget.TextView cancelOrderText;

  public final android.widget.TextView cancelledText;

  /**
   * cartItemsList and taxList are RecyclerViews; this class holds them but sets no adapter or
   * layout manager on either.
   */
  public final androidx.recyclerview.widget.RecyclerView cartItemsList;

  public final android.view.View closeButton;

  /**
   * contactDriverButton is declared as TextView while contactRestaurantButton is a plain View, so
   * check each field's declared type before calling widget methods on it.
   */
  public final android.widget.TextView contactDriverButton;

  public final android.view.View contactRestaurantButton;

  public final android.view.View curbsideHereButton;

  public final android.widget.TextView curbsideInstructionText;

  public final android.view.View curbsideNoInstructionsView;

  public final android.widget.TextView dealsAmountText;

  public final android.view.View dealsContainer;

  public final android.view.View dealsRow;

  public final android.view.View deliveryDeliveredLabel;

  public final android.view.View deliveryDeliveredProgress;

  public final android.widget.TextView deliveryFeeText;

  public final android.widget.TextView deliveryInstructionsText;

  public final android.view.View deliveryOnTheWayLabel;

  public final android.view.View deliveryOnTheWayProgress;

  public final android.view.View deliveryPreparingLabel;

  public final android.view.View deliveryPreparingProgress;

  public final android.view.View deliveryReceivedLabel;

  public final android.view.View deliveryReceivedProgress;

  public final android.view.View deliveryStatusContainer;

  public final android.view.View directionsButton;

  public final android.view.View discountsSection;

  public final android.view.View doneButton;

  public final android.widget.TextView driverTipText;

  public final android.view.View earnedPointsContainer;

  public final android.widget.TextView earnedPointsText;

  public final android.view.View extraDealsLabel;

  public final android.widget.TextView extraDealsText;

  /**
   * The first and second payment groups each consist of a container, an icon and a text field;
   * they are parallel fields with no shared wrapper, so any change to one group must be repeated
   * for the other.
   */
  public final android.view.View firstPaymentContainer;

  public final android.widget.ImageView firstPaymentIcon;

  public final android.widget.TextView firstPaymentText;

  public final android.widget.ImageView fulfillmentIcon;

  public final android.widget.TextView fulfillmentTitle;

  public final android.widget.TextView instructionDescription;

  public final android.widget.TextView joinNowButton;

  /**
   * Typed as the app's store-finder map view class rather than a framework view, so map calls go
   * through that class's own methods.
   */
  public final com.gallavex.mobile.subwayapp03.ui.storefinder.map.StoreFinderMapView mapView;

  public final android.widget.ImageView myWayLogo;

  public final android.view.View offersContainer;

  public final android.widget.TextView offersText;

  public final android.view.View orderHomeButton;

  public final android.view.View orderNumberView;

  public final android.widget.TextView orderStatusText;

  public final android.view.View orderTotalRow;

  public final android.widget.TextView orderTotalText;

  public final android.widget.TextView otherFeeText;

  public final android.view.View pickupInfoContainer;

  public final android.view.View pickupTimeContainer;

  public final android.widget.TextView pickupTimeText;

  public final android.widget.TextView pointsTotalText;

  public final android.view.View prop22FeeRow;

  public final android.view.View readyProgress;

  public final android.view.View readyStepLabel;

  public final android.view.View receivedProgress;

  public final android.view.View receivedStepLabel;

  public final android.widget.TextView rewardsAmountText;

  public final android.view.View rewardsBanner;

  public final android.view.View rewardsContainer;

  public final android.widget.TextView rewardsDescription;

  public final android.widget.TextView rewardsDetailsLink;

  public final android.widget.ImageView rewardsLogo;

  public final android.view.View rewardsRow;

  public final android.widget.TextView rewardsTitle;

  public final android.view.View secondPaymentContainer;

  public final android.widget.ImageView secondPaymentIcon;

  public final android.widget.TextView secondPaymentText;

  public final android.widget.TextView serviceFeeText;

  public final android.view.View smallOrderFeeRow;

  public final android.widget.TextView smallOrderFeeText;

  public final android.view.View specialInstructionsContainer;

  public final android.widget.TextView specialInstructionsText;

  public final android.widget.TextView storeCityText;

  public final android.widget.TextView storePhoneText;

  public final android.view.View subtotalRow;

  public final android.widget.TextView subtotalText;

  public final android.view.View subwayCashRow;

  public final android.widget.TextView subwayCashText;

  /**
   * This class sets no refresh listener and no refreshing state on the SwipeRefreshLayout; it only
   * keeps the reference.
   */
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  public final android.widget.TextView taxAmountText;

  public final androidx.recyclerview.widget.RecyclerView taxList;

  public final android.view.View taxRow;

  public final android.widget.TextView taxesAndFeesText;

  public final android.view.View taxesExpandIcon;

  public final android.view.View taxesRow;

  public final android.view.View toolbarTitle;

  public final android.view.View totalRow;

  public final android.widget.TextView trackDeliveryButton;

  public final android.widget.TextView vehicleText;

  public final android.widget.TextView yourOrderHeader;


  /**
   * Takes the three ViewDataBinding arguments and then one argument per view field, in the same
   * order as the field declarations. Many neighbours share a type (TextView, ImageView, CardView
   * or plain View), so a shifted or swapped argument still compiles but stores the wrong view. A
   * new field needs a parameter at the matching position here and a matching argument in every
   * call to this constructor.
   */
  public OrderSummaryBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemCountText, TextView itemPriceText,
      TextView promoText, TextView noteText, TextView legalText, TextView footnoteText,
      ImageView subtotalIcon, ImageView discountIcon, ImageView taxIcon,
      ImageView deliveryIcon, ImageView tipIcon, ImageView totalIcon, CardView subtotalCard,
      CardView discountCard, CardView taxCard, CardView deliveryCard, CardView tipCard,
      CardView totalCard, TextView subtotalLabel, TextView subtotalValue,
      TextView discountLabel, TextView discountValue, TextView taxLabel, TextView taxValue,
      TextView deliveryLabel, TextView deliveryValue, TextView tipLabel, TextView tipValue,
      TextView totalLabel, TextView totalValue,
      android.view.View accessibilitySpacer,
      android.widget.TextView addressLine1Text,
      android.widget.TextView addressLine2Text,
      android.widget.TextView addressLine3Text,
      android.widget.TextView amountPaidText,
      android.view.View backButton,
      android.view.View buildingProgress,
      android.view.View buildingStepLabel,
      android.view.View callStoreButton,
      android.widget.TextView cancelOrderText,
      android.widget.TextView cancelledText,
      androidx.recyclerview.widget.RecyclerView cartItemsList,
      android.view.View closeButton,
      android.widget.TextView contactDriverButton,
      android.view.View contactRestaurantButton,
      android.view.View curbsideHereButton,
      android.widget.TextView curbsideInstructionText,
      android.view.View curbsideNoInstructionsView,
      android.widget.TextView dealsAmountText,
      android.view.View dealsContainer,
      android.view.View dealsRow,
      android.view.View deliveryDeliveredLabel,
      android.view.View deliveryDeliveredProgress,
      android.widget.TextView deliveryFeeText,
      android.widget.TextView deliveryInstructionsText,
      android.view.View deliveryOnTheWayLabel,
      android.view.View deliveryOnTheWayProgress,
      android.view.View deliveryPreparingLabel,
      android.view.View deliveryPreparingProgress,
      android.view.View deliveryReceivedLabel,
      android.view.View deliveryReceivedProgress,
      android.view.View deliveryStatusContainer,
      android.view.View directionsButton,
      android.view.View discountsSection,
      android.view.View doneButton,
      android.widget.TextView driverTipText,
      android.view.View earnedPointsContainer,
      android.widget.TextView earnedPointsText,
      android.view.View extraDealsLabel,
      android.widget.TextView extraDealsText,
      android.view.View firstPaymentContainer,
      android.widget.ImageView firstPaymentIcon,
      android.widget.TextView firstPaymentText,
      android.widget.ImageView fulfillmentIcon,
      android.widget.TextView fulfillmentTitle,
      android.widget.TextView instructionDescription,
      android.widget.TextView joinNowButton,
      com.gallavex.mobile.subwayapp03.ui.storefinder.map.StoreFinderMapView mapView,
      android.widget.ImageView myWayLogo,
      android.view.View offersContainer,
      android.widget.TextView offersText,
      android.view.View orderHomeButton,
      android.view.View orderNumberView,
      android.widget.TextView orderStatusText,
      android.view.View orderTotalRow,
      android.widget.TextView orderTotalText,
      android.widget.TextView otherFeeText,
      android.view.View pickupInfoContainer,
      android.view.View pickupTimeContainer,
      android.widget.TextView pickupTimeText,
      android.widget.TextView pointsTotalText,
      android.view.View prop22FeeRow,
      android.view.View readyProgress,
      android.view.View readyStepLabel,
      android.view.View receivedProgress,
      android.view.View receivedStepLabel,
      android.widget.TextView rewardsAmountText,
      android.view.View rewardsBanner,
      android.view.View rewardsContainer,
      android.widget.TextView rewardsDescription,
      android.widget.TextView rewardsDetailsLink,
      android.widget.ImageView rewardsLogo,
      android.view.View rewardsRow,
      android.widget.TextView rewardsTitle,
      android.view.View secondPaymentContainer,
      android.widget.ImageView secondPaymentIcon,
      android.widget.TextView secondPaymentText,
      android.widget.TextView serviceFeeText,
      android.view.View smallOrderFeeRow,
      android.widget.TextView smallOrderFeeText,
      android.view.View specialInstructionsContainer,
      android.widget.TextView specialInstructionsText,
      android.widget.TextView storeCityText,
      android.widget.TextView storePhoneText,
      android.view.View subtotalRow,
      android.widget.TextView subtotalText,
      android.view.View subwayCashRow,
      android.widget.TextView subwayCashText,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      android.widget.TextView taxAmountText,
      androidx.recyclerview.widget.RecyclerView taxList,
      android.view.View taxRow,
      android.widget.TextView taxesAndFeesText,
      android.view.View taxesExpandIcon,
      android.view.View taxesRow,
      android.view.View toolbarTitle,
      android.view.View totalRow,
      android.widget.TextView trackDeliveryButton,
      android.widget.TextView vehicleText,
      android.widget.TextView yourOrderHeader) {
    // After the superclass call, each parameter is copied into the field of the same name and
    // nothing else happens, so no view is changed during construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCountText = itemCountText;
    this.itemPriceText = itemPriceText;
    this.promoText = promoText;
    this.noteText = noteText;
    this.legalText = legalText;
    this.footnoteText = footnoteText;
    this.subtotalIcon = subtotalIcon;
    this.discountIcon = discountIcon;
    this.taxIcon = taxIcon;
    this.deliveryIcon = deliveryIcon;
    this.tipIcon = tipIcon;
    this.totalIcon = totalIcon;
    this.subtotalCard = subtotalCard;
    this.discountCard = discountCard;
    this.taxCard = taxCard;
    this.deliveryCard = deliveryCard;
    this.tipCard = tipCard;
    this.totalCard = totalCard;
    this.subtotalLabel = subtotalLabel;
    this.subtotalValue = subtotalValue;
    this.discountLabel = discountLabel;
    this.discountValue = discountValue;
    this.taxLabel = taxLabel;
    this.taxValue = taxValue;
    this.deliveryLabel = deliveryLabel;
    this.deliveryValue = deliveryValue;
    this.tipLabel = tipLabel;
    this.tipValue = tipValue;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
    this.accessibilitySpacer = accessibilitySpacer;
    this.addressLine1Text = addressLine1Text;
    this.addressLine2Text = addressLine2Text;
    this.addressLine3Text = addressLine3Text;
    this.amountPaidText = amountPaidText;
    this.backButton = backButton;
    this.buildingProgress = buildingProgress;
    this.buildingStepLabel = buildingStepLabel;
    this.callStoreButton = callStoreButton;
    this.cancelOrderText = cancelOrderText;
    this.cancelledText = cancelledText;
    this.cartItemsList = cartItemsList;
    this.closeButton = closeButton;
    this.contactDriverButton = contactDriverButton;
    this.contactRestaurantButton = contactRestaurantButton;
    this.curbsideHereButton = curbsideHereButton;
    this.curbsideInstructionText = curbsideInstructionText;
    this.curbsideNoInstructionsView = curbsideNoInstructionsView;
    this.dealsAmountText = dealsAmountText;
    this.dealsContainer = dealsContainer;
    this.dealsRow = dealsRow;
    this.deliveryDeliveredLabel = deliveryDeliveredLabel;
    this.deliveryDeliveredProgress = deliveryDeliveredProgress;
    this.deliveryFeeText = deliveryFeeText;
    this.deliveryInstructionsText = deliveryInstructionsText;
    this.deliveryOnTheWayLabel = deliveryOnTheWayLabel;
    this.deliveryOnTheWayProgress = deliveryOnTheWayProgress;
    this.deliveryPreparingLabel = deliveryPreparingLabel;
    this.deliveryPreparingProgress = deliveryPreparingProgress;
    this.deliveryReceivedLabel = deliveryReceivedLabel;
    this.deliveryReceivedProgress = deliveryReceivedProgress;
    this.deliveryStatusContainer = deliveryStatusContainer;
    this.directionsButton = directionsButton;
    this.discountsSection = discountsSection;
    this.doneButton = doneButton;
    this.driverTipText = driverTipText;
    this.earnedPointsContainer = earnedPointsContainer;
    this.earnedPointsText = earnedPointsText;
    this.extraDealsLabel = extraDealsLabel;
    this.extraDealsText = extraDealsText;
    this.firstPaymentContainer = firstPaymentContainer;
    this.firstPaymentIcon = firstPaymentIcon;
    this.firstPaymentText = firstPaymentText;
    this.fulfillmentIcon = fulfillmentIcon;
    this.fulfillmentTitle = fulfillmentTitle;
    this.instructionDescription = instructionDescription;
    this.joinNowButton = joinNowButton;
    this.mapView = mapView;
    this.myWayLogo = myWayLogo;
    this.offersContainer = offersContainer;
    this.offersText = offersText;
    this.orderHomeButton = orderHomeButton;
    this.orderNumberView = orderNumberView;
    this.orderStatusText = orderStatusText;
    this.orderTotalRow = orderTotalRow;
    this.orderTotalText = orderTotalText;
    this.otherFeeText = otherFeeText;
    this.pickupInfoContainer = pickupInfoContainer;
    this.pickupTimeContainer = pickupTimeContainer;
    this.pickupTimeText = pickupTimeText;
    this.pointsTotalText = pointsTotalText;
    this.prop22FeeRow = prop22FeeRow;
    this.readyProgress = readyProgress;
    this.readyStepLabel = readyStepLabel;
    this.receivedProgress = receivedProgress;
    this.receivedStepLabel = receivedStepLabel;
    this.rewardsAmountText = rewardsAmountText;
    this.rewardsBanner = rewardsBanner;
    this.rewardsContainer = rewardsContainer;
    this.rewardsDescription = rewardsDescription;
    this.rewardsDetailsLink = rewardsDetailsLink;
    this.rewardsLogo = rewardsLogo;
    this.rewardsRow = rewardsRow;
    this.rewardsTitle = rewardsTitle;
    this.secondPaymentContainer = secondPaymentContainer;
    this.secondPaymentIcon = secondPaymentIcon;
    this.secondPaymentText = secondPaymentText;
    this.serviceFeeText = serviceFeeText;
    this.smallOrderFeeRow = smallOrderFeeRow;
    this.smallOrderFeeText = smallOrderFeeText;
    this.specialInstructionsContainer = specialInstructionsContainer;
    this.specialInstructionsText = specialInstructionsText;
    this.storeCityText = storeCityText;
    this.storePhoneText = storePhoneText;
    this.subtotalRow = subtotalRow;
    this.subtotalText = subtotalText;
    this.subwayCashRow = subwayCashRow;
    this.subwayCashText = subwayCashText;
    this.swipeRefresh = swipeRefresh;
    this.taxAmountText = taxAmountText;
    this.taxList = taxList;
    this.taxRow = taxRow;
    this.taxesAndFeesText = taxesAndFeesText;
    this.taxesExpandIcon = taxesExpandIcon;
    this.taxesRow = taxesRow;
    this.toolbarTitle = toolbarTitle;
    this.totalRow = totalRow;
    this.trackDeliveryButton = trackDeliveryButton;
    this.vehicleText = vehicleText;
    this.yourOrderHeader = yourOrderHeader;
  }

  /**
   * From here on, each piece of state is a public field paired with an abstract setter. The fields
   * default to false, 0 or null, and the setters' effect on the views comes from the concrete
   * subclass, so writing a field directly skips whatever the setter does.
   */
  public boolean curbsideEnabled;

  public abstract void setCurbsideEnabled(boolean curbsideEnabled);

  /**
   * Returns the field as stored, so it reflects setCurbsideEnabled only if the concrete setter
   * writes curbsideEnabled.
   */
  public boolean getCurbsideEnabled() {
    return curbsideEnabled;
  }

  /**
   * confirmationScreen and guestUser have setters but no getters in this class; read them through
   * the public fields.
   */
  public boolean confirmationScreen;

  public abstract void setConfirmationScreen(boolean confirmationScreen);

  public boolean guestUser;

  public abstract void setGuestUser(boolean guestUser);

  public boolean orderCancelled;

  public abstract void setOrderCancelled(boolean orderCancelled);

  /**
   * Reads orderCancelled only; showCancelledStatus below is a separate flag, so the two can
   * disagree unless the caller sets both.
   */
  public boolean getOrderCancelled() {
    return orderCancelled;
  }

  public boolean showCancelledStatus;

  public abstract void setShowCancelledStatus(boolean showCancelledStatus);

  /**
   * showStoreSection, showOrderStatus and showStoreMap are independent booleans, and nothing in
   * this class keeps them consistent with each other or with the fulfillment flags.
   */
  public boolean showStoreSection;

  public abstract void setShowStoreSection(boolean showStoreSection);

  public boolean showOrderStatus;

  public abstract void setShowOrderStatus(boolean showOrderStatus);

  /**
   * curbside and delivery are separate booleans rather than one choice, so both can be true at
   * once; getDelivery reads only delivery.
   */
  public boolean curbside;

  public abstract void setCurbside(boolean curbside);

  public boolean delivery;

  public abstract void setDelivery(boolean delivery);

  public boolean getDelivery() {
    return delivery;
  }

  /**
   * The four show flags that start here default to false and have no getters, so a caller that
   * needs their current value reads the fields directly.
   */
  public boolean showPickupDetails;

  public abstract void setShowPickupDetails(boolean showPickupDetails);

  public boolean showCurbsideDetails;

  public abstract void setShowCurbsideDetails(boolean showCurbsideDetails);

  public boolean showDriverActions;

  public abstract void setShowDriverActions(boolean showDriverActions);

  public boolean showOrderActions;

  public abstract void setShowOrderActions(boolean showOrderActions);

  public boolean showStoreMap;

  public abstract void setShowStoreMap(boolean showStoreMap);

  /**
   * Defaults to false like the other flags; only the concrete setHasOrderDetails decides what
   * changes on screen when it is set.
   */
  public boolean hasOrderDetails;

  public abstract void setHasOrderDetails(boolean hasOrderDetails);

  public boolean satTipEnabled;

  public abstract void setSatTipEnabled(boolean satTipEnabled);

  /**
   * Returns satTipEnabled as stored; it is false until something assigns it.
   */
  public boolean getSatTipEnabled() {
    return satTipEnabled;
  }

  /**
   * Starts as null until setSummaryResponse or a direct write supplies a value, so any code that
   * reads its properties must allow for null.
   */
  public com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse summaryResponse;

  public abstract void setSummaryResponse(com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse summaryResponse);

  /**
   * receiptNumber and vehicleTypeRes are Strings that start as null and have no getters here.
   */
  public String receiptNumber;

  public abstract void setReceiptNumber(String receiptNumber);

  public boolean hasVehicleInfo;

  public abstract void setHasVehicleInfo(boolean hasVehicleInfo);

  /**
   * An int that starts at 0; this class puts no range on it, so any bounds on the step must be
   * enforced by the concrete setter or the caller.
   */
  public int orderStep;

  public abstract void setOrderStep(int orderStep);

  public String vehicleTypeRes;

  public abstract void setVehicleTypeRes(String vehicleTypeRes);

  /**
   * contactlessDelivery, hasDeliveryInstructions and hasSpecialInstructions all default to false
   * and are set independently of delivery.
   */
  public boolean contactlessDelivery;

  public abstract void setContactlessDelivery(boolean contactlessDelivery);

  public boolean hasDeliveryInstructions;

  public abstract void setHasDeliveryInstructions(boolean hasDeliveryInstructions);

  public boolean hasSpecialInstructions;

  public abstract void setHasSpecialInstructions(boolean hasSpecialInstructions);

  public boolean taxesExpanded;

  public abstract void setTaxesExpanded(boolean taxesExpanded);

  /**
   * No toggle method exists, so flipping this state means reading getTaxesExpanded and passing the
   * negation to setTaxesExpanded.
   */
  public boolean getTaxesExpanded() {
    return taxesExpanded;
  }
}
