package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout checkout: the views that CartCheckoutBinding declares, each tagged in the layout, and the
 * root. No expression of this layout reads a variable, so the setters only store their values.
 */
public class CheckoutBinding extends CartCheckoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(252);
        sIncludes.setIncludes(0, new String[] {"checkout_delivery", "checkout_contact_info", "dining_option_select", "delivery_legal_term_conditioin_layout", "checkout_phone_number", "checkout_processing_payment", "redeem_reward_points_card_layout", "checkout_store_close_layout", "unable_load_cart_layout"}, new int[] {30, 33, 96, 101, 128, 132, 141, 172, 237}, new int[] {com.gallavex.mobile.emea.tuki.R.layout.checkout_delivery, com.gallavex.mobile.emea.tuki.R.layout.checkout_contact_info, com.gallavex.mobile.emea.tuki.R.layout.dining_option_select, com.gallavex.mobile.emea.tuki.R.layout.delivery_legal_term_conditioin_layout, com.gallavex.mobile.emea.tuki.R.layout.checkout_phone_number, com.gallavex.mobile.emea.tuki.R.layout.checkout_processing_payment, com.gallavex.mobile.emea.tuki.R.layout.redeem_reward_points_card_layout, com.gallavex.mobile.emea.tuki.R.layout.checkout_store_close_layout, com.gallavex.mobile.emea.tuki.R.layout.unable_load_cart_layout});
    }
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.View mboundView0;

    public CheckoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 252, sIncludes, sViewsWithIds));
    }

    public CheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (app.databinding.FormBinding) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (app.databinding.FormFieldsBinding) bindings[33]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.Button) bindings[35]
            , (androidx.appcompat.widget.SwitchCompat) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (androidx.appcompat.widget.Toolbar) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.Button) bindings[68]
            , (androidx.databinding.ViewDataBinding) bindings[69]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.RelativeLayout) bindings[74]
            , (app.databinding.ButtonRowBinding2) bindings[75]
            , (com.gallavex.mobile.subwayapp03.ui.common.ExpandableHeightGridView) bindings[76]
            , (com.gallavex.mobile.subwayapp03.ui.common.ExpandableHeightGridView) bindings[77]
            , (android.widget.LinearLayout) bindings[78]
            , (androidx.recyclerview.widget.RecyclerView) bindings[79]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.EditText) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[85]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[86]
            , (android.widget.ImageView) bindings[87]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[88]
            , (android.widget.TextView) bindings[89]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.TextView) bindings[91]
            , (android.widget.Button) bindings[92]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.RelativeLayout) bindings[95]
            , (app.databinding.RadioChoiceBinding) bindings[96]
            , (app.databinding.AppTextBinding) bindings[97]
            , (android.widget.LinearLayout) bindings[98]
            , (app.databinding.BaseFormBinding) bindings[99]
            , (androidx.databinding.ViewDataBinding) bindings[100]
            , (app.databinding.LegalCopyBindingBase) bindings[101]
            , (android.widget.LinearLayout) bindings[102]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.RelativeLayout) bindings[104]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.TextView) bindings[106]
            , (android.widget.RelativeLayout) bindings[107]
            , (android.widget.RelativeLayout) bindings[108]
            , (android.widget.ImageView) bindings[109]
            , (android.widget.RelativeLayout) bindings[110]
            , (android.widget.TextView) bindings[111]
            , (androidx.recyclerview.widget.RecyclerView) bindings[112]
            , (androidx.recyclerview.widget.RecyclerView) bindings[113]
            , (android.widget.LinearLayout) bindings[114]
            , (android.widget.LinearLayout) bindings[115]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[119]
            , (android.view.View) bindings[120]
            , (android.view.View) bindings[121]
            , (android.widget.LinearLayout) bindings[122]
            , (android.widget.TextView) bindings[123]
            , (android.widget.ImageView) bindings[124]
            , (android.widget.ImageView) bindings[125]
            , (android.widget.LinearLayout) bindings[126]
            , (android.widget.RelativeLayout) bindings[127]
            , (app.databinding.EditFieldBinding) bindings[128]
            , (android.widget.ImageView) bindings[129]
            , (android.widget.TextView) bindings[130]
            , (android.widget.RelativeLayout) bindings[131]
            , (app.databinding.LottieEmptyStateBinding) bindings[132]
            , (android.widget.TextView) bindings[133]
            , (android.widget.LinearLayout) bindings[134]
            , (android.widget.RelativeLayout) bindings[135]
            , (android.widget.TextView) bindings[136]
            , (android.widget.TextView) bindings[137]
            , (android.widget.ImageView) bindings[138]
            , (android.widget.ImageView) bindings[139]
            , (android.widget.TextView) bindings[140]
            , (app.databinding.ProductOptionBinding) bindings[141]
            , (app.databinding.CounterCardBinding) bindings[142]
            , (android.widget.TextView) bindings[143]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[144]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[145]
            , (android.widget.TextView) bindings[146]
            , (android.widget.TextView) bindings[147]
            , (android.widget.RelativeLayout) bindings[148]
            , (android.widget.RelativeLayout) bindings[149]
            , (android.widget.RelativeLayout) bindings[150]
            , (android.widget.LinearLayout) bindings[151]
            , (android.widget.RelativeLayout) bindings[152]
            , (android.widget.RelativeLayout) bindings[153]
            , (android.widget.RelativeLayout) bindings[154]
            , (android.widget.RelativeLayout) bindings[155]
            , (android.widget.TextView) bindings[156]
            , (android.widget.TextView) bindings[157]
            , (android.widget.TextView) bindings[158]
            , (android.widget.LinearLayout) bindings[159]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[160]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[161]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[162]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[163]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[164]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[165]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[166]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[167]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[168]
            , (android.widget.ImageView) bindings[169]
            , (android.widget.RelativeLayout) bindings[170]
            , (android.widget.LinearLayout) bindings[171]
            , (app.databinding.ToolbarBindingBase) bindings[172]
            , (android.widget.Button) bindings[173]
            , (android.widget.Button) bindings[174]
            , (android.widget.RelativeLayout) bindings[175]
            , (android.widget.TextView) bindings[176]
            , (android.widget.TextView) bindings[177]
            , (android.widget.LinearLayout) bindings[178]
            , (android.widget.TextView) bindings[179]
            , (android.widget.RelativeLayout) bindings[180]
            , (android.widget.TextView) bindings[181]
            , (androidx.recyclerview.widget.RecyclerView) bindings[182]
            , (androidx.appcompat.widget.Toolbar) bindings[183]
            , (android.widget.ImageView) bindings[184]
            , (android.widget.ImageView) bindings[185]
            , (android.widget.ImageView) bindings[186]
            , (android.widget.RelativeLayout) bindings[187]
            , (android.widget.RelativeLayout) bindings[188]
            , (android.widget.LinearLayout) bindings[189]
            , (android.widget.LinearLayout) bindings[190]
            , (androidx.appcompat.widget.Toolbar) bindings[191]
            , (android.widget.TextView) bindings[192]
            , (android.widget.TextView) bindings[193]
            , (android.widget.TextView) bindings[194]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[195]
            , (android.widget.TextView) bindings[196]
            , (android.widget.TextView) bindings[197]
            , (android.widget.TextView) bindings[198]
            , (android.widget.TextView) bindings[199]
            , (android.widget.TextView) bindings[200]
            , (android.widget.TextView) bindings[201]
            , (android.widget.TextView) bindings[202]
            , (android.widget.TextView) bindings[203]
            , (android.widget.TextView) bindings[204]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[205]
            , (android.widget.TextView) bindings[206]
            , (android.widget.TextView) bindings[207]
            , (android.widget.TextView) bindings[208]
            , (android.widget.TextView) bindings[209]
            , (android.widget.TextView) bindings[210]
            , (android.widget.TextView) bindings[211]
            , (android.widget.TextView) bindings[212]
            , (android.widget.TextView) bindings[213]
            , (android.widget.TextView) bindings[214]
            , (android.widget.TextView) bindings[215]
            , (android.widget.TextView) bindings[216]
            , (android.widget.TextView) bindings[217]
            , (android.widget.TextView) bindings[218]
            , (android.widget.TextView) bindings[219]
            , (android.widget.TextView) bindings[220]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[221]
            , (android.widget.LinearLayout) bindings[222]
            , (android.widget.TextView) bindings[223]
            , (android.widget.TextView) bindings[224]
            , (android.widget.TextView) bindings[225]
            , (android.widget.TextView) bindings[226]
            , (android.widget.TextView) bindings[227]
            , (android.widget.TextView) bindings[228]
            , (android.widget.TextView) bindings[229]
            , (android.widget.TextView) bindings[230]
            , (android.widget.TextView) bindings[231]
            , (android.widget.TextView) bindings[232]
            , (android.widget.TextView) bindings[233]
            , (android.widget.TextView) bindings[234]
            , (android.widget.TextView) bindings[235]
            , (android.widget.TextView) bindings[236]
            , (app.databinding.ToolbarScreenBinding) bindings[237]
            , (android.view.View) bindings[238]
            , (android.widget.LinearLayout) bindings[239]
            , (android.widget.TextView) bindings[240]
            , (android.widget.TextView) bindings[241]
            , (android.widget.TextView) bindings[242]
            , (android.view.View) bindings[243]
            , (android.widget.LinearLayout) bindings[244]
            , (android.widget.TextView) bindings[245]
            , (android.widget.ImageView) bindings[246]
            , (android.widget.FrameLayout) bindings[247]
            , (android.widget.TextView) bindings[248]
            , (android.widget.ImageView) bindings[249]
            , (android.widget.TextView) bindings[250]
            , (android.widget.TextView) bindings[251]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        this.btnTertiary.setTag(null);
        this.fabAdd.setTag(null);
        this.tvHeaderTitle.setTag(null);
        this.rvCartItems.setTag(null);
        this.tvHeaderSubtitle.setTag(null);
        this.imageView.setTag(null);
        this.rvPaymentMethods.setTag(null);
        this.summaryLayout.setTag(null);
        this.totalAmountLayout.setTag(null);
        this.rvAddons.setTag(null);
        this.btnApplyPromo.setTag(null);
        this.btnRemovePromo.setTag(null);
        this.btnCheckout.setTag(null);
        this.btnEditCart.setTag(null);
        this.btnClearCart.setTag(null);
        this.ivPromoIcon.setTag(null);
        this.tvPromoLabel.setTag(null);
        this.cvPromoApplication.setTag(null);
        this.tvSubtotalLabel.setTag(null);
        this.tvSubtotal.setTag(null);
        this.cartItemRecycler.setTag(null);
        this.addressLayout.setTag(null);
        this.ivTermsCheckbox.setTag(null);
        this.termsLayout.setTag(null);
        this.ivMarketingCheckbox.setTag(null);
        this.marketingLayout.setTag(null);
        this.imageView4.setTag(null);
        setContainedBinding(this.includedLayout);
        this.nestedScrollView.setTag(null);
        this.bottomSheetLayout.setTag(null);
        setContainedBinding(this.includedLayout2);
        this.tipLayout.setTag(null);
        this.btnPlaceOrder.setTag(null);
        this.autoRefreshSwitch.setTag(null);
        this.deliveryLayout.setTag(null);
        this.tvDeliveryFee.setTag(null);
        this.tvEstimatedTime.setTag(null);
        this.discountTextView.setTag(null);
        this.toolbar.setTag(null);
        this.imageView7.setTag(null);
        this.emptyLayout.setTag(null);
        this.tvEmptyMessage.setTag(null);
        this.promoInputField.setTag(null);
        this.tvStoreName.setTag(null);
        this.tvStoreAddress.setTag(null);
        this.tvTotalText.setTag(null);
        this.tvTotalPrice.setTag(null);
        this.tvPoints.setTag(null);
        this.pointsLayout.setTag(null);
        this.tvRewards.setTag(null);
        this.rewardsLayout.setTag(null);
        this.giftCardLayout.setTag(null);
        this.tvGiftCard.setTag(null);
        this.loyaltyLayout.setTag(null);
        this.tvLoyalty.setTag(null);
        this.tvLoyaltyPoints.setTag(null);
        this.pointsCardLayout.setTag(null);
        this.dividerAllergen.setTag(null);
        this.dividerCard.setTag(null);
        this.dividerContact.setTag(null);
        this.ivInfo.setTag(null);
        this.serviceFeeLayout.setTag(null);
        this.deliveryLayout2.setTag(null);
        this.tvDeliveryTime.setTag(null);
        this.tvDeliveryTime2.setTag(null);
        this.btnScheduleDelivery.setTag(null);
        this.pickupLayout2.setTag(null);
        this.tvPickupTime.setTag(null);
        this.dineInLayout.setTag(null);
        this.tvDineIn.setTag(null);
        this.tipsLayout.setTag(null);
        this.gridView.setTag(null);
        this.gridViewSides.setTag(null);
        this.drinkLayout.setTag(null);
        this.rvDrinks.setTag(null);
        this.ivPromoCode.setTag(null);
        this.ivVegIcon.setTag(null);
        this.ivAddIcon.setTag(null);
        this.etAddAnotherNote.setTag(null);
        this.tvAddNoteLabel.setTag(null);
        this.ivScanIcon.setTag(null);
        this.ivEditIcon.setTag(null);
        this.ivDeleteIcon.setTag(null);
        this.ivMoreIcon.setTag(null);
        this.tvAddress.setTag(null);
        this.ivLocation.setTag(null);
        this.tvPhone.setTag(null);
        this.btnRetry.setTag(null);
        this.errorLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.pickupLayout3.setTag(null);
        setContainedBinding(this.includedLayout4);
        this.allergenOptionsLayout.setTag(null);
        setContainedBinding(this.includedLayout8);
        this.cardOptionsLayout.setTag(null);
        this.contactOptionsLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.lockIconView.setTag(null);
        this.tvLock.setTag(null);
        this.addCardLayout.setTag(null);
        this.addPaymentLayout.setTag(null);
        this.iconAddCard.setTag(null);
        this.addCardButtonContainer.setTag(null);
        this.cardText.setTag(null);
        this.rvCards.setTag(null);
        this.rvPaymentOptions.setTag(null);
        this.promoLayout.setTag(null);
        this.mainLayout.setTag(null);
        this.tvAppName.setTag(null);
        this.tvVersion.setTag(null);
        this.tvDivider.setTag(null);
        this.contactLabel.setTag(null);
        this.bottom_divider.setTag(null);
        this.checkout_bottom_line.setTag(null);
        this.optionsLayout.setTag(null);
        this.manageCardsText.setTag(null);
        this.pinpointIcon.setTag(null);
        this.chevronIcon.setTag(null);
        this.linearLayout.setTag(null);
        this.titleLayout.setTag(null);
        setContainedBinding(this.includedLayout9);
        this.ivProfile.setTag(null);
        this.tvName.setTag(null);
        this.nameLayout.setTag(null);
        setContainedBinding(this.includedLayout10);
        this.tvEmail.setTag(null);
        this.linearLayout2.setTag(null);
        this.phoneLayout.setTag(null);
        this.cityText.setTag(null);
        this.zipText.setTag(null);
        this.imageView2.setTag(null);
        this.imageView9.setTag(null);
        this.tvLocation.setTag(null);
        setContainedBinding(this.includedLayout11);
        this.text_bottom.setTag(null);
        this.halfStar.setTag(null);
        this.fullStar2.setTag(null);
        this.productRating.setTag(null);
        this.productReview.setTag(null);
        this.reviewLayout.setTag(null);
        this.radioButtonLayout.setTag(null);
        this.addIocon.setTag(null);
        this.linearLayout3.setTag(null);
        this.menuLayout.setTag(null);
        this.shapeableImageView12.setTag(null);
        this.shapeableImageView13.setTag(null);
        this.shapeableImageView14.setTag(null);
        this.tvProfileMenu.setTag(null);
        this.tvOrdersLabel.setTag(null);
        this.tvNotificationsLabel.setTag(null);
        this.shimmerFrameLayout.setTag(null);
        this.shimmerLayout1.setTag(null);
        this.shimmerLayout2.setTag(null);
        this.shimmerLayout3.setTag(null);
        this.shimmerLayout4.setTag(null);
        this.shimmerLayout5.setTag(null);
        this.shimmerLayout6.setTag(null);
        this.shimmerLayout7.setTag(null);
        this.shimmerLayout8.setTag(null);
        this.shimmerLayout9.setTag(null);
        this.imageView28.setTag(null);
        this.tvTransaction.setTag(null);
        this.optionsLayout2.setTag(null);
        setContainedBinding(this.optionsLayout3);
        this.optionsLayout4.setTag(null);
        this.optionsLayout5.setTag(null);
        this.optionsLayout6.setTag(null);
        this.optionsLayout7.setTag(null);
        this.optionsLayout8.setTag(null);
        this.optionsLayout9.setTag(null);
        this.optionsLayout10.setTag(null);
        this.optionsLayout11.setTag(null);
        this.optionsLayout12.setTag(null);
        this.optionsLayout13.setTag(null);
        this.toolbar2.setTag(null);
        this.imageView18.setTag(null);
        this.imageView19.setTag(null);
        this.imageView20.setTag(null);
        this.relativeLayout2.setTag(null);
        this.relativeLayout3.setTag(null);
        this.linearLayout4.setTag(null);
        this.linearLayout5.setTag(null);
        this.toolbar3.setTag(null);
        this.etSearch.setTag(null);
        this.tvMap.setTag(null);
        this.tvStoreList.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.notipicTextView.setTag(null);
        this.tvTotal2.setTag(null);
        this.offerInfoTextView.setTag(null);
        this.offerInfoTextView2.setTag(null);
        this.offerInfoTextView3.setTag(null);
        this.offerInfoTextView4.setTag(null);
        this.offerInfoTextView5.setTag(null);
        this.offerInfoTextView6.setTag(null);
        this.cart_dot.setTag(null);
        this.offerInfoTextView7.setTag(null);
        this.offerInfoTextView8.setTag(null);
        this.tvCartBadge.setTag(null);
        this.rewardPointsButton.setTag(null);
        this.offerInfoTextView10.setTag(null);
        this.textView105.setTag(null);
        this.notiextView2.setTag(null);
        this.offerInfoTextView12.setTag(null);
        this.offerInfoTextView13.setTag(null);
        this.offerInfoTextView14.setTag(null);
        this.offerInfoTextView15.setTag(null);
        this.offerInfoTextView16.setTag(null);
        this.offerInfoTextView17.setTag(null);
        this.offerInfoTextView18.setTag(null);
        this.offerInfoTextView19.setTag(null);
        this.cartCountText.setTag(null);
        this.cartBadgeText.setTag(null);
        this.offerInfoTextView20.setTag(null);
        this.offerInfoTextView21.setTag(null);
        this.offerInfoTextView22.setTag(null);
        this.offerInfoTextView23.setTag(null);
        this.offerInfoTextView24.setTag(null);
        this.offerInfoTextView25.setTag(null);
        this.offerInfoTextView26.setTag(null);
        this.offerInfoTextView27.setTag(null);
        this.offerInfoTextView28.setTag(null);
        this.offerInfoTextView29.setTag(null);
        this.offerInfoTextView30.setTag(null);
        this.offerInfoTextView31.setTag(null);
        this.offerInfoTextView32.setTag(null);
        this.offerInfoTextView33.setTag(null);
        setContainedBinding(this.includedLayout13);
        this.tvTotalPrice2.setTag(null);
        this.linearLayout7.setTag(null);
        this.tvTotal3.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTime.setTag(null);
        this.view13.setTag(null);
        this.linearLayout8.setTag(null);
        this.textView15.setTag(null);
        this.imageView33.setTag(null);
        this.frameLayout.setTag(null);
        this.tvAccountManagement.setTag(null);
        this.ivMovingIcon.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvPaymentPrompt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSplitPaymentEnabled(boolean splitPaymentEnabled) {
        this.splitPaymentEnabled = splitPaymentEnabled;
    }

    @Override
    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    @Override
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    @Override
    public void setDiscountEligible(boolean discountEligible) {
        this.discountEligible = discountEligible;
    }

    @Override
    public void setContinueClickListener(View.OnClickListener continueClickListener) {
        this.continueClickListener = continueClickListener;
    }

    @Override
    public void setContactlessSelected(boolean contactlessSelected) {
        this.contactlessSelected = contactlessSelected;
    }

    @Override
    public void setDefaultPayment(com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod defaultPayment) {
        this.defaultPayment = defaultPayment;
    }

    @Override
    public void setSelectedPayment(com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod selectedPayment) {
        this.selectedPayment = selectedPayment;
    }

    @Override
    public void setAvailableOffer(app.checkout.CheckoutFragment.PromoAction availableOffer) {
        this.availableOffer = availableOffer;
    }

    @Override
    public void setDeliveryFeeWaived(boolean deliveryFeeWaived) {
        this.deliveryFeeWaived = deliveryFeeWaived;
    }

    @Override
    public void setCardVisible(boolean cardVisible) {
        this.cardVisible = cardVisible;
    }

    @Override
    public void setSplitPayment(boolean splitPayment) {
        this.splitPayment = splitPayment;
    }

    @Override
    public void setFamilyPack(boolean familyPack) {
        this.familyPack = familyPack;
    }

    @Override
    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    @Override
    public void setSubmitting(boolean submitting) {
        this.submitting = submitting;
    }

    @Override
    public void setFreshCartSummary(com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse freshCartSummary) {
        this.freshCartSummary = freshCartSummary;
    }

    @Override
    public void setCashAllowed(boolean cashAllowed) {
        this.cashAllowed = cashAllowed;
    }

    @Override
    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    @Override
    public void setWalletEnabled(boolean walletEnabled) {
        this.walletEnabled = walletEnabled;
    }

    @Override
    public void setScheduleEnabled(boolean scheduleEnabled) {
        this.scheduleEnabled = scheduleEnabled;
    }

    @Override
    public void setFreeItemAdded(boolean freeItemAdded) {
        this.freeItemAdded = freeItemAdded;
    }

    @Override
    public void setCardEnabled(boolean cardEnabled) {
        this.cardEnabled = cardEnabled;
    }

    @Override
    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    @Override
    public void setWalletVisible(boolean walletVisible) {
        this.walletVisible = walletVisible;
    }

    @Override
    public void setStorage(com.gallavex.mobile.subwayapp03.model.storage.Storage storage) {
        this.storage = storage;
    }

    @Override
    public void setOnlineOrder(boolean onlineOrder) {
        this.onlineOrder = onlineOrder;
    }

    @Override
    public void setStoreOpen(boolean storeOpen) {
        this.storeOpen = storeOpen;
    }

    @Override
    public void setOrderPlaced(boolean orderPlaced) {
        this.orderPlaced = orderPlaced;
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void setLocationSelected(boolean locationSelected) {
        this.locationSelected = locationSelected;
    }

    @Override
    public void setWarningShown(boolean warningShown) {
        this.warningShown = warningShown;
    }

    @Override
    public void setMealDealExpanded(boolean mealDealExpanded) {
        this.mealDealExpanded = mealDealExpanded;
    }

    @Override
    public void setCartUpdating(boolean cartUpdating) {
        this.cartUpdating = cartUpdating;
    }

    @Override
    public void setAddonVisible(boolean addonVisible) {
        this.addonVisible = addonVisible;
    }

    @Override
    public void setLinkedAccount(boolean linkedAccount) {
        this.linkedAccount = linkedAccount;
    }

    @Override
    public void setCartUpdatingFlag(boolean cartUpdatingFlag) {
        this.cartUpdatingFlag = cartUpdatingFlag;
    }

    @Override
    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    @Override
    public void setCartModified(boolean cartModified) {
        this.cartModified = cartModified;
    }

    @Override
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    @Override
    public void setAllergenWarning(boolean allergenWarning) {
        this.allergenWarning = allergenWarning;
    }

    @Override
    public void setFavoritesShown(boolean favoritesShown) {
        this.favoritesShown = favoritesShown;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setTipEnabled(boolean tipEnabled) {
        this.tipEnabled = tipEnabled;
    }

    @Override
    public void setEarnPointsEnabled(boolean earnPointsEnabled) {
        this.earnPointsEnabled = earnPointsEnabled;
    }

    @Override
    public void setGiftCardApplied(boolean giftCardApplied) {
        this.giftCardApplied = giftCardApplied;
    }

    @Override
    public void setSubscriptionChecked(boolean subscriptionChecked) {
        this.subscriptionChecked = subscriptionChecked;
    }

    @Override
    public void setRewardsEnabled(boolean rewardsEnabled) {
        this.rewardsEnabled = rewardsEnabled;
    }

    @Override
    public void setServiceFeeShown(boolean serviceFeeShown) {
        this.serviceFeeShown = serviceFeeShown;
    }

    @Override
    public void setPointsApplied(boolean pointsApplied) {
        this.pointsApplied = pointsApplied;
    }

    @Override
    public void setFreshCartActive(boolean freshCartActive) {
        this.freshCartActive = freshCartActive;
    }

    @Override
    public void setSavedCardsVisible(boolean savedCardsVisible) {
        this.savedCardsVisible = savedCardsVisible;
    }

    @Override
    public void setPickupMode(boolean pickupMode) {
        this.pickupMode = pickupMode;
    }

    @Override
    public void setHasErrors(boolean hasErrors) {
        this.hasErrors = hasErrors;
    }

    @Override
    public void setGuestCheckout(boolean guestCheckout) {
        this.guestCheckout = guestCheckout;
    }

    @Override
    public void setDeliverySelected(boolean deliverySelected) {
        this.deliverySelected = deliverySelected;
    }

    @Override
    public void setCurbsideSelected(boolean curbsideSelected) {
        this.curbsideSelected = curbsideSelected;
    }

    @Override
    public void setTaxShown(boolean taxShown) {
        this.taxShown = taxShown;
    }

    @Override
    public void setPromoApplied(boolean promoApplied) {
        this.promoApplied = promoApplied;
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public void setPaymentSelected(boolean paymentSelected) {
        this.paymentSelected = paymentSelected;
    }

    @Override
    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    @Override
    public void setMarketingOptIn(boolean marketingOptIn) {
        this.marketingOptIn = marketingOptIn;
    }

    @Override
    public void setBagFeeShown(boolean bagFeeShown) {
        this.bagFeeShown = bagFeeShown;
    }

    @Override
    public void setCutleryRequested(boolean cutleryRequested) {
        this.cutleryRequested = cutleryRequested;
    }

    @Override
    public void setNotesVisible(boolean notesVisible) {
        this.notesVisible = notesVisible;
    }

    @Override
    public void setOrderAheadEnabled(boolean orderAheadEnabled) {
        this.orderAheadEnabled = orderAheadEnabled;
    }

    @Override
    public void setRemoteOrder(boolean remoteOrder) {
        this.remoteOrder = remoteOrder;
    }

    @Override
    public void setCouponsLoading(boolean couponsLoading) {
        this.couponsLoading = couponsLoading;
    }

    @Override
    public void setDineInSelected(boolean dineInSelected) {
        this.dineInSelected = dineInSelected;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
