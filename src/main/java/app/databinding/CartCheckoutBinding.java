/*
 * Holds direct references to the views and included bindings of one large checkout layout, along
 * with the variables that drive it, as an abstract subclass of the data binding library's
 * ViewDataBinding. A concrete subclass inflates the layout and hands every view to the single
 * constructor, which stores each one in a final field. That subclass must also implement every
 * abstract setX method. The variable state sits in public, mutable fields that the getters return
 * unchanged, so a getter reflects a setter call only if the subclass implementation writes the
 * matching field. Nothing here synchronizes access, and Android views may only be touched on the
 * main thread.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.common.ExpandableHeightGridView;

// Base binding holding the layout's views and its bound variables.
public abstract class CartCheckoutBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The final view fields from here down to tvPaymentPrompt are each assigned once in the
   * constructor from the parameter of the same position and cannot be reassigned. Replacing a view
   * therefore means building a new binding, and adding a view means adding a field, a constructor
   * parameter and an assignment together.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button btnTertiary;

  /**
   * This is typed as the Material FloatingActionButton. The later non-final floatingButton field
   * is a different field of plain Button type, and the constructor does not set it.
   */
  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * This class stores only the RecyclerView reference. Nothing in it attaches an adapter or a
   * layout manager, so the list stays empty until some other code supplies both.
   */
  @NonNull
  public final RecyclerView cartRecycler;

  @NonNull
  public final TextView tvHeaderSubtitle;

  @NonNull
  public final ImageView imageView;

  /**
   * This is separate from rvPaymentOptions and rvCards. The three lists are independent fields, so
   * filling one does not affect the others.
   */
  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final RelativeLayout summaryContainer;

  @NonNull
  public final RelativeLayout totalContainer;

  @NonNull
  public final RecyclerView addonsRecycler;

  /**
   * The binding keeps this button and removeCouponButton but registers no click handling for
   * either. The only listener variable with a setter in this class is continueClickListener.
   */
  @NonNull
  public final Button applyCouponButton;

  @NonNull
  public final Button removeCouponButton;

  @NonNull
  public final Button checkoutButton;

  @NonNull
  public final Button editCartButton;

  @NonNull
  public final Button clearCartButton;

  @NonNull
  public final ImageView promoIcon;

  @NonNull
  public final TextView tvPromoLabel;

  /**
   * A CardView from androidx.cardview, so card properties such as elevation are set through its
   * own API rather than through plain layout methods.
   */
  @NonNull
  public final CardView cvPromoApplication;

  /**
   * AppCompatTextView is a TextView subclass, so code written against TextView also works on this
   * field and on subtotalText.
   */
  @NonNull
  public final AppCompatTextView tvSubtotalLabel;

  @NonNull
  public final AppCompatTextView subtotalText;

  @NonNull
  public final RecyclerView cartItemRecycler;

  /**
   * A Material TextInputLayout, the container that shows a hint and error text around an inner
   * text field. Any error shown here has to be set on this object by other code; the addressValid
   * variable does not change it from within this class.
   */
  @NonNull
  public final TextInputLayout addressLayout;

  /**
   * The checked state of this box is separate from the termsAccepted variable. This class copies
   * neither into the other, so whoever changes one must update the other if both have to agree.
   */
  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final RelativeLayout termsContainer;

  /**
   * As with the terms box, marketingCheckBox and the marketingOptIn variable are kept separately,
   * and nothing here keeps them in step.
   */
  @NonNull
  public final CheckBox marketingCheckBox;

  @NonNull
  public final RelativeLayout marketingContainer;

  @NonNull
  public final ImageView imageView4;

  /**
   * This is the binding of an included layout, not a view. The views inside that layout are
   * reached through this object's own fields rather than through fields of this class.
   */
  @NonNull
  public final FormBinding includedHeader;

  /**
   * A NestedScrollView, which takes part in nested scrolling with a coordinating parent, unlike a
   * plain ScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final FormFieldsBinding includedFooter;

  @NonNull
  public final RelativeLayout tipContainer;

  @NonNull
  public final Button placeOrderButton;

  /**
   * The switch's own checked state is independent of the autoRefresh variable and its setter;
   * nothing in this class links the two.
   */
  @NonNull
  public final SwitchCompat autoRefreshSwitch;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final TextView deliveryFeeText;

  @NonNull
  public final TextView etaText;

  @NonNull
  public final TextView discountTextView;

  /**
   * The class holds three toolbar fields: toolbar, toolbar2 and toolbar3. Each refers to its own
   * view, so a menu or title set on one does not appear on the others.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView tvEmptyMessage;

  /**
   * The text typed here is not copied into the promoCode variable or into the non-final
   * promoCodeInput field by this class. All three are kept separately.
   */
  @NonNull
  public final TextInputEditText couponInput;

  @NonNull
  public final TextView storeNameText;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvTotalText;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final RelativeLayout pointsContainer;

  @NonNull
  public final TextView rewardsText;

  @NonNull
  public final LinearLayout rewardsLayout;

  @NonNull
  public final RelativeLayout giftCardContainer;

  @NonNull
  public final AppCompatTextView giftCardText;

  @NonNull
  public final LinearLayout loyaltyContainer;

  @NonNull
  public final TextView loyaltyText;

  @NonNull
  public final TextView loyaltyBalanceText;

  @NonNull
  public final RelativeLayout pointsCardLayout;

  @NonNull
  public final View dividerAllergen;

  @NonNull
  public final View dividerCard;

  @NonNull
  public final View dividerContact;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RelativeLayout serviceFeeContainer;

  @NonNull
  public final RelativeLayout deliveryLayout2;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDeliveryTime2;

  @NonNull
  public final Button btnScheduleDelivery;

  /**
   * Despite its name, this field is typed as the base ViewDataBinding rather than a view or a
   * specific binding class. Only base binding methods are reachable unless the caller casts it to
   * the concrete binding type.
   */
  @NonNull
  public final androidx.databinding.ViewDataBinding pickupLayout;

  @NonNull
  public final RelativeLayout pickupLayout2;

  @NonNull
  public final TextView pickupTimeText;

  @NonNull
  public final RelativeLayout dineInLayout;

  @NonNull
  public final TextView tvDineIn;

  @NonNull
  public final RelativeLayout tipsContainer;

  /**
   * The binding of an included layout of type ButtonRowBinding2; its inner views are reached
   * through this object.
   */
  @NonNull
  public final ButtonRowBinding2 includedLayout3;

  /**
   * Both this field and colorGrid use the ExpandableHeightGridView type from the app's ui.common
   * package. The binding only stores the references and sets no adapter on either.
   */
  @NonNull
  public final ExpandableHeightGridView vehicleGrid;

  @NonNull
  public final ExpandableHeightGridView colorGrid;

  @NonNull
  public final LinearLayout drinkLayout;

  @NonNull
  public final RecyclerView drinksRecycler;

  @NonNull
  public final ImageView ivPromoCode;

  @NonNull
  public final ImageView vegIcon;

  @NonNull
  public final ImageView ivAddIcon;

  /**
   * Text entered in this field is independent of the orderNote variable. orderNote has no setter
   * here and is not filled from this view by this class.
   */
  @NonNull
  public final EditText noteInput;

  @NonNull
  public final TextView tvAddNoteLabel;

  @NonNull
  public final AppCompatImageView scanIcon;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final ImageView ivDeleteIcon;

  @NonNull
  public final AppCompatImageView ivMoreIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView phoneText;

  /**
   * The retry button, errorLayout and loadingLayout are plain view references. This class does not
   * show or hide them in response to the loading or hasErrors variables, so that mapping has to be
   * done by code outside these declarations.
   */
  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RelativeLayout pickupLayout3;

  /**
   * Several included layouts are stored under names that differ from their binding types, such as
   * RadioChoiceBinding under includedBanner. Callers must use the declared type, not the field
   * name, to know which inner views exist.
   */
  @NonNull
  public final RadioChoiceBinding includedBanner;

  @NonNull
  public final AppTextBinding includedLayout5;

  @NonNull
  public final LinearLayout allergenOptionsLayout;

  @NonNull
  public final BaseFormBinding includedPromo;

  /**
   * This is also typed as the base ViewDataBinding, like pickupLayout, so the included layout's
   * own views are reachable only after a cast.
   */
  @NonNull
  public final androidx.databinding.ViewDataBinding includedLayout7;

  @NonNull
  public final LegalCopyBindingBase includedContact;

  @NonNull
  public final LinearLayout cardOptionsLayout;

  @NonNull
  public final LinearLayout contactOptionsLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView lockIconView;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final RelativeLayout addCardContainer;

  @NonNull
  public final RelativeLayout addPaymentLayout;

  @NonNull
  public final ImageView iconAddCard;

  @NonNull
  public final RelativeLayout addCardButtonContainer;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final RecyclerView rvPaymentOptions;

  @NonNull
  public final LinearLayout promoLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView contactLabel;

  /**
   * The field name uses snake_case while its constructor parameter is bottomDivider. Renaming
   * either one means editing the declaration, the parameter and the assignment together.
   */
  @NonNull
  public final View bottom_divider;

  /**
   * This is stored from the camelCase parameter checkoutBottomLine, so the field name and
   * parameter name differ.
   */
  @NonNull
  public final View checkout_bottom_line;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextView manageCardsText;

  @NonNull
  public final ImageView pinpointIcon;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The binding type of this included layout is EditFieldBinding; the field name does not describe
   * that type.
   */
  @NonNull
  public final EditFieldBinding includedHeaderBar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final LottieEmptyStateBinding includedProfile;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RelativeLayout phoneContainer;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView zipText;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ProductOptionBinding includedMap;

  @NonNull
  public final CounterCardBinding includedSearch;

  /**
   * This is filled from the constructor parameter textBottom, so the field name and parameter name
   * differ.
   */
  @NonNull
  public final TextView text_bottom;

  @NonNull
  public final AppCompatImageView halfStar;

  @NonNull
  public final AppCompatImageView fullStar2;

  @NonNull
  public final TextView productRating;

  @NonNull
  public final TextView productReview;

  @NonNull
  public final RelativeLayout reviewLayout;

  @NonNull
  public final RelativeLayout radioButtonLayout;

  @NonNull
  public final RelativeLayout addIocon;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RelativeLayout menuContainer;

  @NonNull
  public final RelativeLayout shapeableImageView12;

  @NonNull
  public final RelativeLayout shapeableImageView13;

  @NonNull
  public final RelativeLayout shapeableImageView14;

  @NonNull
  public final TextView tvProfileMenu;

  @NonNull
  public final TextView tvOrdersLabel;

  @NonNull
  public final TextView tvNotificationsLabel;

  /**
   * A plain LinearLayout that sits alongside the ShimmerFrameLayout fields that follow. Visibility
   * and animation for these views are not handled in this class.
   */
  @NonNull
  public final LinearLayout shimmerLayout;

  /**
   * ShimmerFrameLayout comes from Facebook's shimmer library. The nine shimmer fields,
   * shimmerItem1 to shimmerItem8 plus shimmerHeader, are only stored here, so starting or stopping
   * their animation is done through each view's own methods elsewhere.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerItem1;

  @NonNull
  public final ShimmerFrameLayout shimmerItem2;

  @NonNull
  public final ShimmerFrameLayout shimmerItem3;

  @NonNull
  public final ShimmerFrameLayout shimmerItem4;

  @NonNull
  public final ShimmerFrameLayout shimmerItem5;

  @NonNull
  public final ShimmerFrameLayout shimmerItem6;

  @NonNull
  public final ShimmerFrameLayout shimmerItem7;

  @NonNull
  public final ShimmerFrameLayout shimmerItem8;

  @NonNull
  public final ShimmerFrameLayout shimmerHeader;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final RelativeLayout tvTransaction;

  /**
   * The optionsLayout2 to optionsLayout13 fields mix several types under one naming pattern.
   * optionsLayout3 is a binding, 4 and 5 are Buttons, 13 is a RecyclerView and the rest are
   * layouts or TextViews, so each must be used through its declared type.
   */
  @NonNull
  public final LinearLayout optionsLayout2;

  /**
   * Unlike its neighbours this field holds a ToolbarBindingBase, an included layout's binding, so
   * its views are one level further in.
   */
  @NonNull
  public final ToolbarBindingBase optionsLayout3;

  @NonNull
  public final Button optionsLayout4;

  @NonNull
  public final Button optionsLayout5;

  @NonNull
  public final RelativeLayout optionsLayout6;

  @NonNull
  public final TextView optionsLayout7;

  @NonNull
  public final TextView optionsLayout8;

  @NonNull
  public final LinearLayout optionsLayout9;

  @NonNull
  public final TextView optionsLayout10;

  @NonNull
  public final RelativeLayout optionsLayout11;

  @NonNull
  public final TextView optionsLayout12;

  @NonNull
  public final RecyclerView optionsLayout13;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final Toolbar toolbar3;

  /**
   * This is declared as a TextView, not an EditText, so editing methods specific to EditText are
   * not available on it without a cast.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvStoreList;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView notipicTextView;

  @NonNull
  public final TextView tvTotal2;

  @NonNull
  public final TextView offerInfoTextView;

  @NonNull
  public final TextView offerInfoTextView2;

  @NonNull
  public final TextView offerInfoTextView3;

  @NonNull
  public final TextView offerInfoTextView4;

  @NonNull
  public final TextView offerInfoTextView5;

  @NonNull
  public final TextView offerInfoTextView6;

  /**
   * This is filled from the constructor parameter cartDot, so the field name and parameter name
   * differ. It is an AppCompatTextView, while the similarly used tvCartBadge is a plain TextView.
   */
  @NonNull
  public final AppCompatTextView cart_dot;

  @NonNull
  public final TextView offerInfoTextView7;

  @NonNull
  public final TextView offerInfoTextView8;

  @NonNull
  public final TextView tvCartBadge;

  @NonNull
  public final TextView rewardPointsButton;

  @NonNull
  public final TextView offerInfoTextView10;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView notiextView2;

  @NonNull
  public final TextView offerInfoTextView12;

  @NonNull
  public final TextView offerInfoTextView13;

  @NonNull
  public final TextView offerInfoTextView14;

  @NonNull
  public final TextView offerInfoTextView15;

  @NonNull
  public final TextView offerInfoTextView16;

  @NonNull
  public final TextView offerInfoTextView17;

  @NonNull
  public final TextView offerInfoTextView18;

  @NonNull
  public final TextView offerInfoTextView19;

  @NonNull
  public final AppCompatTextView cartCountText;

  /**
   * Despite the Text suffix this is a LinearLayout, not a TextView, so it holds child views rather
   * than text of its own.
   */
  @NonNull
  public final LinearLayout cartBadgeText;

  @NonNull
  public final TextView offerInfoTextView20;

  @NonNull
  public final TextView offerInfoTextView21;

  @NonNull
  public final TextView offerInfoTextView22;

  @NonNull
  public final TextView offerInfoTextView23;

  @NonNull
  public final TextView offerInfoTextView24;

  @NonNull
  public final TextView offerInfoTextView25;

  @NonNull
  public final TextView offerInfoTextView26;

  @NonNull
  public final TextView offerInfoTextView27;

  @NonNull
  public final TextView offerInfoTextView28;

  @NonNull
  public final TextView offerInfoTextView29;

  @NonNull
  public final TextView offerInfoTextView30;

  @NonNull
  public final TextView offerInfoTextView31;

  @NonNull
  public final TextView offerInfoTextView32;

  @NonNull
  public final TextView offerInfoTextView33;

  @NonNull
  public final ToolbarScreenBinding includedLayout13;

  /**
   * Declared as a plain View even though the name resembles the TextView fields, so only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View tvTotalPrice2;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView tvTotal3;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view13;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvAccountManagement;

  @NonNull
  public final ImageView ivMovingIcon;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * This is the last field the constructor assigns. Every view field declared after it is handled
   * differently.
   */
  @NonNull
  public final TextView tvPaymentPrompt;
  /**
   * The view fields from here down to includedPickup are neither final nor assigned by the
   * constructor. Java starts them at null, so reading one before other code has stored a view in
   * it gives null regardless of the NonNull annotation.
   */
  @NonNull
  public android.widget.TextView accountText;

  @NonNull
  public android.widget.TextView deliveryFeeAmountText;

  @NonNull
  public android.view.View addressInputLayout;

  @NonNull
  public android.widget.TextView addressLabelText;

  @NonNull
  public android.widget.ImageView backImage;

  @NonNull
  public android.widget.TextView badgeCountText;

  @NonNull
  public android.widget.TextView badgeLabelText;

  @NonNull
  public android.view.View badgeLayout;

  @NonNull
  public android.view.View bannerLayout;

  @NonNull
  public android.widget.TextView bannerText;

  @NonNull
  public android.view.View bottomBar;

  @NonNull
  public android.view.View bottomContainer;

  @NonNull
  public android.widget.ImageView bottomImage;

  @NonNull
  public android.widget.Button cancelButton;

  @NonNull
  public android.view.View cardContainer;

  @NonNull
  public android.view.View cartItemsList;

  @NonNull
  public android.view.View cartSummaryContainer;

  @NonNull
  public android.view.View checkoutDetails;

  @NonNull
  public android.view.View checkoutPanel;

  @NonNull
  public android.widget.TextView cheeseText;

  @NonNull
  public android.widget.TextView clearPromotionsText;

  @NonNull
  public android.widget.Button closeBagButton;

  @NonNull
  public android.widget.ImageView closeImage;

  @NonNull
  public androidx.recyclerview.widget.RecyclerView comboRecycler;

  @NonNull
  public android.view.View comboSheetLayout;

  @NonNull
  public android.widget.TextView confirmAmountText;

  @NonNull
  public android.widget.Button confirmButton;

  @NonNull
  public android.view.View confirmContainer;

  @NonNull
  public android.widget.TextView confirmMessageText;

  @NonNull
  public android.widget.TextView confirmNoteText;

  @NonNull
  public androidx.recyclerview.widget.RecyclerView confirmRecycler;

  @NonNull
  public android.view.View contentLayout;

  @NonNull
  public android.widget.Button continueButton;

  @NonNull
  public android.widget.CheckBox curbsideCheckBox;

  @NonNull
  public android.widget.TextView curbsideCodeText;

  @NonNull
  public android.widget.TextView defaultPaymentText;

  @NonNull
  public android.widget.TextView deliveryAddressText;

  @NonNull
  public android.view.View deliveryOptions;

  @NonNull
  public android.view.View deliveryTab;

  @NonNull
  public android.view.View dimBackground;

  @NonNull
  public android.widget.TextView discountAmountText;

  @NonNull
  public android.widget.TextView discountLabelText;

  @NonNull
  public android.widget.TextView distanceText;

  @NonNull
  public android.widget.TextView earnPointsText;

  @NonNull
  public android.widget.Button expandButton;

  @NonNull
  public android.widget.TextView extraText;

  @NonNull
  public android.view.View favoriteContainer;

  @NonNull
  public android.widget.TextView feeAmountText;

  @NonNull
  public android.widget.TextView feeLabelText;

  @NonNull
  public android.widget.Button floatingButton;

  @NonNull
  public android.widget.TextView grandTotalText;

  /**
   * headerContainer is declared with its full RelativeLayout type instead of plain View, unlike
   * most fields in this group.
   */
  @NonNull
  public android.widget.RelativeLayout headerContainer;

  @NonNull
  public android.widget.TextView hintText1;

  @NonNull
  public android.widget.TextView hintText2;

  @NonNull
  public android.widget.TextView hintText3;

  @NonNull
  public android.view.View historyContainer;

  @NonNull
  public android.widget.TextView historyText;

  @NonNull
  public android.widget.TextView insufficientBalanceText;

  @NonNull
  public androidx.recyclerview.widget.RecyclerView itemsRecycler;

  @NonNull
  public android.view.View logoutContainer;

  @NonNull
  public android.widget.ImageView noteIcon;

  @NonNull
  public android.view.View notesLayout;

  @NonNull
  public android.widget.Button noticeButton;

  @NonNull
  public android.view.View noticeLayout;

  @NonNull
  public android.widget.TextView noticeText;

  @NonNull
  public android.widget.TextView nutritionText;

  @NonNull
  public android.widget.CheckBox optInCheckbox;

  @NonNull
  public android.widget.TextView orderNumberText;

  @NonNull
  public android.widget.TextView orderStatusText;

  @NonNull
  public android.widget.TextView originalPriceText;

  @NonNull
  public android.view.View overlayFrame;

  @NonNull
  public android.widget.ImageView overlayIcon;

  @NonNull
  public android.widget.TextView overlayText;

  @NonNull
  public android.view.View paymentLayout;

  @NonNull
  public android.view.View paymentMethodRow;

  @NonNull
  public android.view.View paymentOptionsLayout;

  @NonNull
  public android.view.View paymentWarningView;

  @NonNull
  public android.widget.TextView priceLabelText;

  @NonNull
  public android.widget.TextView priceText;

  @NonNull
  public android.widget.TextView progressText;

  @NonNull
  public android.view.View promoCodeError;

  @NonNull
  public android.widget.EditText promoCodeInput;

  @NonNull
  public android.view.View promotionsTitle;

  @NonNull
  public android.view.View qrContainer;

  @NonNull
  public android.widget.TextView rankText;

  @NonNull
  public android.widget.TextView removePromotionsText;

  @NonNull
  public android.view.View rightContainer;

  @NonNull
  public android.widget.TextView sauceText;

  @NonNull
  public android.view.View separator1;

  @NonNull
  public android.view.View separator2;

  @NonNull
  public android.widget.ImageView shareIcon;

  @NonNull
  public android.view.View sheetBackground;

  @NonNull
  public android.view.View sideContainer;

  @NonNull
  public android.widget.ImageView sideImage;

  @NonNull
  public android.widget.TextView slotEndText;

  @NonNull
  public android.view.View slotLayout;

  @NonNull
  public android.widget.TextView slotStatusText;

  @NonNull
  public android.widget.TextView stepCountText;

  @NonNull
  public android.widget.TextView stepText;

  @NonNull
  public android.view.View suggestionLayout;

  @NonNull
  public androidx.recyclerview.widget.RecyclerView suggestionRecycler;

  @NonNull
  public android.widget.TextView supportText;

  @NonNull
  public android.widget.TextView taxAmountText;

  @NonNull
  public android.widget.TextView taxLabelText;

  @NonNull
  public android.widget.Button taxesInfoButton;

  @NonNull
  public android.view.View timeDivider;

  @NonNull
  public android.widget.Button toggleButton;

  @NonNull
  public android.view.View tooltipLayout;

  @NonNull
  public android.widget.TextView totalText;

  @NonNull
  public android.widget.TextView unitPriceText;

  @NonNull
  public android.widget.TextView vehicleColorText;

  @NonNull
  public android.widget.TextView vehicleTypeText;

  @NonNull
  public android.view.View walletContainer;

  @NonNull
  public androidx.recyclerview.widget.RecyclerView walletRecycler;

  /**
   * The five included bindings in this group, from includedCard to includedPickup, follow the same
   * rule as the views above. They are not constructor parameters, so they stay null until
   * something outside the constructor assigns them.
   */
  @NonNull
  public IconLabelBinding2 includedCard;

  @NonNull
  public CheckoutTimeSlotBinding includedTimeSlot;

  @NonNull
  public CheckoutTipsBinding includedTips;

  @NonNull
  public CheckoutBottomBarBinding includedBottomBar;

  @NonNull
  public CheckoutPickupBinding includedPickup;


  /**
   * Parameters arrive in the same order as the final fields are declared, and each is stored
   * unchanged. The NonNull annotations are not checked at run time, so a null argument is simply
   * stored and any failure surfaces later at the first use of that field. Each of the four
   * snake_case fields is filled from a camelCase parameter.
   */
  public CartCheckoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull Button btnTertiary, @NonNull FloatingActionButton floatingActionButton,
      @NonNull TextView tvHeaderTitle, @NonNull RecyclerView cartRecycler,
      @NonNull TextView tvHeaderSubtitle, @NonNull ImageView imageView,
      @NonNull RecyclerView rvPaymentMethods, @NonNull RelativeLayout summaryContainer,
      @NonNull RelativeLayout totalContainer, @NonNull RecyclerView addonsRecycler,
      @NonNull Button applyCouponButton, @NonNull Button removeCouponButton, @NonNull Button checkoutButton,
      @NonNull Button editCartButton, @NonNull Button clearCartButton, @NonNull ImageView promoIcon,
      @NonNull TextView tvPromoLabel, @NonNull CardView cvPromoApplication,
      @NonNull AppCompatTextView tvSubtotalLabel, @NonNull AppCompatTextView subtotalText,
      @NonNull RecyclerView cartItemRecycler, @NonNull TextInputLayout addressLayout,
      @NonNull CheckBox termsCheckBox, @NonNull RelativeLayout termsContainer,
      @NonNull CheckBox marketingCheckBox, @NonNull RelativeLayout marketingContainer,
      @NonNull ImageView imageView4, @NonNull FormBinding includedHeader,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout bottomSheetLayout,
      @NonNull FormFieldsBinding includedFooter, @NonNull RelativeLayout tipContainer,
      @NonNull Button placeOrderButton, @NonNull SwitchCompat autoRefreshSwitch,
      @NonNull LinearLayout deliveryLayout, @NonNull TextView deliveryFeeText,
      @NonNull TextView etaText, @NonNull TextView discountTextView,
      @NonNull Toolbar toolbar, @NonNull ImageView imageView7, @NonNull LinearLayout emptyLayout,
      @NonNull TextView tvEmptyMessage, @NonNull TextInputEditText couponInput,
      @NonNull TextView storeNameText, @NonNull TextView tvStoreAddress, @NonNull TextView tvTotalText,
      @NonNull TextView tvTotalPrice, @NonNull TextView pointsText,
      @NonNull RelativeLayout pointsContainer, @NonNull TextView rewardsText,
      @NonNull LinearLayout rewardsLayout, @NonNull RelativeLayout giftCardContainer,
      @NonNull AppCompatTextView giftCardText, @NonNull LinearLayout loyaltyContainer,
      @NonNull TextView loyaltyText, @NonNull TextView loyaltyBalanceText,
      @NonNull RelativeLayout pointsCardLayout, @NonNull View dividerAllergen,
      @NonNull View dividerCard, @NonNull View dividerContact, @NonNull ImageView ivInfo,
      @NonNull RelativeLayout serviceFeeContainer, @NonNull RelativeLayout deliveryLayout2,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvDeliveryTime2,
      @NonNull Button btnScheduleDelivery, @NonNull androidx.databinding.ViewDataBinding pickupLayout,
      @NonNull RelativeLayout pickupLayout2, @NonNull TextView pickupTimeText,
      @NonNull RelativeLayout dineInLayout, @NonNull TextView tvDineIn,
      @NonNull RelativeLayout tipsContainer, @NonNull ButtonRowBinding2 includedLayout3,
      @NonNull ExpandableHeightGridView vehicleGrid, @NonNull ExpandableHeightGridView colorGrid,
      @NonNull LinearLayout drinkLayout, @NonNull RecyclerView drinksRecycler,
      @NonNull ImageView ivPromoCode, @NonNull ImageView vegIcon, @NonNull ImageView ivAddIcon,
      @NonNull EditText noteInput, @NonNull TextView tvAddNoteLabel,
      @NonNull AppCompatImageView scanIcon, @NonNull AppCompatImageView editIcon,
      @NonNull ImageView ivDeleteIcon, @NonNull AppCompatImageView ivMoreIcon,
      @NonNull TextView tvAddress, @NonNull ImageView locationIcon, @NonNull TextView phoneText,
      @NonNull Button retryButton, @NonNull LinearLayout errorLayout,
      @NonNull LinearLayout loadingLayout, @NonNull RelativeLayout pickupLayout3,
      @NonNull RadioChoiceBinding includedBanner, @NonNull AppTextBinding includedLayout5,
      @NonNull LinearLayout allergenOptionsLayout, @NonNull BaseFormBinding includedPromo,
      @NonNull androidx.databinding.ViewDataBinding includedLayout7, @NonNull LegalCopyBindingBase includedContact,
      @NonNull LinearLayout cardOptionsLayout, @NonNull LinearLayout contactOptionsLayout,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView lockIconView,
      @NonNull TextView tvLock, @NonNull RelativeLayout addCardContainer,
      @NonNull RelativeLayout addPaymentLayout, @NonNull ImageView iconAddCard,
      @NonNull RelativeLayout addCardButtonContainer, @NonNull TextView cardText,
      @NonNull RecyclerView rvCards, @NonNull RecyclerView rvPaymentOptions,
      @NonNull LinearLayout promoLayout, @NonNull LinearLayout mainLayout, @NonNull TextView tvAppName,
      @NonNull TextView tvVersion, @NonNull TextView tvDivider, @NonNull TextView contactLabel,
      @NonNull View bottomDivider, @NonNull View checkoutBottomLine,
      @NonNull LinearLayout optionsLayout, @NonNull TextView manageCardsText,
      @NonNull ImageView pinpointIcon, @NonNull ImageView chevronIcon,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout titleLayout,
      @NonNull EditFieldBinding includedHeaderBar, @NonNull ImageView avatarImage,
      @NonNull TextView nameText, @NonNull RelativeLayout nameLayout,
      @NonNull LottieEmptyStateBinding includedProfile, @NonNull TextView emailText,
      @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout phoneContainer,
      @NonNull TextView cityText, @NonNull TextView zipText, @NonNull ImageView imageView2,
      @NonNull ImageView imageView9, @NonNull TextView tvLocation,
      @NonNull ProductOptionBinding includedMap, @NonNull CounterCardBinding includedSearch,
      @NonNull TextView textBottom, @NonNull AppCompatImageView halfStar,
      @NonNull AppCompatImageView fullStar2, @NonNull TextView productRating,
      @NonNull TextView productReview, @NonNull RelativeLayout reviewLayout,
      @NonNull RelativeLayout radioButtonLayout, @NonNull RelativeLayout addIocon,
      @NonNull LinearLayout linearLayout3, @NonNull RelativeLayout menuContainer,
      @NonNull RelativeLayout shapeableImageView12, @NonNull RelativeLayout shapeableImageView13,
      @NonNull RelativeLayout shapeableImageView14, @NonNull TextView tvProfileMenu,
      @NonNull TextView tvOrdersLabel, @NonNull TextView tvNotificationsLabel,
      @NonNull LinearLayout shimmerLayout, @NonNull ShimmerFrameLayout shimmerItem1,
      @NonNull ShimmerFrameLayout shimmerItem2, @NonNull ShimmerFrameLayout shimmerItem3,
      @NonNull ShimmerFrameLayout shimmerItem4, @NonNull ShimmerFrameLayout shimmerItem5,
      @NonNull ShimmerFrameLayout shimmerItem6, @NonNull ShimmerFrameLayout shimmerItem7,
      @NonNull ShimmerFrameLayout shimmerItem8, @NonNull ShimmerFrameLayout shimmerHeader,
      @NonNull ImageView imageView28,
      @NonNull RelativeLayout tvTransaction, @NonNull LinearLayout optionsLayout2,
      @NonNull ToolbarBindingBase optionsLayout3, @NonNull Button optionsLayout4,
      @NonNull Button optionsLayout5, @NonNull RelativeLayout optionsLayout6,
      @NonNull TextView optionsLayout7, @NonNull TextView optionsLayout8,
      @NonNull LinearLayout optionsLayout9, @NonNull TextView optionsLayout10,
      @NonNull RelativeLayout optionsLayout11, @NonNull TextView optionsLayout12,
      @NonNull RecyclerView optionsLayout13, @NonNull Toolbar toolbar2,
      @NonNull ImageView imageView18, @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull Toolbar toolbar3, @NonNull TextView etSearch, @NonNull TextView tvMap,
      @NonNull TextView tvStoreList, @NonNull AppCompatTextView textView4,
      @NonNull TextView textView5, @NonNull TextView notipicTextView, @NonNull TextView tvTotal2,
      @NonNull TextView offerInfoTextView, @NonNull TextView offerInfoTextView2,
      @NonNull TextView offerInfoTextView3, @NonNull TextView offerInfoTextView4,
      @NonNull TextView offerInfoTextView5, @NonNull TextView offerInfoTextView6,
      @NonNull AppCompatTextView cartDot, @NonNull TextView offerInfoTextView7,
      @NonNull TextView offerInfoTextView8, @NonNull TextView tvCartBadge,
      @NonNull TextView rewardPointsButton, @NonNull TextView offerInfoTextView10,
      @NonNull TextView textView105, @NonNull TextView notiextView2,
      @NonNull TextView offerInfoTextView12, @NonNull TextView offerInfoTextView13,
      @NonNull TextView offerInfoTextView14, @NonNull TextView offerInfoTextView15,
      @NonNull TextView offerInfoTextView16, @NonNull TextView offerInfoTextView17,
      @NonNull TextView offerInfoTextView18, @NonNull TextView offerInfoTextView19,
      @NonNull AppCompatTextView cartCountText, @NonNull LinearLayout cartBadgeText,
      @NonNull TextView offerInfoTextView20, @NonNull TextView offerInfoTextView21,
      @NonNull TextView offerInfoTextView22, @NonNull TextView offerInfoTextView23,
      @NonNull TextView offerInfoTextView24, @NonNull TextView offerInfoTextView25,
      @NonNull TextView offerInfoTextView26, @NonNull TextView offerInfoTextView27,
      @NonNull TextView offerInfoTextView28, @NonNull TextView offerInfoTextView29,
      @NonNull TextView offerInfoTextView30, @NonNull TextView offerInfoTextView31,
      @NonNull TextView offerInfoTextView32, @NonNull TextView offerInfoTextView33,
      @NonNull ToolbarScreenBinding includedLayout13, @NonNull View tvTotalPrice2,
      @NonNull LinearLayout linearLayout7, @NonNull TextView tvTotal3, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull View view13, @NonNull LinearLayout linearLayout8,
      @NonNull TextView textView15, @NonNull ImageView imageView33,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvAccountManagement,
      @NonNull ImageView ivMovingIcon, @NonNull TextView tvSubtitle,
      @NonNull TextView tvPaymentPrompt) {
    // Java requires the superclass call to come first. It hands the binding component, the root
    // view and the count of observable local fields to ViewDataBinding, which needs them before
    // any view field is read.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.btnTertiary = btnTertiary;
    this.floatingActionButton = floatingActionButton;
    this.tvHeaderTitle = tvHeaderTitle;
    this.cartRecycler = cartRecycler;
    this.tvHeaderSubtitle = tvHeaderSubtitle;
    this.imageView = imageView;
    this.rvPaymentMethods = rvPaymentMethods;
    this.summaryContainer = summaryContainer;
    this.totalContainer = totalContainer;
    this.addonsRecycler = addonsRecycler;
    this.applyCouponButton = applyCouponButton;
    this.removeCouponButton = removeCouponButton;
    this.checkoutButton = checkoutButton;
    this.editCartButton = editCartButton;
    this.clearCartButton = clearCartButton;
    this.promoIcon = promoIcon;
    this.tvPromoLabel = tvPromoLabel;
    this.cvPromoApplication = cvPromoApplication;
    this.tvSubtotalLabel = tvSubtotalLabel;
    this.subtotalText = subtotalText;
    this.cartItemRecycler = cartItemRecycler;
    this.addressLayout = addressLayout;
    this.termsCheckBox = termsCheckBox;
    this.termsContainer = termsContainer;
    this.marketingCheckBox = marketingCheckBox;
    this.marketingContainer = marketingContainer;
    this.imageView4 = imageView4;
    this.includedHeader = includedHeader;
    this.scrollView = scrollView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.includedFooter = includedFooter;
    this.tipContainer = tipContainer;
    this.placeOrderButton = placeOrderButton;
    this.autoRefreshSwitch = autoRefreshSwitch;
    this.deliveryLayout = deliveryLayout;
    this.deliveryFeeText = deliveryFeeText;
    this.etaText = etaText;
    this.discountTextView = discountTextView;
    this.toolbar = toolbar;
    this.imageView7 = imageView7;
    this.emptyLayout = emptyLayout;
    this.tvEmptyMessage = tvEmptyMessage;
    this.couponInput = couponInput;
    this.storeNameText = storeNameText;
    this.tvStoreAddress = tvStoreAddress;
    this.tvTotalText = tvTotalText;
    this.tvTotalPrice = tvTotalPrice;
    this.pointsText = pointsText;
    this.pointsContainer = pointsContainer;
    this.rewardsText = rewardsText;
    this.rewardsLayout = rewardsLayout;
    this.giftCardContainer = giftCardContainer;
    this.giftCardText = giftCardText;
    this.loyaltyContainer = loyaltyContainer;
    this.loyaltyText = loyaltyText;
    this.loyaltyBalanceText = loyaltyBalanceText;
    this.pointsCardLayout = pointsCardLayout;
    this.dividerAllergen = dividerAllergen;
    this.dividerCard = dividerCard;
    this.dividerContact = dividerContact;
    this.ivInfo = ivInfo;
    this.serviceFeeContainer = serviceFeeContainer;
    this.deliveryLayout2 = deliveryLayout2;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDeliveryTime2 = tvDeliveryTime2;
    this.btnScheduleDelivery = btnScheduleDelivery;
    this.pickupLayout = pickupLayout;
    this.pickupLayout2 = pickupLayout2;
    this.pickupTimeText = pickupTimeText;
    this.dineInLayout = dineInLayout;
    this.tvDineIn = tvDineIn;
    this.tipsContainer = tipsContainer;
    this.includedLayout3 = includedLayout3;
    this.vehicleGrid = vehicleGrid;
    this.colorGrid = colorGrid;
    this.drinkLayout = drinkLayout;
    this.drinksRecycler = drinksRecycler;
    this.ivPromoCode = ivPromoCode;
    this.vegIcon = vegIcon;
    this.ivAddIcon = ivAddIcon;
    this.noteInput = noteInput;
    this.tvAddNoteLabel = tvAddNoteLabel;
    this.scanIcon = scanIcon;
    this.editIcon = editIcon;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivMoreIcon = ivMoreIcon;
    this.tvAddress = tvAddress;
    this.locationIcon = locationIcon;
    this.phoneText = phoneText;
    this.retryButton = retryButton;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.pickupLayout3 = pickupLayout3;
    this.includedBanner = includedBanner;
    this.includedLayout5 = includedLayout5;
    this.allergenOptionsLayout = allergenOptionsLayout;
    this.includedPromo = includedPromo;
    this.includedLayout7 = includedLayout7;
    this.includedContact = includedContact;
    this.cardOptionsLayout = cardOptionsLayout;
    this.contactOptionsLayout = contactOptionsLayout;
    this.rootLayout = rootLayout;
    this.lockIconView = lockIconView;
    this.tvLock = tvLock;
    this.addCardContainer = addCardContainer;
    this.addPaymentLayout = addPaymentLayout;
    this.iconAddCard = iconAddCard;
    this.addCardButtonContainer = addCardButtonContainer;
    this.cardText = cardText;
    this.rvCards = rvCards;
    this.rvPaymentOptions = rvPaymentOptions;
    this.promoLayout = promoLayout;
    this.mainLayout = mainLayout;
    this.tvAppName = tvAppName;
    this.tvVersion = tvVersion;
    this.tvDivider = tvDivider;
    this.contactLabel = contactLabel;
    // The parameter names bottomDivider and checkoutBottomLine are mapped onto the snake_case
    // fields here, so changing one name without the other breaks compilation.
    this.bottom_divider = bottomDivider;
    this.checkout_bottom_line = checkoutBottomLine;
    this.optionsLayout = optionsLayout;
    this.manageCardsText = manageCardsText;
    this.pinpointIcon = pinpointIcon;
    this.chevronIcon = chevronIcon;
    this.linearLayout = linearLayout;
    this.titleLayout = titleLayout;
    this.includedHeaderBar = includedHeaderBar;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.nameLayout = nameLayout;
    this.includedProfile = includedProfile;
    this.emailText = emailText;
    this.linearLayout2 = linearLayout2;
    this.phoneContainer = phoneContainer;
    this.cityText = cityText;
    this.zipText = zipText;
    this.imageView2 = imageView2;
    this.imageView9 = imageView9;
    this.tvLocation = tvLocation;
    this.includedMap = includedMap;
    this.includedSearch = includedSearch;
    // The camelCase parameter textBottom is copied into the snake_case field text_bottom.
    this.text_bottom = textBottom;
    this.halfStar = halfStar;
    this.fullStar2 = fullStar2;
    this.productRating = productRating;
    this.productReview = productReview;
    this.reviewLayout = reviewLayout;
    this.radioButtonLayout = radioButtonLayout;
    this.addIocon = addIocon;
    this.linearLayout3 = linearLayout3;
    this.menuContainer = menuContainer;
    this.shapeableImageView12 = shapeableImageView12;
    this.shapeableImageView13 = shapeableImageView13;
    this.shapeableImageView14 = shapeableImageView14;
    this.tvProfileMenu = tvProfileMenu;
    this.tvOrdersLabel = tvOrdersLabel;
    this.tvNotificationsLabel = tvNotificationsLabel;
    this.shimmerLayout = shimmerLayout;
    this.shimmerItem1 = shimmerItem1;
    this.shimmerItem2 = shimmerItem2;
    this.shimmerItem3 = shimmerItem3;
    this.shimmerItem4 = shimmerItem4;
    this.shimmerItem5 = shimmerItem5;
    this.shimmerItem6 = shimmerItem6;
    this.shimmerItem7 = shimmerItem7;
    this.shimmerItem8 = shimmerItem8;
    this.shimmerHeader = shimmerHeader;
    this.imageView28 = imageView28;
    this.tvTransaction = tvTransaction;
    this.optionsLayout2 = optionsLayout2;
    this.optionsLayout3 = optionsLayout3;
    this.optionsLayout4 = optionsLayout4;
    this.optionsLayout5 = optionsLayout5;
    this.optionsLayout6 = optionsLayout6;
    this.optionsLayout7 = optionsLayout7;
    this.optionsLayout8 = optionsLayout8;
    this.optionsLayout9 = optionsLayout9;
    this.optionsLayout10 = optionsLayout10;
    this.optionsLayout11 = optionsLayout11;
    this.optionsLayout12 = optionsLayout12;
    this.optionsLayout13 = optionsLayout13;
    this.toolbar2 = toolbar2;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.toolbar3 = toolbar3;
    this.etSearch = etSearch;
    this.tvMap = tvMap;
    this.tvStoreList = tvStoreList;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.notipicTextView = notipicTextView;
    this.tvTotal2 = tvTotal2;
    this.offerInfoTextView = offerInfoTextView;
    this.offerInfoTextView2 = offerInfoTextView2;
    this.offerInfoTextView3 = offerInfoTextView3;
    this.offerInfoTextView4 = offerInfoTextView4;
    this.offerInfoTextView5 = offerInfoTextView5;
    this.offerInfoTextView6 = offerInfoTextView6;
    // The camelCase parameter cartDot is copied into the snake_case field cart_dot.
    this.cart_dot = cartDot;
    this.offerInfoTextView7 = offerInfoTextView7;
    this.offerInfoTextView8 = offerInfoTextView8;
    this.tvCartBadge = tvCartBadge;
    this.rewardPointsButton = rewardPointsButton;
    this.offerInfoTextView10 = offerInfoTextView10;
    this.textView105 = textView105;
    this.notiextView2 = notiextView2;
    this.offerInfoTextView12 = offerInfoTextView12;
    this.offerInfoTextView13 = offerInfoTextView13;
    this.offerInfoTextView14 = offerInfoTextView14;
    this.offerInfoTextView15 = offerInfoTextView15;
    this.offerInfoTextView16 = offerInfoTextView16;
    this.offerInfoTextView17 = offerInfoTextView17;
    this.offerInfoTextView18 = offerInfoTextView18;
    this.offerInfoTextView19 = offerInfoTextView19;
    this.cartCountText = cartCountText;
    this.cartBadgeText = cartBadgeText;
    this.offerInfoTextView20 = offerInfoTextView20;
    this.offerInfoTextView21 = offerInfoTextView21;
    this.offerInfoTextView22 = offerInfoTextView22;
    this.offerInfoTextView23 = offerInfoTextView23;
    this.offerInfoTextView24 = offerInfoTextView24;
    this.offerInfoTextView25 = offerInfoTextView25;
    this.offerInfoTextView26 = offerInfoTextView26;
    this.offerInfoTextView27 = offerInfoTextView27;
    this.offerInfoTextView28 = offerInfoTextView28;
    this.offerInfoTextView29 = offerInfoTextView29;
    this.offerInfoTextView30 = offerInfoTextView30;
    this.offerInfoTextView31 = offerInfoTextView31;
    this.offerInfoTextView32 = offerInfoTextView32;
    this.offerInfoTextView33 = offerInfoTextView33;
    this.includedLayout13 = includedLayout13;
    this.tvTotalPrice2 = tvTotalPrice2;
    this.linearLayout7 = linearLayout7;
    this.tvTotal3 = tvTotal3;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.view13 = view13;
    this.linearLayout8 = linearLayout8;
    this.textView15 = textView15;
    this.imageView33 = imageView33;
    this.frameLayout = frameLayout;
    this.tvAccountManagement = tvAccountManagement;
    this.ivMovingIcon = ivMovingIcon;
    this.tvSubtitle = tvSubtitle;
    // After this last assignment the constructor returns. The non-final view fields and included
    // bindings declared after tvPaymentPrompt are still null at that point.
    this.tvPaymentPrompt = tvPaymentPrompt;
  }

  /**
   * Each abstract setter must be implemented by a concrete subclass. Because no body exists here,
   * the public field with the same name changes only if that implementation writes it, and any
   * view refresh also happens there. This flag is a separate field from splitPayment and
   * splitPaymentVisible, which have their own setters.
   */
  public abstract void setSplitPaymentEnabled(boolean splitPaymentEnabled);

  /**
   * Together with setItemCount this takes a raw int. Nothing in this class checks that itemCount
   * stays at or below maxItems or that either value is positive.
   */
  public abstract void setMaxItems(int maxItems);

  public abstract void setItemCount(int itemCount);

  /**
   * The matching getter is named isLockedFlag, not isLocked. This flag is separate from cartLocked
   * and slotLocked.
   */
  public abstract void setLocked(boolean locked);

  public abstract void setDeliveryAddress(String deliveryAddress);

  public abstract void setDiscountEligible(boolean discountEligible);

  /**
   * The listener is only stored as a variable value. Nothing in this class calls it or registers
   * it on a view, and a null argument is not rejected.
   */
  public abstract void setContinueClickListener(View.OnClickListener continueClickListener);

  public abstract void setContactlessSelected(boolean contactlessSelected);

  /**
   * defaultPayment, selectedPayment and paymentMethod are three separate PaymentMethod fields with
   * their own setters. Setting one here leaves the other two unchanged.
   */
  public abstract void setDefaultPayment(PaymentMethod defaultPayment);

  public abstract void setSelectedPayment(PaymentMethod selectedPayment);

  /**
   * The parameter type PromoAction is nested in CheckoutFragment, so this binding cannot compile
   * without that fragment class.
   */
  public abstract void setAvailableOffer(app.checkout.CheckoutFragment.PromoAction availableOffer);

  public abstract void setDeliveryFeeWaived(boolean deliveryFeeWaived);

  public abstract void setCardVisible(boolean cardVisible);

  public abstract void setSplitPayment(boolean splitPayment);

  public abstract void setFamilyPack(boolean familyPack);

  public abstract void setPickupTime(String pickupTime);

  public abstract void setSubmitting(boolean submitting);

  /**
   * The fresh-cart summary has its own field. It is separate from the cartSummary field of
   * OrderCartSummaryResponse.CartSummary type, which has no setter in this class.
   */
  public abstract void setFreshCartSummary(OrderFreshCartSummaryResponse freshCartSummary);

  public abstract void setCashAllowed(boolean cashAllowed);

  public abstract void setDeliveryTime(String deliveryTime);

  public abstract void setWalletEnabled(boolean walletEnabled);

  public abstract void setScheduleEnabled(boolean scheduleEnabled);

  public abstract void setFreeItemAdded(boolean freeItemAdded);

  public abstract void setCardEnabled(boolean cardEnabled);

  public abstract void setPromoCode(String promoCode);

  public abstract void setWalletVisible(boolean walletVisible);

  /**
   * The binding keeps whatever Storage reference the subclass stores, for as long as the binding
   * object itself lives.
   */
  public abstract void setStorage(Storage storage);

  public abstract void setOnlineOrder(boolean onlineOrder);

  public abstract void setStoreOpen(boolean storeOpen);

  public abstract void setOrderPlaced(boolean orderPlaced);

  public abstract void setPhoneNumber(String phoneNumber);

  public abstract void setLocationSelected(boolean locationSelected);

  public abstract void setWarningShown(boolean warningShown);

  public abstract void setMealDealExpanded(boolean mealDealExpanded);

  /**
   * cartUpdating and cartUpdatingFlag are two separate booleans with two setters. Only
   * cartUpdatingFlag has a getter, isCartUpdatingFlag, so setting this one has no effect on that
   * getter.
   */
  public abstract void setCartUpdating(boolean cartUpdating);

  public abstract void setAddonVisible(boolean addonVisible);

  public abstract void setLinkedAccount(boolean linkedAccount);

  public abstract void setCartUpdatingFlag(boolean cartUpdatingFlag);

  public abstract void setHasCoupon(boolean hasCoupon);

  public abstract void setCartModified(boolean cartModified);

  public abstract void setAutoRefresh(boolean autoRefresh);

  public abstract void setAllergenWarning(boolean allergenWarning);

  public abstract void setFavoritesShown(boolean favoritesShown);

  public abstract void setLoading(boolean loading);

  public abstract void setTipEnabled(boolean tipEnabled);

  public abstract void setEarnPointsEnabled(boolean earnPointsEnabled);

  public abstract void setGiftCardApplied(boolean giftCardApplied);

  public abstract void setSubscriptionChecked(boolean subscriptionChecked);

  public abstract void setRewardsEnabled(boolean rewardsEnabled);

  public abstract void setServiceFeeShown(boolean serviceFeeShown);

  public abstract void setPointsApplied(boolean pointsApplied);

  public abstract void setFreshCartActive(boolean freshCartActive);

  public abstract void setSavedCardsVisible(boolean savedCardsVisible);

  /**
   * pickupMode, isPickup and pickupEnabled are three separate flags. isPickupMode reads only
   * pickupMode, and getIsPickup reads only isPickup.
   */
  public abstract void setPickupMode(boolean pickupMode);

  public abstract void setHasErrors(boolean hasErrors);

  public abstract void setGuestCheckout(boolean guestCheckout);

  /**
   * Both isDelivery and getIsDelivery read the field this setter targets, so the two getters
   * always return the same value.
   */
  public abstract void setDeliverySelected(boolean deliverySelected);

  /**
   * The field behind this setter is read by isCurbside. The separate curbsideVisible flag has its
   * own setter and no getter here.
   */
  public abstract void setCurbsideSelected(boolean curbsideSelected);

  public abstract void setTaxShown(boolean taxShown);

  public abstract void setPromoApplied(boolean promoApplied);

  public abstract void setEditMode(boolean editMode);

  public abstract void setPaymentSelected(boolean paymentSelected);

  public abstract void setTermsAccepted(boolean termsAccepted);

  public abstract void setMarketingOptIn(boolean marketingOptIn);

  public abstract void setBagFeeShown(boolean bagFeeShown);

  public abstract void setCutleryRequested(boolean cutleryRequested);

  public abstract void setNotesVisible(boolean notesVisible);

  public abstract void setOrderAheadEnabled(boolean orderAheadEnabled);

  public abstract void setRemoteOrder(boolean remoteOrder);

  public abstract void setCouponsLoading(boolean couponsLoading);

  /**
   * The value is read back through isDineIn, whose name drops the Selected suffix.
   */
  public abstract void setDineInSelected(boolean dineInSelected);

  /**
   * The variable fields start here. Java sets booleans to false, ints to 0 and references to null,
   * so each getter returns those defaults until a setter implementation or direct field access
   * writes the field; for example, getItemCount and getMaxItems both return 0 on a new binding.
   * All are public and not final, so any caller can bypass the setters.
   */
  public PaymentMethod defaultPayment;

  public boolean allergenWarning;

  public boolean favoritesShown;

  /**
   * No setter or getter for this field is declared in this class. It can only be read or written
   * by direct field access.
   */
  public OrderCartSummaryResponse.CartSummary cartSummary;

  public OrderFreshCartSummaryResponse freshCartSummary;

  public PaymentMethod selectedPayment;

  public boolean discountEligible;

  public boolean giftCardApplied;

  public boolean cardEnabled;

  public boolean subscriptionChecked;

  public boolean scheduleEnabled;

  public boolean deliveryFeeWaived;

  public String deliveryAddress;

  public boolean splitPayment;

  public boolean earnPointsEnabled;

  public boolean rewardsEnabled;

  public boolean serviceFeeShown;

  public boolean pointsApplied;

  public boolean tipEnabled;

  public boolean freshCartActive;

  /**
   * The value is stored as given, so a negative number or one below itemCount is kept unchanged.
   */
  public int maxItems;

  public int itemCount;

  public boolean savedCardsVisible;

  /**
   * Holds a CheckoutFragment.PromoAction value, null until written.
   */
  public app.checkout.CheckoutFragment.PromoAction availableOffer;

  public String pickupTime;

  public String deliveryTime;

  public boolean orderPlaced;

  public boolean pickupMode;

  public boolean hasErrors;

  public boolean guestCheckout;

  public boolean deliverySelected;

  public boolean locationSelected;

  public boolean mealDealExpanded;

  public boolean curbsideSelected;

  public boolean taxShown;

  public boolean cartUpdatingFlag;

  public boolean walletVisible;

  public String promoCode;

  public String phoneNumber;

  /**
   * storeName, storeAddress and orderNote have no setter or getter in this class. They are plain
   * public fields that start at null.
   */
  public String storeName;

  public boolean cartModified;

  public boolean linkedAccount;

  public boolean promoApplied;

  public boolean autoRefresh;

  public boolean addonVisible;

  /**
   * This starts at null, and nothing in this class invokes it.
   */
  public View.OnClickListener continueClickListener;

  public boolean editMode;

  public boolean paymentSelected;

  public boolean loading;

  public boolean termsAccepted;

  public Storage storage;

  /**
   * This field has no setter or getter here, like storeName, so only direct field access reaches
   * it.
   */
  public String storeAddress;

  public boolean marketingOptIn;

  public boolean bagFeeShown;

  public boolean cutleryRequested;

  public boolean locked;

  public boolean contactlessSelected;

  public boolean notesVisible;

  /**
   * The note typed into noteInput does not reach this field through this class.
   */
  public String orderNote;

  public boolean orderAheadEnabled;

  public boolean remoteOrder;

  public boolean couponsLoading;

  public boolean dineInSelected;

  public boolean splitPaymentEnabled;

  public boolean cardVisible;

  public boolean familyPack;

  public boolean hasCoupon;

  public boolean submitting;

  public boolean onlineOrder;

  public boolean cashAllowed;

  public boolean walletEnabled;

  public boolean freeItemAdded;

  public boolean storeOpen;

  public boolean warningShown;

  public boolean cartUpdating;

  /**
   * Returns the raw stored int with no clamping. A fresh binding therefore reports 0.
   */
  public int getMaxItems() {
    return maxItems;
  }

  /**
   * Reads the locked field. The getter name differs from the setter setLocked, so code looking for
   * isLocked will not find it.
   */
  public boolean isLockedFlag() {
    return locked;
  }

  public boolean isDiscountEligible() {
    return discountEligible;
  }

  public boolean isContactlessSelected() {
    return contactlessSelected;
  }

  public boolean isDeliveryFeeWaived() {
    return deliveryFeeWaived;
  }

  public boolean isSplitPayment() {
    return splitPayment;
  }

  public boolean isScheduleEnabled() {
    return scheduleEnabled;
  }

  public boolean isCardEnabled() {
    return cardEnabled;
  }

  public boolean isWalletVisible() {
    return walletVisible;
  }

  public boolean isOnlineOrder() {
    return onlineOrder;
  }

  public boolean isOrderPlaced() {
    return orderPlaced;
  }

  public boolean isLocationSelected() {
    return locationSelected;
  }

  public boolean isMealDealExpanded() {
    return mealDealExpanded;
  }

  public boolean isAddonVisible() {
    return addonVisible;
  }

  public boolean isLinkedAccount() {
    return linkedAccount;
  }

  public boolean isCartUpdatingFlag() {
    return cartUpdatingFlag;
  }

  /**
   * Uses a get prefix instead of is for a boolean, unlike most getters here, so callers must use
   * this exact name.
   */
  public boolean getHasCoupon() {
    return hasCoupon;
  }

  public boolean isCartModified() {
    return cartModified;
  }

  public boolean isAutoRefresh() {
    return autoRefresh;
  }

  /**
   * Returns only the loading flag. paymentsLoading and couponsLoading are separate fields with no
   * getters in this class.
   */
  public boolean isLoading() {
    return loading;
  }

  public boolean isTipEnabled() {
    return tipEnabled;
  }

  public boolean isEarnPointsEnabled() {
    return earnPointsEnabled;
  }

  // Variables the checkout screen sets and reads (pass 3).
  public boolean addressValid;

  /**
   * These later variables follow the same pattern as the earlier ones: false or null by default,
   * with abstract setters declared after them. Some of them get getters further down and some have
   * none, so for those a direct field read is the only way back.
   */
  public boolean balanceVisible;

  public boolean cartEmpty;

  public boolean checkoutEnabled;

  public boolean couponVisible;

  public boolean curbsideVisible;

  public boolean deliveryExpanded;

  /**
   * drinksCartUrl, menuCartUrl and sidesCartUrl are plain Strings stored as given, with no getter
   * here. They start at null.
   */
  public String drinksCartUrl;

  public boolean giftCardVisible;

  public boolean hasPendingTip;

  public boolean hasUnsavedCart;

  /**
   * Because this field already starts with is, its getter is named getIsCheckoutStep rather than
   * isIsCheckoutStep. The fields isExpanded, isPhoneRequired, isPhoneVisible, isPickup and
   * isSignedIn follow the same pattern.
   */
  public boolean isCheckoutStep;

  public boolean isContinueClicked;

  public boolean isReviewMode;

  public boolean loyaltyApplied;

  public boolean loyaltyEnabled;

  public boolean loyaltyVisible;

  public boolean mealDealSelected;

  public String menuCartUrl;

  /**
   * This is a third PaymentMethod field, next to defaultPayment and selectedPayment, and it has no
   * getter in this class.
   */
  public PaymentMethod paymentMethod;

  public boolean paymentsLoading;

  public boolean pickupEnabled;

  public boolean pickupTimeEditable;

  public boolean promoVisible;

  public String sidesCartUrl;

  public boolean splitPaymentVisible;

  public boolean tipsVisible;

  public boolean isExpanded;

  public boolean isPhoneRequired;

  public boolean isPhoneVisible;

  public boolean isPickup;

  public boolean isSignedIn;

  public boolean showTaxesBreakdown;

  public boolean cartLocked;

  public boolean driverTipApplied;

  public boolean giftCardDisabled;

  public boolean googlePayHidden;

  public boolean preCheckout;

  public boolean processing;

  public boolean promoCodeEnabled;

  public boolean slotLocked;

  public boolean timeSelected;

  /**
   * This block of abstract setters matches the variables declared just above. Each must be
   * implemented by the concrete subclass, and, as with the earlier setters, a getter reflects the
   * new value only if that implementation stores it.
   */
  public abstract void setAddressValid(boolean addressValid);

  public abstract void setBalanceVisible(boolean balanceVisible);

  public abstract void setCartEmpty(boolean cartEmpty);

  public abstract void setCheckoutEnabled(boolean checkoutEnabled);

  public abstract void setCouponVisible(boolean couponVisible);

  public abstract void setCurbsideVisible(boolean curbsideVisible);

  public abstract void setDeliveryExpanded(boolean deliveryExpanded);

  public abstract void setDrinksCartUrl(String drinksCartUrl);

  public abstract void setGiftCardVisible(boolean giftCardVisible);

  public abstract void setHasPendingTip(boolean hasPendingTip);

  public abstract void setHasUnsavedCart(boolean hasUnsavedCart);

  public abstract void setIsCheckoutStep(boolean isCheckoutStep);

  public abstract void setIsContinueClicked(boolean isContinueClicked);

  public abstract void setIsReviewMode(boolean isReviewMode);

  public abstract void setLoyaltyApplied(boolean loyaltyApplied);

  public abstract void setLoyaltyEnabled(boolean loyaltyEnabled);

  public abstract void setLoyaltyVisible(boolean loyaltyVisible);

  public abstract void setMealDealSelected(boolean mealDealSelected);

  public abstract void setMenuCartUrl(String menuCartUrl);

  /**
   * Targets paymentMethod only, not defaultPayment or selectedPayment.
   */
  public abstract void setPaymentMethod(PaymentMethod paymentMethod);

  public abstract void setPaymentsLoading(boolean paymentsLoading);

  public abstract void setPickupEnabled(boolean pickupEnabled);

  public abstract void setPickupTimeEditable(boolean pickupTimeEditable);

  public abstract void setPromoVisible(boolean promoVisible);

  public abstract void setSidesCartUrl(String sidesCartUrl);

  public abstract void setSplitPaymentVisible(boolean splitPaymentVisible);

  public abstract void setTipsVisible(boolean tipsVisible);

  public abstract void setIsExpanded(boolean isExpanded);

  public abstract void setIsPhoneRequired(boolean isPhoneRequired);

  public abstract void setIsPhoneVisible(boolean isPhoneVisible);

  /**
   * Targets the isPickup field read by getIsPickup. The separate pickupMode flag is read by
   * isPickupMode.
   */
  public abstract void setIsPickup(boolean isPickup);

  public abstract void setIsSignedIn(boolean isSignedIn);

  public abstract void setShowTaxesBreakdown(boolean showTaxesBreakdown);

  public abstract void setCartLocked(boolean cartLocked);

  public abstract void setDriverTipApplied(boolean driverTipApplied);

  public abstract void setGiftCardDisabled(boolean giftCardDisabled);

  public abstract void setGooglePayHidden(boolean googlePayHidden);

  public abstract void setPreCheckout(boolean preCheckout);

  public abstract void setProcessing(boolean processing);

  public abstract void setPromoCodeEnabled(boolean promoCodeEnabled);

  public abstract void setSlotLocked(boolean slotLocked);

  public abstract void setTimeSelected(boolean timeSelected);

  /**
   * This second group of getters reads fields declared earlier in the class. Each returns the
   * stored value with no computation, so it can be no fresher than the last write to that field.
   */
  public boolean isAllergenWarning() {
    return allergenWarning;
  }

  public boolean isFamilyPack() {
    return familyPack;
  }

  public boolean isFavoritesShown() {
    return favoritesShown;
  }

  public boolean isFreeItemAdded() {
    return freeItemAdded;
  }

  public boolean isFreshCartActive() {
    return freshCartActive;
  }

  public boolean isGiftCardApplied() {
    return giftCardApplied;
  }

  public boolean isPickupMode() {
    return pickupMode;
  }

  public boolean isPointsApplied() {
    return pointsApplied;
  }

  public boolean isRewardsEnabled() {
    return rewardsEnabled;
  }

  public boolean isSavedCardsVisible() {
    return savedCardsVisible;
  }

  public boolean isSubscriptionChecked() {
    return subscriptionChecked;
  }

  /**
   * Returns the stored count without comparing it to maxItems, so a value larger than getMaxItems
   * can be returned.
   */
  public int getItemCount() {
    return itemCount;
  }

  /**
   * Reads curbsideSelected, not curbsideVisible. A curbside choice is only reported here once
   * setCurbsideSelected or a direct write has set that field.
   */
  public boolean isCurbside() {
    return curbsideSelected;
  }

  /**
   * Returns the same field as getIsDelivery, so both names always give the same answer.
   */
  public boolean isDelivery() {
    return deliverySelected;
  }

  /**
   * Returns dineInSelected, which starts as false.
   */
  public boolean isDineIn() {
    return dineInSelected;
  }

  /**
   * Returns the same field as isDelivery. The get prefix here does not mean it reads a field
   * called isDelivery, and no such field exists in this class.
   */
  public boolean getIsDelivery() {
    return deliverySelected;
  }

  /**
   * Reads the isCheckoutStep field from the later variable block.
   */
  public boolean getIsCheckoutStep() {
    return isCheckoutStep;
  }

  public boolean getIsExpanded() {
    return isExpanded;
  }

  public boolean getIsPhoneRequired() {
    return isPhoneRequired;
  }

  public boolean getIsPhoneVisible() {
    return isPhoneVisible;
  }

  /**
   * Reads isPickup only. A binding where only pickupMode was set still returns false here.
   */
  public boolean getIsPickup() {
    return isPickup;
  }

  public boolean getIsSignedIn() {
    return isSignedIn;
  }

  public boolean getShowTaxesBreakdown() {
    return showTaxesBreakdown;
  }

  /**
   * Reads cartLocked, which is separate from the locked flag returned by isLockedFlag.
   */
  public boolean isCartLocked() {
    return cartLocked;
  }

  public boolean isDriverTipApplied() {
    return driverTipApplied;
  }

  public boolean isGiftCardDisabled() {
    return giftCardDisabled;
  }

  public boolean isGooglePayHidden() {
    return googlePayHidden;
  }

  public boolean isPreCheckout() {
    return preCheckout;
  }

  public boolean isProcessing() {
    return processing;
  }

  public boolean isPromoCodeEnabled() {
    return promoCodeEnabled;
  }

  public boolean isSlotLocked() {
    return slotLocked;
  }

  public boolean isTimeSelected() {
    return timeSelected;
  }

  /**
   * Declared at the end of the class apart from the other variables. It starts at false, has a
   * setter just below and no getter, so reading it back means reading the field directly.
   */
  public boolean addressVisible;

  /**
   * Abstract like the other setters, so a concrete subclass must implement it before that subclass
   * can be instantiated.
   */
  public abstract void setAddressVisible(boolean addressVisible);
}
