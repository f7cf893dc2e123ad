/*
 * Maps R.layout ids and root-view tags to the data binding classes that wrap an inflated view. A
 * static SparseIntArray turns each R.layout id into an internal id from 1 to 299. getDataBinder
 * splits that id into blocks of fifty with (id - 1) / 50 and hands it to one of six getBinder
 * methods. Each of those methods checks the view's tag string before it constructs the matching
 * binding. getLayoutId goes the other way, turning a tag into an R.layout id through the
 * LayoutTags map, which also holds the tags that carry a prefix such as layout-xhdpi. The two
 * static tables and the six switch methods must be kept in step: an id with no case, or a tag
 * listed in only one place, ends in null, 0 or an IllegalArgumentException.
 */
package com.gallavex.mobile.subwayapp03;

import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.CacheSettingsBinding;
import app.databinding.BookBinding;
import app.databinding.ToolbarWebBinding;
import app.databinding.FontTextBinding2;
import app.databinding.CountryFlagBinding;
import app.databinding.AccountFragmentBinding;
import app.databinding.GoogleWalletBinding;
import app.databinding.CartPaymentBinding;
import app.databinding.PaymentAddFormBinding;
import app.databinding.GiftCardBinding3;
import app.databinding.TypographyBinding;
import app.databinding.LoadingTextBinding;
import app.databinding.RegularTextLinearBinding;
import app.databinding.AzureLogoutBinding;
import app.databinding.ChallengeDetailBinding;
import app.databinding.NotificationDialogBinding;
import app.databinding.ModifierItemBinding;
import app.databinding.ObleBexItemBinding;
import app.databinding.GuestLoginBinding;
import app.databinding.ImageBinding2;
import app.databinding.CheckoutBinding;
import app.databinding.ContactInfoBinding;
import app.databinding.DriverTipBinding;
import app.databinding.ImageTextBinding;
import app.databinding.CartItemBinding7;
import app.databinding.CartItemRowBinding;
import app.databinding.CheckoutCartItemBinding;
import app.databinding.PhoneInputBinding;
import app.databinding.LoadingBinding;
import app.databinding.QuantityPickerBinding3;
import app.databinding.VehicleItemBinding;
import app.databinding.CartErrorBinding;
import app.databinding.GuidelineBinding;
import app.databinding.PickupTimeBinding;
import app.databinding.ChipBinding;
import app.databinding.PaymentListBinding;
import app.databinding.UpsellItemBinding3;
import app.databinding.AccountSettingsBinding;
import app.databinding.ActionButtonsBinding3;
import app.databinding.ChoiceItemBinding2;
import app.databinding.QuantitySelectorBinding;
import app.databinding.QuantityBinding;
import app.databinding.SettingsBinding3;
import app.databinding.ProfileFormBinding;
import app.databinding.FrameBinding;
import app.databinding.CustomizerBinding2;
import app.databinding.DashboardFragmentBinding2;
import app.databinding.LoyaltyCardBinding2;
import app.databinding.RewardCardBinding;
import app.databinding.ToolbarBinding8;
import app.databinding.ItemPromoBinding;
import app.databinding.DealsListBinding;
import app.databinding.DealsMoveToPickupErrorPopupBinding;
import app.databinding.QrCodeBinding;
import app.databinding.CancelOrderBinding;
import app.databinding.DeliveryDetailsBinding;
import app.databinding.DeliveryExtraFeeBannerBinding;
import app.databinding.TermsBinding;
import app.databinding.WoltLinkBinding;
import app.databinding.RedirectPopupBinding;
import app.databinding.StoreFinderMapBinding;
import app.databinding.BiometricDialogBinding;
import app.databinding.DialogConfirmPickupTypeBinding;
import app.databinding.StorePopupBinding3;
import app.databinding.FavoriteNameBinding;
import app.databinding.FtueTutorialBinding;
import app.databinding.ReceiptBinding;
import app.databinding.DialogGuestBrowserLoginBinding;
import app.databinding.GuestLoginCardBinding;
import app.databinding.DialogRewardCarouselBinding;
import app.databinding.StartOrderBinding;
import app.databinding.LoginFormBinding;
import app.databinding.DiningOptionBinding;
import app.databinding.DrinkStickyAddToCartBinding;
import app.databinding.EmptyCartBinding;
import app.databinding.FavoriteCarouselItemBinding;
import app.databinding.FavoriteItemsBinding;
import app.databinding.SavedCartBinding;
import app.databinding.FavoriteUnavailableDialogBinding;
import app.databinding.OrderOptionsBinding;
import app.databinding.FilteringProductBottomNavigationPopuoBinding;
import app.databinding.FlavorDrinksRecyclerItemBinding;
import app.databinding.ChoiceGroupBinding;
import app.databinding.ChoiceItemBinding4;
import app.databinding.ModifierOptionBinding3;
import app.databinding.MaintenanceBinding2;
import app.databinding.PromoPopupBinding;
import app.databinding.FullScreenPromoModalXhdpiBinding;
import app.databinding.FullScreenPromoModalXxhdpiBinding;
import app.databinding.GameTemplateBinding;
import app.databinding.CardTitleBinding;
import app.databinding.GiftRewardsDialogBinding;
import app.databinding.DashboardFragmentBinding3;
import app.databinding.MainNavBinding;
import app.databinding.GuestPaymentBinding;
import app.databinding.RewardsBinding;
import app.databinding.LogoutBinding;
import app.databinding.OnboardingBinding;
import app.databinding.HowItWorksBinding;
import app.databinding.ProfilePreferenceBinding;
import app.databinding.OptionItemBinding;
import app.databinding.CategoryBinding;
import app.databinding.IngredientsPdfBinding;
import app.databinding.PaymentMethodItemBinding3;
import app.databinding.CondMediumTextBinding;
import app.databinding.ItemLoyaltyBenefitsBinding;
import app.databinding.BenefitsBinding;
import app.databinding.PromotionCardBinding2;
import app.databinding.StoreItemBinding;
import app.databinding.SignInBinding;
import app.databinding.LastOrderConfirmationDialogBinding;
import app.databinding.LastOrderConfirmationDialogHdpiBinding;
import app.databinding.LayoutColorListBinding;
import app.databinding.LayoutImageListBinding;
import app.databinding.LayoutVanityCodesBinding;
import app.databinding.SettingsLinksBinding;
import app.databinding.LicenseListBinding;
import app.databinding.LineItemRewardsBinding;
import app.databinding.LocationMenuCategoryBinding;
import app.databinding.ExtrasItemBindingImpl;
import app.databinding.SpacerBindingImpl;
import app.databinding.ListItemAllergyBreakdownBinding;
import app.databinding.ProductSummaryBinding;
import app.databinding.ModifierOptionBinding4;
import app.databinding.ListItemCalorieBreakdownBinding;
import app.databinding.CertificateItemBinding2;
import app.databinding.OfferItemBinding;
import app.databinding.OfferViewBinding;
import app.databinding.OfferBinding;
import app.databinding.OfferBinding3;
import app.databinding.ListItemChoosePaymentBinding;
import app.databinding.ProductClassBinding;
import app.databinding.FaceplateBinding;
import app.databinding.FavoriteItemBinding3;
import app.databinding.StorePopupBinding2;
import app.databinding.ListItemIngredientPickerAttributeBinding;
import app.databinding.ExpandableSectionBinding;
import app.databinding.IngredientPickerBinding;
import app.databinding.ListItemLicenseBinding;
import app.databinding.ListItemMenuGroupBinding;
import app.databinding.ListItemNutritionBreakdownBinding;
import app.databinding.ListItemOpeningHourBinding;
import app.databinding.ListItemOrderHistoryDisclaimerBinding;
import app.databinding.ListItemPaymentMethodBinding;
import app.databinding.PaymentMethodItemBinding;
import app.databinding.ProductSummaryBinding3;
import app.databinding.ListItemPromoFullbleedBinding;
import app.databinding.DealsPromotionBinding;
import app.databinding.PurchaseSummaryBinding2;
import app.databinding.ListItemPurchasehistoryBinding;
import app.databinding.PriceBinding;
import app.databinding.RewardCardBinding2;
import app.databinding.ListItemStoreMenuHeaderBinding;
import app.databinding.ListItemStorefinderBinding;
import app.databinding.ListItemStorefinderEmptyBinding;
import app.databinding.ListItemStorefinderLoadingBinding;
import app.databinding.CardDetailBinding;
import app.databinding.TaxSummaryBinding;
import app.databinding.TaxSummaryBinding2;
import app.databinding.ListItemTrySomethingDifferentBinding;
import app.databinding.LocatorProductUnavailableDialogBinding;
import app.databinding.LoyaltyHistoryBinding;
import app.databinding.SingleTextBinding3;
import app.databinding.FontTextBinding;
import app.databinding.BoldRegularBinding;
import app.databinding.RewardsBinding3;
import app.databinding.MyRewardsBinding;
import app.databinding.PointsBinding2;
import app.databinding.LoyaltyRewardsBinding;
import app.databinding.ManageRewardsBinding;
import app.databinding.ProductDetailsBinding;
import app.databinding.MiamBottomBinding;
import app.databinding.MigrateAfterUpdateBinding;
import app.databinding.PrivacyConsentBinding;
import app.databinding.NewDealsBannerBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.NotificationSettingBinding;
import app.databinding.CalorieInfoBinding;
import app.databinding.NutritionItemBinding;
import app.databinding.ShimmerLoadingBinding2;
import app.databinding.OrderSummaryBinding3;
import app.databinding.OrderDeliveryScreenBinding;
import app.databinding.CartItemBinding4;
import app.databinding.OrderHistoryEmptyBinding;
import app.databinding.DealsPromoCardBindingImpl;
import app.databinding.RecentOrderCardBinding;
import app.databinding.OrderPickupScreenBinding;
import app.databinding.OrderTypeBottomDialogBinding;
import app.databinding.DeliveryOptionsBinding;
import app.databinding.FavProductGroupBinding;
import app.databinding.PaymentBinding;
import app.databinding.PaymentMethodsBinding;
import app.databinding.WalletBinding;
import app.databinding.PaymentCardRemoveBinding;
import app.databinding.PaymentMethodsBinding2;
import app.databinding.PaypalInfoBinding;
import app.databinding.PdpImpressumBinding;
import app.databinding.ButtonTextBinding;
import app.databinding.PreviewCydeRoBinding;
import app.databinding.ProductBadgeBinding;
import app.databinding.ProductBadgeBinding2;
import app.databinding.ProductBadgeBinding3;
import app.databinding.ProductBadgeBinding4;
import app.databinding.ProductDetailIngredientItemBinding;
import app.databinding.DetailFooterBinding;
import app.databinding.ProductChooseHeaderBinding;
import app.databinding.ProductDetailPageListItemBinding;
import app.databinding.ProductDetailPageModifierGroupItemBinding;
import app.databinding.ProductDetailPageModifierItemBinding;
import app.databinding.ProteinListBinding;
import app.databinding.ProductDetailPageNewBinding;
import app.databinding.ProductDetailBinding;
import app.databinding.UtensilsBinding;
import app.databinding.ProductDetailItemBinding;
import app.databinding.ProductDetailsReusableItemHorizontalBinding;
import app.databinding.IngredientItemBinding;
import app.databinding.LabelTextBinding;
import app.databinding.CategoryBottomSheetBinding;
import app.databinding.ProductDrinksListItemBinding;
import app.databinding.ProductChooseSizeBinding;
import app.databinding.ProductdetailBinding;
import app.databinding.PromoItemBinding;
import app.databinding.PurchaseHistoryProductItemBinding;
import app.databinding.OrderHistoryBinding;
import app.databinding.QuantityPickerBinding;
import app.databinding.UpsellItemBinding2;
import app.databinding.RecentOrderItemBinding;
import app.databinding.CartItemBinding2;
import app.databinding.RedeemPointsBinding;
import app.databinding.RedeemRewardsPopupBinding;
import app.databinding.RewardsTokensBinding;
import app.databinding.RewardRedeemBinding;
import app.databinding.PaymentMethodBinding3;
import app.databinding.ReloadGiftCardBinding;
import app.databinding.InRestaurantPickupBinding;
import app.databinding.ProductItemBinding;
import app.databinding.RewardCarouselPageBinding;
import app.databinding.PointsQuantityBinding;
import app.databinding.LoyaltyRewardBinding;
import app.databinding.RewardsHistoryBinding;
import app.databinding.RewardsBinding2;
import app.databinding.SaveFavoritesBinding;
import app.databinding.ScanPaymentBinding;
import app.databinding.ScanToPayBinding2;
import app.databinding.SelectEgiftcardListItemSelectValueBinding;
import app.databinding.SelectRewardsBinding;
import app.databinding.SendGiftCardBinding;
import app.databinding.ShimmerCardBinding;
import app.databinding.ShimmerLoyaltyBinding;
import app.databinding.ShimmerCardBinding2;
import app.databinding.ShimmerPlaceholderCategoryDrinksLayoutBinding;
import app.databinding.ShimmerPlaceholderCategoryLayoutBinding;
import app.databinding.FavoriteProductGroupBinding;
import app.databinding.ShimmerPlaceholderOrderAgainLayoutBinding;
import app.databinding.OrderInProgressBinding;
import app.databinding.MenuProductGroupBinding;
import app.databinding.SlideLoyaltyViewpagerBinding;
import app.databinding.TutorialBinding;
import app.databinding.SodiumWarningBinding;
import app.databinding.StickyAddToCartBinding;
import app.databinding.StoreCloseErrorPopupBinding;
import app.databinding.StorePopupBinding4;
import app.databinding.ImpressumBinding;
import app.databinding.StoreNotParticipateOfferErrorPopupBinding;
import app.databinding.StorefinderBinding;
import app.databinding.StoreDetailsBinding2;
import app.databinding.StoreFinderBinding;
import app.databinding.PickupDeliveryBinding;
import app.databinding.StoreMenuBinding;
import app.databinding.ProductListBinding;
import app.databinding.LocationSearchBinding;
import app.databinding.StoresearchPlaceSuggesterItemBinding;
import app.databinding.CategoryScreenBinding;
import app.databinding.VerificationFormBinding;
import app.databinding.ObleBexBinding;
import app.databinding.GiftCardLayoutBinding;
import app.databinding.GiftCardBinding;
import app.databinding.ToolbarLayoutBindingImpl;
import app.databinding.TransferSelectionBinding;
import app.databinding.OverlayBinding;
import app.databinding.UnableLoadCartBinding;
import app.databinding.CountrySelectBinding;
import app.databinding.UnsupportedCountryListItemBinding;
import app.databinding.UserLogoutPopupBinding;

/**
 * Both lookup tables are static and are filled once, when the class initializes, before any method
 * can run. Within this class only the static blocks write to them, so every call reads the same
 * mapping.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the internal ids used by the switch methods. The 292
   * passed in is only an initial capacity; SparseIntArray grows as the 299 puts below exceed it.
   * get returns 0 for a key it does not hold, and getDataBinder treats 0 as a layout it does not
   * handle.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(292);

  static {
    // Internal ids follow the alphabetical layout names from 1 to 292. The block of each id is (id
    // - 1) / 50, so about, at id 1, lands in block 0.
    layoutIds.put(R.layout.about, 1);
    layoutIds.put(R.layout.accessibility_statement, 2);
    layoutIds.put(R.layout.account, 3);
    layoutIds.put(R.layout.account_country_list_item, 4);
    layoutIds.put(R.layout.account_country_spinner_item, 5);
    layoutIds.put(R.layout.account_screen_view, 6);
    layoutIds.put(R.layout.add_to_google_wallet_button, 7);
    layoutIds.put(R.layout.addbankcard, 8);
    layoutIds.put(R.layout.addbankcardguestcheckout, 9);
    layoutIds.put(R.layout.addgiftcard_reorder, 10);
    layoutIds.put(R.layout.alert_dialog_curbside, 11);
    layoutIds.put(R.layout.alert_dialog_curbside_threebtn, 12);
    layoutIds.put(R.layout.allergen_info, 13);
    layoutIds.put(R.layout.azure_base_webview, 14);
    layoutIds.put(R.layout.basetemplate, 15);
    layoutIds.put(R.layout.bottom_navigation_popup, 16);
    layoutIds.put(R.layout.bread, 17);
    layoutIds.put(R.layout.cart_unavailable_products_popup, 18);
    layoutIds.put(R.layout.catering_popup, 19);
    layoutIds.put(R.layout.challange_goals_list_item, 20);
    layoutIds.put(R.layout.checkout, 21);
    layoutIds.put(R.layout.checkout_contact_info, 22);
    layoutIds.put(R.layout.checkout_delivery, 23);
    layoutIds.put(R.layout.checkout_giftcards_list_item, 24);
    layoutIds.put(R.layout.checkout_item_entree, 25);
    layoutIds.put(R.layout.checkout_item_meal, 26);
    layoutIds.put(R.layout.checkout_item_side, 27);
    layoutIds.put(R.layout.checkout_phone_number, 28);
    layoutIds.put(R.layout.checkout_processing_payment, 29);
    layoutIds.put(R.layout.checkout_quantity_picker, 30);
    layoutIds.put(R.layout.checkout_selected_vehicle, 31);
    layoutIds.put(R.layout.checkout_store_close_layout, 32);
    layoutIds.put(R.layout.checkout_take_away_bag_item, 33);
    layoutIds.put(R.layout.checkout_times_list_item, 34);
    layoutIds.put(R.layout.chip, 35);
    layoutIds.put(R.layout.choosepaymentmethod, 36);
    layoutIds.put(R.layout.combo_list_item, 37);
    layoutIds.put(R.layout.contact_info, 38);
    layoutIds.put(R.layout.continue_shopping, 39);
    layoutIds.put(R.layout.cookie_flavor_recycler_item, 40);
    layoutIds.put(R.layout.custom_black_quantity_picker, 41);
    layoutIds.put(R.layout.custom_quantity_picker, 42);
    layoutIds.put(R.layout.customer_preference, 43);
    layoutIds.put(R.layout.customer_profile, 44);
    layoutIds.put(R.layout.customizer, 45);
    layoutIds.put(R.layout.customizer_recyclerview, 46);
    layoutIds.put(R.layout.dashboard, 47);
    layoutIds.put(R.layout.dashboard_loyalty_summary_layout_updated, 48);
    layoutIds.put(R.layout.dashboard_reorder_rewards_layout, 49);
    layoutIds.put(R.layout.deals, 50);
    // Id 51 opens block 1 because (51 - 1) / 50 = 1, while deals, just above at 50, gives 49 / 50
    // = 0.
    layoutIds.put(R.layout.deals_detail, 51);
    layoutIds.put(R.layout.deals_list, 52);
    layoutIds.put(R.layout.deals_move_to_pickup_error_popup, 53);
    layoutIds.put(R.layout.deals_scan_qr_code, 54);
    layoutIds.put(R.layout.delivery_cancel_status, 55);
    layoutIds.put(R.layout.delivery_detail_screen, 56);
    layoutIds.put(R.layout.delivery_extra_fee_banner, 57);
    layoutIds.put(R.layout.delivery_legal_term_conditioin_layout, 58);
    layoutIds.put(R.layout.delivery_provider_item, 59);
    layoutIds.put(R.layout.delivery_redirect_popup_modal, 60);
    layoutIds.put(R.layout.deliverydetail_mapview, 61);
    layoutIds.put(R.layout.dialog_biometric_registration, 62);
    layoutIds.put(R.layout.dialog_confirm_pickup_type, 63);
    layoutIds.put(R.layout.dialog_disclaimer_detail, 64);
    layoutIds.put(R.layout.dialog_favorite_name, 65);
    layoutIds.put(R.layout.dialog_ftue_customizer, 66);
    layoutIds.put(R.layout.dialog_grab_receipt, 67);
    layoutIds.put(R.layout.dialog_guest_browser_login, 68);
    layoutIds.put(R.layout.dialog_guest_browser_login_new, 69);
    layoutIds.put(R.layout.dialog_reward_carousel, 70);
    layoutIds.put(R.layout.dialog_store_unavailable, 71);
    layoutIds.put(R.layout.dialog_update_phone_number, 72);
    layoutIds.put(R.layout.dining_option_select, 73);
    layoutIds.put(R.layout.drink_sticky_add_to_cart, 74);
    layoutIds.put(R.layout.empty_cart_layout, 75);
    layoutIds.put(R.layout.favorite_carousel_item, 76);
    layoutIds.put(R.layout.favorite_list, 77);
    layoutIds.put(R.layout.favorite_prompt, 78);
    layoutIds.put(R.layout.favorite_unavailable_dialog, 79);
    layoutIds.put(R.layout.filter_search, 80);
    layoutIds.put(R.layout.filtering_product_bottom_navigation_popuo, 81);
    layoutIds.put(R.layout.flavor_drinks_recycler_item, 82);
    layoutIds.put(R.layout.flavor_meal_recycler_item, 83);
    layoutIds.put(R.layout.flavor_recycler_item, 84);
    layoutIds.put(R.layout.force_update_screen, 85);
    // One internal id, 86, stands for every variant of this layout. Case 86 then tells the plain,
    // xhdpi and xxhdpi variants apart by their tags.
    layoutIds.put(R.layout.full_screen_promo_modal, 86);
    layoutIds.put(R.layout.game_template, 87);
    layoutIds.put(R.layout.gift_card_error_pop_up_layout, 88);
    layoutIds.put(R.layout.gift_rewards_dialog, 89);
    layoutIds.put(R.layout.guest_dashboard, 90);
    layoutIds.put(R.layout.guest_home_navigation, 91);
    layoutIds.put(R.layout.guest_payments_item, 92);
    layoutIds.put(R.layout.guest_profile_earn_reward_intro, 93);
    layoutIds.put(R.layout.guestlegal, 94);
    layoutIds.put(R.layout.home_navigation, 95);
    layoutIds.put(R.layout.how_it_works_layout, 96);
    layoutIds.put(R.layout.info_edit, 97);
    layoutIds.put(R.layout.ingredient_slider, 98);
    layoutIds.put(R.layout.ingredients_accordian, 99);
    layoutIds.put(R.layout.ingredients_list_pdf, 100);
    // Id 101 opens block 2: (101 - 1) / 50 = 2, while id 100 gives 99 / 50 = 1.
    layoutIds.put(R.layout.item_list_header, 101);
    layoutIds.put(R.layout.item_list_payment_method_new, 102);
    layoutIds.put(R.layout.item_load_more, 103);
    layoutIds.put(R.layout.item_loyalty_benefits, 104);
    layoutIds.put(R.layout.item_loyalty_benefits_header, 105);
    layoutIds.put(R.layout.item_loyalty_my_rewards, 106);
    layoutIds.put(R.layout.item_store_search, 107);
    layoutIds.put(R.layout.landing_page, 108);
    // Id 109 covers both the plain and the hdpi variant; the switch case picks between them by
    // tag.
    layoutIds.put(R.layout.last_order_confirmation_dialog, 109);
    layoutIds.put(R.layout.layout_color_list, 110);
    layoutIds.put(R.layout.layout_image_list, 111);
    // Id 112 is reached only with the layout-v21 tag, because case 112 accepts no other string.
    layoutIds.put(R.layout.layout_vanity_codes, 112);
    layoutIds.put(R.layout.legal, 113);
    layoutIds.put(R.layout.license, 114);
    layoutIds.put(R.layout.line_item_rewards, 115);
    layoutIds.put(R.layout.list_category_submenu_item, 116);
    layoutIds.put(R.layout.list_extra_item_bag, 117);
    layoutIds.put(R.layout.list_footer_loyalty_rewards, 118);
    layoutIds.put(R.layout.list_item_allergy_breakdown, 119);
    layoutIds.put(R.layout.list_item_bestseller, 120);
    layoutIds.put(R.layout.list_item_bread, 121);
    layoutIds.put(R.layout.list_item_calorie_breakdown, 122);
    layoutIds.put(R.layout.list_item_certificate, 123);
    layoutIds.put(R.layout.list_item_checkout_deal, 124);
    layoutIds.put(R.layout.list_item_checkout_deal_bogo, 125);
    layoutIds.put(R.layout.list_item_checkout_deal_unapplied, 126);
    layoutIds.put(R.layout.list_item_checkout_deal_unapplied_bogo, 127);
    layoutIds.put(R.layout.list_item_choose_payment, 128);
    layoutIds.put(R.layout.list_item_customizer, 129);
    layoutIds.put(R.layout.list_item_customizer_disclaimer, 130);
    layoutIds.put(R.layout.list_item_deals, 131);
    layoutIds.put(R.layout.list_item_deals_header, 132);
    layoutIds.put(R.layout.list_item_drink_sides_subcat_class, 133);
    layoutIds.put(R.layout.list_item_driver_tip, 134);
    layoutIds.put(R.layout.list_item_faceplate, 135);
    layoutIds.put(R.layout.list_item_favourites, 136);
    layoutIds.put(R.layout.list_item_ingredient_picker_attribute, 137);
    layoutIds.put(R.layout.list_item_ingredient_picker_category, 138);
    layoutIds.put(R.layout.list_item_ingredient_picker_product_option, 139);
    layoutIds.put(R.layout.list_item_ingredients_accordian_disclaimer, 140);
    layoutIds.put(R.layout.list_item_license, 141);
    layoutIds.put(R.layout.list_item_meal, 142);
    layoutIds.put(R.layout.list_item_menu_group, 143);
    layoutIds.put(R.layout.list_item_nutrition_breakdown, 144);
    layoutIds.put(R.layout.list_item_opening_hour, 145);
    layoutIds.put(R.layout.list_item_order_history_disclaimer, 146);
    layoutIds.put(R.layout.list_item_payment_method, 147);
    layoutIds.put(R.layout.list_item_payment_method_special, 148);
    layoutIds.put(R.layout.list_item_product_class, 149);
    layoutIds.put(R.layout.list_item_promo_fullbleed, 150);
    // Id 151 opens block 3: (151 - 1) / 50 = 3.
    layoutIds.put(R.layout.list_item_promos_deals, 151);
    layoutIds.put(R.layout.list_item_purchase_history_payment, 152);
    layoutIds.put(R.layout.list_item_purchasehistory, 153);
    layoutIds.put(R.layout.list_item_select_rewards, 154);
    layoutIds.put(R.layout.list_item_select_value, 155);
    layoutIds.put(R.layout.list_item_store_menu_header, 156);
    layoutIds.put(R.layout.list_item_storefinder, 157);
    layoutIds.put(R.layout.list_item_storefinder_empty, 158);
    layoutIds.put(R.layout.list_item_storefinder_loading, 159);
    layoutIds.put(R.layout.list_item_subway_card, 160);
    layoutIds.put(R.layout.list_item_subway_card_bottom_sheet, 161);
    layoutIds.put(R.layout.list_item_tax_checkout, 162);
    layoutIds.put(R.layout.list_item_tax_orderdetail, 163);
    layoutIds.put(R.layout.list_item_try_something_different, 164);
    layoutIds.put(R.layout.locator_product_unavailable_dialog, 165);
    layoutIds.put(R.layout.loyalty, 166);
    layoutIds.put(R.layout.loyalty_history_activity_header, 167);
    layoutIds.put(R.layout.loyalty_history_activity_item, 168);
    layoutIds.put(R.layout.loyalty_rewards_disclaimer_layout, 169);
    layoutIds.put(R.layout.loyalty_rewards_empty, 170);
    layoutIds.put(R.layout.loyalty_rewards_error, 171);
    layoutIds.put(R.layout.loyalty_tier_error_view, 172);
    layoutIds.put(R.layout.loyalty_tier_my_rewards, 173);
    layoutIds.put(R.layout.loyalty_tier_my_status, 174);
    layoutIds.put(R.layout.loyalty_tier_view, 175);
    layoutIds.put(R.layout.managecertificates, 176);
    layoutIds.put(R.layout.meal, 177);
    layoutIds.put(R.layout.miam_bottom, 178);
    layoutIds.put(R.layout.migrate_after_update, 179);
    layoutIds.put(R.layout.migrated_user_dialog, 180);
    layoutIds.put(R.layout.new_deals_banner, 181);
    layoutIds.put(R.layout.no_payment_mthods_layout, 182);
    layoutIds.put(R.layout.notification_setting, 183);
    layoutIds.put(R.layout.nutrition, 184);
    layoutIds.put(R.layout.nutrition_item, 185);
    layoutIds.put(R.layout.order, 186);
    layoutIds.put(R.layout.order_curbside_screen, 187);
    layoutIds.put(R.layout.order_delivery_screen, 188);
    layoutIds.put(R.layout.order_detail_item, 189);
    layoutIds.put(R.layout.order_detail_item_entree, 190);
    layoutIds.put(R.layout.order_history_empty, 191);
    layoutIds.put(R.layout.order_inprogress_cardview, 192);
    layoutIds.put(R.layout.order_inprogress_item, 193);
    layoutIds.put(R.layout.order_pickup_screen, 194);
    layoutIds.put(R.layout.order_type_bottom_dialog, 195);
    layoutIds.put(R.layout.order_type_bottom_dialog_new, 196);
    layoutIds.put(R.layout.orderdetail, 197);
    layoutIds.put(R.layout.payment, 198);
    layoutIds.put(R.layout.payment_method_new, 199);
    layoutIds.put(R.layout.payment_methods_empty, 200);
    // Id 201 opens block 4: (201 - 1) / 50 = 4.
    layoutIds.put(R.layout.paymentdetails, 201);
    layoutIds.put(R.layout.paymentmethods, 202);
    layoutIds.put(R.layout.paypal_removed_layout, 203);
    layoutIds.put(R.layout.pdp_impressum, 204);
    layoutIds.put(R.layout.pr_user_logout_popup, 205);
    layoutIds.put(R.layout.previewegiftcard, 206);
    layoutIds.put(R.layout.product_add_on_list_item, 207);
    layoutIds.put(R.layout.product_badge_all_sandwiches, 208);
    layoutIds.put(R.layout.product_badge_breakfast_deal, 209);
    layoutIds.put(R.layout.product_badge_salad_deal, 210);
    layoutIds.put(R.layout.product_badge_sub_of_day, 211);
    layoutIds.put(R.layout.product_detail_ingredient_item, 212);
    layoutIds.put(R.layout.product_detail_page_list_footer, 213);
    layoutIds.put(R.layout.product_detail_page_list_header, 214);
    layoutIds.put(R.layout.product_detail_page_list_item, 215);
    layoutIds.put(R.layout.product_detail_page_modifier_group_item, 216);
    layoutIds.put(R.layout.product_detail_page_modifier_item, 217);
    layoutIds.put(R.layout.product_detail_page_multiple_prod_detials, 218);
    layoutIds.put(R.layout.product_detail_page_new, 219);
    layoutIds.put(R.layout.product_detail_page_prod_details, 220);
    layoutIds.put(R.layout.product_detail_page_utensils_list_item, 221);
    layoutIds.put(R.layout.product_details_combo_item, 222);
    layoutIds.put(R.layout.product_details_reusable_item_horizontal, 223);
    layoutIds.put(R.layout.product_details_size_item_horizontal, 224);
    layoutIds.put(R.layout.product_disclaimer, 225);
    layoutIds.put(R.layout.product_drinks_carousel, 226);
    layoutIds.put(R.layout.product_drinks_list_item, 227);
    layoutIds.put(R.layout.product_drinks_sides_list_item, 228);
    layoutIds.put(R.layout.productdetail, 229);
    layoutIds.put(R.layout.promo_dialog, 230);
    layoutIds.put(R.layout.purchase_history_product_item, 231);
    layoutIds.put(R.layout.purchasehistory, 232);
    layoutIds.put(R.layout.quantity_picker, 233);
    layoutIds.put(R.layout.quictaddon_list_item, 234);
    layoutIds.put(R.layout.recent_order_cardview, 235);
    layoutIds.put(R.layout.recent_order_items_list, 236);
    layoutIds.put(R.layout.redeem_reward_points_card_layout, 237);
    layoutIds.put(R.layout.redeem_rewards_modal_pop_up, 238);
    layoutIds.put(R.layout.redeem_your_points_dilog, 239);
    layoutIds.put(R.layout.reedem_reward_points, 240);
    layoutIds.put(R.layout.reload_choose_payment_list_item, 241);
    layoutIds.put(R.layout.reloadgiftcard, 242);
    layoutIds.put(R.layout.reorder_curbside_dialog, 243);
    layoutIds.put(R.layout.reorder_product_list_item, 244);
    layoutIds.put(R.layout.reward_carousel_page, 245);
    layoutIds.put(R.layout.reward_points_quantity_picker, 246);
    layoutIds.put(R.layout.rewards_details_layout, 247);
    layoutIds.put(R.layout.rewards_history, 248);
    layoutIds.put(R.layout.rewards_info, 249);
    layoutIds.put(R.layout.save_favorites, 250);
    // Id 251 opens block 5: (251 - 1) / 50 = 5.
    layoutIds.put(R.layout.scan_at_register_layout, 251);
    layoutIds.put(R.layout.scantopay, 252);
    layoutIds.put(R.layout.select_cydero_list_item_select_value, 253);
    layoutIds.put(R.layout.select_rewards, 254);
    layoutIds.put(R.layout.sendegiftcard, 255);
    layoutIds.put(R.layout.shimmer_loyalty_card_layout, 256);
    layoutIds.put(R.layout.shimmer_loyalty_my_rewards_layout, 257);
    layoutIds.put(R.layout.shimmer_loyalty_unavailable_card, 258);
    layoutIds.put(R.layout.shimmer_placeholder_category_drinks_layout, 259);
    layoutIds.put(R.layout.shimmer_placeholder_category_layout, 260);
    layoutIds.put(R.layout.shimmer_placeholder_fav_layout, 261);
    layoutIds.put(R.layout.shimmer_placeholder_order_again_layout, 262);
    layoutIds.put(R.layout.shimmer_placeholder_orderinprogress_layout, 263);
    layoutIds.put(R.layout.shimmer_placeholder_storemenu_layout, 264);
    layoutIds.put(R.layout.slide_loyalty_viewpager, 265);
    layoutIds.put(R.layout.slider_layout, 266);
    layoutIds.put(R.layout.sodium_warning_dialog, 267);
    layoutIds.put(R.layout.sticky_add_to_cart, 268);
    layoutIds.put(R.layout.store_close_error_popup, 269);
    layoutIds.put(R.layout.store_confirmation_popup, 270);
    layoutIds.put(R.layout.store_impressum, 271);
    layoutIds.put(R.layout.store_not_participate_offer_error_popup, 272);
    layoutIds.put(R.layout.storefinder, 273);
    layoutIds.put(R.layout.storefinder_card_details, 274);
    layoutIds.put(R.layout.storefinder_mapview, 275);
    layoutIds.put(R.layout.storefinder_pickup_delivery, 276);
    layoutIds.put(R.layout.storemenu, 277);
    layoutIds.put(R.layout.storeproductsmenu, 278);
    layoutIds.put(R.layout.storesearch, 279);
    layoutIds.put(R.layout.storesearch_place_suggester_item, 280);
    layoutIds.put(R.layout.storesubmenu, 281);
    layoutIds.put(R.layout.submit_missing_point, 282);
    layoutIds.put(R.layout.subway_card, 283);
    layoutIds.put(R.layout.subway_giftcard_zero_state, 284);
    layoutIds.put(R.layout.subwaycardsection, 285);
    layoutIds.put(R.layout.toolbar_layout, 286);
    layoutIds.put(R.layout.transfer_balance_reorder, 287);
    layoutIds.put(R.layout.tutorial_recent_order, 288);
    layoutIds.put(R.layout.unable_load_cart_layout, 289);
    layoutIds.put(R.layout.unsupported_country_language, 290);
    layoutIds.put(R.layout.unsupported_country_list_item, 291);
    // Id 292 ends the alphabetical run of names.
    layoutIds.put(R.layout.user_logout_popup, 292);
    // Ids 293 to 299 follow the alphabetical run rather than sitting in name order. Every one of
    // them still gives (id - 1) / 50 = 5, so each needs a case in getBinder251To292.
    layoutIds.put(R.layout.checkout_time_slot, 293);
    layoutIds.put(R.layout.checkout_tips, 294);
    layoutIds.put(R.layout.checkout_bottom_bar, 295);
    layoutIds.put(R.layout.checkout_pickup, 296);
    layoutIds.put(R.layout.store_info_header, 297);
    layoutIds.put(R.layout.checkout_promo_code, 298);
    // Id 299 is the highest internal id. A new layout could take 300 and stay in block 5, but 301
    // would give 300 / 50 = 6, which getDataBinder has no branch for.
    layoutIds.put(R.layout.checkout_points_reward, 299);
  }

  /**
   * Returns the one extra mapper that the data binding base-adapters library supplies, so a caller
   * that merges mappers also looks up bindings from that library. A fresh list is built on every
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 1 because exactly one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Named in full because this library class has the same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. The R.layout id is mapped to an internal id, the
   * view must carry a tag, and the block of fifty picks the getBinder method whose switch
   * constructs the binding. An unknown layout id returns null without reading the tag, and a known
   * id on an untagged view throws RuntimeException. For example, the list_item_faceplate id maps
   * to 135, which gives 134 / 50 = 2, so getBinder101To150 checks the tag and builds
   * FaceplateBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // No internal id is 0, so the 0 that SparseIntArray returns for a missing key marks a layout
    // this mapper does not handle.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The tag is read only for layouts this mapper knows; any other layout id falls straight to
    // the final null.
    if(localizedLayoutId > 0) {
      // The tag holds a layout name with a folder prefix, such as layout/ or layout-xhdpi/, plus
      // _0. It decides which class is built when a layout has more than one variant.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises RuntimeException here, which sets it apart from the
        // IllegalArgumentException that the switch cases throw for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 internal ids.
      int group = (localizedLayoutId - 1) / 50;
      // Block 0 holds ids 1 to 50; for example, about at 1 gives 0 / 50 = 0.
      if (group == 0) {
        return getBinder1To50(component, view, localizedLayoutId, tag);
      }
      // Block 1 holds ids 51 to 100. Id 86 gives 85 / 50 = 1, so every variant of
      // full_screen_promo_modal is built there.
      if (group == 1) {
        return getBinder51To100(component, view, localizedLayoutId, tag);
      }
      // Block 2 holds ids 101 to 150; id 112 gives 111 / 50 = 2.
      if (group == 2) {
        return getBinder101To150(component, view, localizedLayoutId, tag);
      }
      // Block 3 holds ids 151 to 200; id 200 gives 199 / 50 = 3, while 201 gives 4.
      if (group == 3) {
        return getBinder151To200(component, view, localizedLayoutId, tag);
      }
      // Block 4 holds ids 201 to 250; id 250 gives 249 / 50 = 4.
      if (group == 4) {
        return getBinder201To250(component, view, localizedLayoutId, tag);
      }
      // Block 5 holds ids 251 to 300, so it also takes ids 293 to 299; for example, 299 gives 298
      // / 50 = 5.
      if (group == 5) {
        return getBinder251To292(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layout ids and for any block above 5. Because the ids end at 299, the
    // highest block that occurs is 5.
    return null;
  }

  /**
   * Entry point for bindings that span several root views. It returns null for a null or empty
   * array and for an unknown layout. For a known layout it only requires the first view to carry a
   * tag, then also returns null, because no switch follows the check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array has no first view to read a tag from, so it is turned away before views[0] is
    // touched.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same lookup as the single-view overload; 0 means the layout is not handled here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are left untouched.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, including a known layout whose first
    // view is tagged.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. A null tag, or one that is not a key
   * in LayoutTags, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but returning early gives the same 0 without a lookup.
    if (tag == null) {
      return 0;
    }
    // All three full_screen_promo_modal tags map to one R.layout id, so the variant is lost in
    // this result. Only the tag check in case 86 recovers it.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the tag with the one string
   * accepted for that layout and constructs the binding on a match. Any other tag, including a
   * non-String object, fails String.equals and throws IllegalArgumentException naming the layout
   * and the tag received.
   */
  public final ViewDataBinding getBinder1To50(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 1, the first key in layoutIds. (1 - 1) / 50 = 0 routes it here, and the about tag
      // yields CacheSettingsBinding, a class whose name does not follow the layout's, so search by
      // case rather than by class name.
      case 1: {
        if ("layout/about_0".equals(tag)) {
          return new CacheSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for about is invalid. Received: " + tag);
      }
      // Id 2 accepts only the plain accessibility_statement tag and builds BookBinding. A view
      // tagged for another layout reaches the throw, with its tag in the message.
      case 2: {
        if ("layout/accessibility_statement_0".equals(tag)) {
          return new BookBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for accessibility_statement is invalid. Received: " + tag);
      }
      // Id 3 pairs R.layout.account with ToolbarWebBinding. The tag string here and the key in
      // LayoutTags must stay identical, or getLayoutId and this check disagree.
      case 3: {
        if ("layout/account_0".equals(tag)) {
          return new ToolbarWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account is invalid. Received: " + tag);
      }
      // Id 4, the country list row, builds FontTextBinding2. FontTextBinding without the suffix is
      // a separate class, built by id 170.
      case 4: {
        if ("layout/account_country_list_item_0".equals(tag)) {
          return new FontTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for account_country_list_item is invalid. Received: " + tag);
      }
      // Id 5 builds CountryFlagBinding for the spinner row. Only the plain layout/ prefix is
      // accepted, so a prefixed variant of this layout would throw.
      case 5: {
        if ("layout/account_country_spinner_item_0".equals(tag)) {
          return new CountryFlagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_country_spinner_item is invalid. Received: " + tag);
      }
      // Id 6 maps account_screen_view to AccountFragmentBinding. A wrong tag throws here, whereas
      // an id outside 1 to 50 returns null.
      case 6: {
        if ("layout/account_screen_view_0".equals(tag)) {
          return new AccountFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_screen_view is invalid. Received: " + tag);
      }
      // Id 7 accepts a single tag with the plain prefix. As in every single-tag case, the
      // exception message carries the layout name and the actual tag.
      case 7: {
        if ("layout/add_to_google_wallet_button_0".equals(tag)) {
          return new GoogleWalletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_to_google_wallet_button is invalid. Received: " + tag);
      }
      // Id 8 builds CartPaymentBinding for addbankcard. The guest-checkout variant at id 9 has its
      // own layout, tag and class.
      case 8: {
        if ("layout/addbankcard_0".equals(tag)) {
          return new CartPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for addbankcard is invalid. Received: " + tag);
      }
      // Id 9 builds PaymentAddFormBinding. Its tag has the extra guestcheckout segment, so it can
      // never satisfy id 8's check.
      case 9: {
        if ("layout/addbankcardguestcheckout_0".equals(tag)) {
          return new PaymentAddFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for addbankcardguestcheckout is invalid. Received: " + tag);
      }
      // Id 10 yields GiftCardBinding3. GiftCardBinding at id 285 and GiftCardLayoutBinding at id
      // 284 are distinct classes.
      case 10: {
        if ("layout/addgiftcard_reorder_0".equals(tag)) {
          return new GiftCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for addgiftcard_reorder is invalid. Received: " + tag);
      }
      // Id 11 builds TypographyBinding for alert_dialog_curbside; the threebtn version is a
      // separate layout at id 12.
      case 11: {
        if ("layout/alert_dialog_curbside_0".equals(tag)) {
          return new TypographyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_curbside is invalid. Received: " + tag);
      }
      // Id 12 builds LoadingTextBinding. Its tag differs from id 11's only by the threebtn suffix,
      // and exact equals keeps the two apart.
      case 12: {
        if ("layout/alert_dialog_curbside_threebtn_0".equals(tag)) {
          return new LoadingTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_curbside_threebtn is invalid. Received: " + tag);
      }
      // Id 13 builds RegularTextLinearBinding for allergen_info; (13 - 1) / 50 = 0 keeps it in
      // this method.
      case 13: {
        if ("layout/allergen_info_0".equals(tag)) {
          return new RegularTextLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for allergen_info is invalid. Received: " + tag);
      }
      // Id 14 accepts only the plain tag of its webview layout and constructs the binding imported
      // for it.
      case 14: {
        if ("layout/azure_base_webview_0".equals(tag)) {
          return new AzureLogoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for azure_base_webview is invalid. Received: " + tag);
      }
      // Id 15 maps basetemplate to ChallengeDetailBinding; the names do not correspond, so look
      // the class up by case.
      case 15: {
        if ("layout/basetemplate_0".equals(tag)) {
          return new ChallengeDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for basetemplate is invalid. Received: " + tag);
      }
      // Id 16 builds NotificationDialogBinding for bottom_navigation_popup. Id 81 is a different
      // popup with a longer name and its own tag.
      case 16: {
        if ("layout/bottom_navigation_popup_0".equals(tag)) {
          return new NotificationDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_navigation_popup is invalid. Received: " + tag);
      }
      // Id 17 builds ModifierItemBinding for bread, while list_item_bread at id 121 uses
      // ModifierOptionBinding4.
      case 17: {
        if ("layout/bread_0".equals(tag)) {
          return new ModifierItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bread is invalid. Received: " + tag);
      }
      // Id 18 builds ObleBexItemBinding; ObleBexBinding, without Item, belongs to id 160.
      case 18: {
        if ("layout/cart_unavailable_products_popup_0".equals(tag)) {
          return new ObleBexItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_unavailable_products_popup is invalid. Received: " + tag);
      }
      // Id 19 maps catering_popup to GuestLoginBinding. The tag check is the only guard between
      // the view and that constructor.
      case 19: {
        if ("layout/catering_popup_0".equals(tag)) {
          return new GuestLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for catering_popup is invalid. Received: " + tag);
      }
      // Id 20 builds ImageBinding2. The layout name keeps the challange spelling, and the tag must
      // use it exactly for equals to match.
      case 20: {
        if ("layout/challange_goals_list_item_0".equals(tag)) {
          return new ImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for challange_goals_list_item is invalid. Received: " + tag);
      }
      // Id 21, the checkout screen, builds CheckoutBinding. The checkout part layouts at ids 293
      // to 299 are dispatched from block 5 instead.
      case 21: {
        if ("layout/checkout_0".equals(tag)) {
          return new CheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout is invalid. Received: " + tag);
      }
      // Id 22 builds ContactInfoBinding for checkout_contact_info, while the plain contact_info
      // layout at id 38 builds AccountSettingsBinding.
      case 22: {
        if ("layout/checkout_contact_info_0".equals(tag)) {
          return new ContactInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_contact_info is invalid. Received: " + tag);
      }
      // Id 23 maps checkout_delivery to DriverTipBinding; list_item_driver_tip at id 134 uses
      // another class.
      case 23: {
        if ("layout/checkout_delivery_0".equals(tag)) {
          return new DriverTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_delivery is invalid. Received: " + tag);
      }
      // Id 24 builds ImageTextBinding for the checkout gift card row.
      case 24: {
        if ("layout/checkout_giftcards_list_item_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_giftcards_list_item is invalid. Received: " + tag);
      }
      // Id 25 builds CartItemBinding7. Ids 26 and 27 cover the meal and side rows with separate
      // classes, so each item kind needs its own case.
      case 25: {
        if ("layout/checkout_item_entree_0".equals(tag)) {
          return new CartItemBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_item_entree is invalid. Received: " + tag);
      }
      // Id 26 builds CartItemRowBinding for the meal row; the tag must end in _0 exactly as
      // written.
      case 26: {
        if ("layout/checkout_item_meal_0".equals(tag)) {
          return new CartItemRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_item_meal is invalid. Received: " + tag);
      }
      // Id 27 builds CheckoutCartItemBinding for the side row.
      case 27: {
        if ("layout/checkout_item_side_0".equals(tag)) {
          return new CheckoutCartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_item_side is invalid. Received: " + tag);
      }
      // Id 28 maps checkout_phone_number to PhoneInputBinding; dialog_update_phone_number at id 72
      // uses LoginFormBinding.
      case 28: {
        if ("layout/checkout_phone_number_0".equals(tag)) {
          return new PhoneInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_phone_number is invalid. Received: " + tag);
      }
      // Id 29 builds LoadingBinding for checkout_processing_payment.
      case 29: {
        if ("layout/checkout_processing_payment_0".equals(tag)) {
          return new LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_processing_payment is invalid. Received: " + tag);
      }
      // Id 30 builds QuantityPickerBinding3, which is not the QuantityPickerBinding built for
      // quantity_picker at id 233.
      case 30: {
        if ("layout/checkout_quantity_picker_0".equals(tag)) {
          return new QuantityPickerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_quantity_picker is invalid. Received: " + tag);
      }
      // Id 31 builds VehicleItemBinding for checkout_selected_vehicle.
      case 31: {
        if ("layout/checkout_selected_vehicle_0".equals(tag)) {
          return new VehicleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_selected_vehicle is invalid. Received: " + tag);
      }
      // Id 32 maps checkout_store_close_layout to CartErrorBinding.
      case 32: {
        if ("layout/checkout_store_close_layout_0".equals(tag)) {
          return new CartErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_store_close_layout is invalid. Received: " + tag);
      }
      // Id 33 builds GuidelineBinding for the take-away bag row.
      case 33: {
        if ("layout/checkout_take_away_bag_item_0".equals(tag)) {
          return new GuidelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_take_away_bag_item is invalid. Received: " + tag);
      }
      // Id 34 builds PickupTimeBinding for a checkout time row; checkout_time_slot at id 293 is a
      // separate layout.
      case 34: {
        if ("layout/checkout_times_list_item_0".equals(tag)) {
          return new PickupTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_times_list_item is invalid. Received: " + tag);
      }
      // Id 35 is one of the cases where the class name follows the layout: chip builds
      // ChipBinding.
      case 35: {
        if ("layout/chip_0".equals(tag)) {
          return new ChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chip is invalid. Received: " + tag);
      }
      // Id 36 builds PaymentListBinding for choosepaymentmethod; list_item_choose_payment at id
      // 128 is a different layout.
      case 36: {
        if ("layout/choosepaymentmethod_0".equals(tag)) {
          return new PaymentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for choosepaymentmethod is invalid. Received: " + tag);
      }
      // Id 37 builds UpsellItemBinding3, while id 234 builds UpsellItemBinding2, a different
      // class.
      case 37: {
        if ("layout/combo_list_item_0".equals(tag)) {
          return new UpsellItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for combo_list_item is invalid. Received: " + tag);
      }
      // Id 38 builds AccountSettingsBinding for contact_info; see id 22 for the checkout variant.
      case 38: {
        if ("layout/contact_info_0".equals(tag)) {
          return new AccountSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_info is invalid. Received: " + tag);
      }
      // Id 39 builds ActionButtonsBinding3 for continue_shopping.
      case 39: {
        if ("layout/continue_shopping_0".equals(tag)) {
          return new ActionButtonsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for continue_shopping is invalid. Received: " + tag);
      }
      // Id 40 builds ChoiceItemBinding2, while the meal flavor row at id 83 uses
      // ChoiceItemBinding4.
      case 40: {
        if ("layout/cookie_flavor_recycler_item_0".equals(tag)) {
          return new ChoiceItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cookie_flavor_recycler_item is invalid. Received: " + tag);
      }
      // Id 41 builds QuantitySelectorBinding for the black quantity picker, and id 42 builds
      // QuantityBinding for the plain one.
      case 41: {
        if ("layout/custom_black_quantity_picker_0".equals(tag)) {
          return new QuantitySelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_black_quantity_picker is invalid. Received: " + tag);
      }
      // Id 42's tag lacks id 41's black segment, so each view reaches only its own class.
      case 42: {
        if ("layout/custom_quantity_picker_0".equals(tag)) {
          return new QuantityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_quantity_picker is invalid. Received: " + tag);
      }
      // Id 43 maps customer_preference to SettingsBinding3.
      case 43: {
        if ("layout/customer_preference_0".equals(tag)) {
          return new SettingsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for customer_preference is invalid. Received: " + tag);
      }
      // Id 44 builds ProfileFormBinding for customer_profile.
      case 44: {
        if ("layout/customer_profile_0".equals(tag)) {
          return new ProfileFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for customer_profile is invalid. Received: " + tag);
      }
      // Id 45 builds FrameBinding for customizer, while customizer_recyclerview at id 46 uses
      // CustomizerBinding2.
      case 45: {
        if ("layout/customizer_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for customizer is invalid. Received: " + tag);
      }
      // Id 46 builds CustomizerBinding2; its tag needs the _recyclerview part, so id 45's tag
      // fails here.
      case 46: {
        if ("layout/customizer_recyclerview_0".equals(tag)) {
          return new CustomizerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for customizer_recyclerview is invalid. Received: " + tag);
      }
      // Id 47 builds DashboardFragmentBinding2; guest_dashboard at id 90 builds
      // DashboardFragmentBinding3.
      case 47: {
        if ("layout/dashboard_0".equals(tag)) {
          return new DashboardFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard is invalid. Received: " + tag);
      }
      // Id 48 builds LoyaltyCardBinding2 for the updated loyalty summary layout.
      case 48: {
        if ("layout/dashboard_loyalty_summary_layout_updated_0".equals(tag)) {
          return new LoyaltyCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_loyalty_summary_layout_updated is invalid. Received: " + tag);
      }
      // Id 49 builds RewardCardBinding, while list_item_select_rewards at id 154 builds
      // RewardCardBinding2.
      case 49: {
        if ("layout/dashboard_reorder_rewards_layout_0".equals(tag)) {
          return new RewardCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_reorder_rewards_layout is invalid. Received: " + tag);
      }
      // Id 50 is the last id of this block, since (50 - 1) / 50 = 0; deals builds ToolbarBinding8.
      case 50: {
        if ("layout/deals_0".equals(tag)) {
          return new ToolbarBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for deals is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50. getDataBinder never sends one here, because block 0
    // with a positive id already means 1 to 50.
    return null;
  }

  /**
   * Same tag-checked construction for ids 51 to 100, the ids where (id - 1) / 50 = 1. Case 86 is
   * the only one here that accepts more than one tag.
   */
  public final ViewDataBinding getBinder51To100(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51 opens this block, since (51 - 1) / 50 = 1; deals_detail builds ItemPromoBinding.
      case 51: {
        if ("layout/deals_detail_0".equals(tag)) {
          return new ItemPromoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deals_detail is invalid. Received: " + tag);
      }
      // Id 52 builds DealsListBinding, and a mismatched tag throws with deals_list in the message.
      case 52: {
        if ("layout/deals_list_0".equals(tag)) {
          return new DealsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deals_list is invalid. Received: " + tag);
      }
      // Id 53 builds DealsMoveToPickupErrorPopupBinding, a class whose name matches its layout.
      case 53: {
        if ("layout/deals_move_to_pickup_error_popup_0".equals(tag)) {
          return new DealsMoveToPickupErrorPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deals_move_to_pickup_error_popup is invalid. Received: " + tag);
      }
      // Id 54 builds QrCodeBinding for deals_scan_qr_code.
      case 54: {
        if ("layout/deals_scan_qr_code_0".equals(tag)) {
          return new QrCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deals_scan_qr_code is invalid. Received: " + tag);
      }
      // Id 55 maps delivery_cancel_status to CancelOrderBinding.
      case 55: {
        if ("layout/delivery_cancel_status_0".equals(tag)) {
          return new CancelOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_cancel_status is invalid. Received: " + tag);
      }
      // Id 56 builds DeliveryDetailsBinding for delivery_detail_screen; id 61 builds
      // StoreFinderMapBinding for deliverydetail_mapview.
      case 56: {
        if ("layout/delivery_detail_screen_0".equals(tag)) {
          return new DeliveryDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_detail_screen is invalid. Received: " + tag);
      }
      // Id 57 builds DeliveryExtraFeeBannerBinding.
      case 57: {
        if ("layout/delivery_extra_fee_banner_0".equals(tag)) {
          return new DeliveryExtraFeeBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_extra_fee_banner is invalid. Received: " + tag);
      }
      // Id 58 builds TermsBinding. The tag keeps the conditioin spelling of the layout name and
      // must match it exactly.
      case 58: {
        if ("layout/delivery_legal_term_conditioin_layout_0".equals(tag)) {
          return new TermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_legal_term_conditioin_layout is invalid. Received: " + tag);
      }
      // Id 59 builds the binding imported for delivery_provider_item; only the plain tag is
      // accepted.
      case 59: {
        if ("layout/delivery_provider_item_0".equals(tag)) {
          return new WoltLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_provider_item is invalid. Received: " + tag);
      }
      // Id 60 builds RedirectPopupBinding for delivery_redirect_popup_modal.
      case 60: {
        if ("layout/delivery_redirect_popup_modal_0".equals(tag)) {
          return new RedirectPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_redirect_popup_modal is invalid. Received: " + tag);
      }
      // Id 61 builds StoreFinderMapBinding, while storefinder_mapview at id 275 builds
      // StoreFinderBinding instead.
      case 61: {
        if ("layout/deliverydetail_mapview_0".equals(tag)) {
          return new StoreFinderMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deliverydetail_mapview is invalid. Received: " + tag);
      }
      // Id 62 builds BiometricDialogBinding for dialog_biometric_registration.
      case 62: {
        if ("layout/dialog_biometric_registration_0".equals(tag)) {
          return new BiometricDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_biometric_registration is invalid. Received: " + tag);
      }
      // Id 63 builds DialogConfirmPickupTypeBinding.
      case 63: {
        if ("layout/dialog_confirm_pickup_type_0".equals(tag)) {
          return new DialogConfirmPickupTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_pickup_type is invalid. Received: " + tag);
      }
      // Id 64 maps dialog_disclaimer_detail to StorePopupBinding3; id 270 builds
      // StorePopupBinding4.
      case 64: {
        if ("layout/dialog_disclaimer_detail_0".equals(tag)) {
          return new StorePopupBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_disclaimer_detail is invalid. Received: " + tag);
      }
      // Id 65 builds FavoriteNameBinding for dialog_favorite_name.
      case 65: {
        if ("layout/dialog_favorite_name_0".equals(tag)) {
          return new FavoriteNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_favorite_name is invalid. Received: " + tag);
      }
      // Id 66 maps dialog_ftue_customizer to FtueTutorialBinding.
      case 66: {
        if ("layout/dialog_ftue_customizer_0".equals(tag)) {
          return new FtueTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ftue_customizer is invalid. Received: " + tag);
      }
      // Id 67 maps dialog_grab_receipt to ReceiptBinding.
      case 67: {
        if ("layout/dialog_grab_receipt_0".equals(tag)) {
          return new ReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_grab_receipt is invalid. Received: " + tag);
      }
      // Ids 68 and 69 are two guest browser login dialogs; this one builds
      // DialogGuestBrowserLoginBinding.
      case 68: {
        if ("layout/dialog_guest_browser_login_0".equals(tag)) {
          return new DialogGuestBrowserLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guest_browser_login is invalid. Received: " + tag);
      }
      // Id 69, the _new variant, builds GuestLoginCardBinding. Its tag has new before _0, so it
      // never matches id 68's check.
      case 69: {
        if ("layout/dialog_guest_browser_login_new_0".equals(tag)) {
          return new GuestLoginCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guest_browser_login_new is invalid. Received: " + tag);
      }
      // Id 70 builds DialogRewardCarouselBinding; reward_carousel_page at id 245 has its own
      // binding.
      case 70: {
        if ("layout/dialog_reward_carousel_0".equals(tag)) {
          return new DialogRewardCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_carousel is invalid. Received: " + tag);
      }
      // Id 71 maps dialog_store_unavailable to StartOrderBinding.
      case 71: {
        if ("layout/dialog_store_unavailable_0".equals(tag)) {
          return new StartOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_store_unavailable is invalid. Received: " + tag);
      }
      // Id 72 maps dialog_update_phone_number to LoginFormBinding.
      case 72: {
        if ("layout/dialog_update_phone_number_0".equals(tag)) {
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_phone_number is invalid. Received: " + tag);
      }
      // Id 73 builds DiningOptionBinding for dining_option_select.
      case 73: {
        if ("layout/dining_option_select_0".equals(tag)) {
          return new DiningOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dining_option_select is invalid. Received: " + tag);
      }
      // Id 74 builds DrinkStickyAddToCartBinding, while sticky_add_to_cart at id 268 builds
      // StickyAddToCartBinding.
      case 74: {
        if ("layout/drink_sticky_add_to_cart_0".equals(tag)) {
          return new DrinkStickyAddToCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for drink_sticky_add_to_cart is invalid. Received: " + tag);
      }
      // Id 75 builds EmptyCartBinding for empty_cart_layout.
      case 75: {
        if ("layout/empty_cart_layout_0".equals(tag)) {
          return new EmptyCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_cart_layout is invalid. Received: " + tag);
      }
      // Id 76 builds FavoriteCarouselItemBinding.
      case 76: {
        if ("layout/favorite_carousel_item_0".equals(tag)) {
          return new FavoriteCarouselItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_carousel_item is invalid. Received: " + tag);
      }
      // Id 77 builds FavoriteItemsBinding for favorite_list.
      case 77: {
        if ("layout/favorite_list_0".equals(tag)) {
          return new FavoriteItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_list is invalid. Received: " + tag);
      }
      // Id 78 maps favorite_prompt to SavedCartBinding.
      case 78: {
        if ("layout/favorite_prompt_0".equals(tag)) {
          return new SavedCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_prompt is invalid. Received: " + tag);
      }
      // Id 79 builds FavoriteUnavailableDialogBinding.
      case 79: {
        if ("layout/favorite_unavailable_dialog_0".equals(tag)) {
          return new FavoriteUnavailableDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_unavailable_dialog is invalid. Received: " + tag);
      }
      // Id 80 maps filter_search to OrderOptionsBinding.
      case 80: {
        if ("layout/filter_search_0".equals(tag)) {
          return new OrderOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_search is invalid. Received: " + tag);
      }
      // Id 81 builds FilteringProductBottomNavigationPopuoBinding; the layout, the tag and the
      // class all share the popuo spelling.
      case 81: {
        if ("layout/filtering_product_bottom_navigation_popuo_0".equals(tag)) {
          return new FilteringProductBottomNavigationPopuoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for filtering_product_bottom_navigation_popuo is invalid. Received: " + tag);
      }
      // Id 82 builds FlavorDrinksRecyclerItemBinding; ids 83 and 84 are the meal and plain flavor
      // rows.
      case 82: {
        if ("layout/flavor_drinks_recycler_item_0".equals(tag)) {
          return new FlavorDrinksRecyclerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flavor_drinks_recycler_item is invalid. Received: " + tag);
      }
      // Id 83 builds ChoiceItemBinding4 for flavor_meal_recycler_item.
      case 83: {
        if ("layout/flavor_meal_recycler_item_0".equals(tag)) {
          return new ChoiceItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for flavor_meal_recycler_item is invalid. Received: " + tag);
      }
      // Id 84 builds ModifierOptionBinding3, while list_item_bread at id 121 builds
      // ModifierOptionBinding4.
      case 84: {
        if ("layout/flavor_recycler_item_0".equals(tag)) {
          return new ModifierOptionBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for flavor_recycler_item is invalid. Received: " + tag);
      }
      // Id 85 maps force_update_screen to MaintenanceBinding2.
      case 85: {
        if ("layout/force_update_screen_0".equals(tag)) {
          return new MaintenanceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for force_update_screen is invalid. Received: " + tag);
      }
      // Id 86 is the one layout in this block with three variants, and the tag's prefix chooses
      // the class. The checks run plain, then xhdpi, then xxhdpi; a view tagged layout-xxhdpi
      // fails the first two and gets FullScreenPromoModalXxhdpiBinding.
      case 86: {
        if ("layout/full_screen_promo_modal_0".equals(tag)) {
          return new PromoPopupBinding(component, view);
        }
        // Checked only after the plain tag fails. LayoutTags maps all three tags to the same
        // R.layout id, so this string is the only thing that tells the variants apart.
        if ("layout-xhdpi/full_screen_promo_modal_0".equals(tag)) {
          return new FullScreenPromoModalXhdpiBinding(component, view);
        }
        // Reached when neither the plain nor the xhdpi tag matched.
        if ("layout-xxhdpi/full_screen_promo_modal_0".equals(tag)) {
          return new FullScreenPromoModalXxhdpiBinding(component, view);
        }
        // Thrown when none of the three variant tags matches.
        throw new IllegalArgumentException("The tag for full_screen_promo_modal is invalid. Received: " + tag);
      }
      // Id 87 builds GameTemplateBinding.
      case 87: {
        if ("layout/game_template_0".equals(tag)) {
          return new GameTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for game_template is invalid. Received: " + tag);
      }
      // Id 88 maps gift_card_error_pop_up_layout to CardTitleBinding.
      case 88: {
        if ("layout/gift_card_error_pop_up_layout_0".equals(tag)) {
          return new CardTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_card_error_pop_up_layout is invalid. Received: " + tag);
      }
      // Id 89 builds GiftRewardsDialogBinding.
      case 89: {
        if ("layout/gift_rewards_dialog_0".equals(tag)) {
          return new GiftRewardsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_rewards_dialog is invalid. Received: " + tag);
      }
      // Id 90 builds DashboardFragmentBinding3 for guest_dashboard; see id 47 for the other
      // dashboard.
      case 90: {
        if ("layout/guest_dashboard_0".equals(tag)) {
          return new DashboardFragmentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for guest_dashboard is invalid. Received: " + tag);
      }
      // Id 91 maps guest_home_navigation to MainNavBinding, while home_navigation at id 95 builds
      // OnboardingBinding.
      case 91: {
        if ("layout/guest_home_navigation_0".equals(tag)) {
          return new MainNavBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for guest_home_navigation is invalid. Received: " + tag);
      }
      // Id 92 builds GuestPaymentBinding for guest_payments_item.
      case 92: {
        if ("layout/guest_payments_item_0".equals(tag)) {
          return new GuestPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for guest_payments_item is invalid. Received: " + tag);
      }
      // Id 93 builds RewardsBinding; RewardsBinding2 and RewardsBinding3 belong to ids 249 and
      // 172.
      case 93: {
        if ("layout/guest_profile_earn_reward_intro_0".equals(tag)) {
          return new RewardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for guest_profile_earn_reward_intro is invalid. Received: " + tag);
      }
      // Id 94 maps guestlegal to LogoutBinding, while legal at id 113 builds SettingsLinksBinding.
      case 94: {
        if ("layout/guestlegal_0".equals(tag)) {
          return new LogoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for guestlegal is invalid. Received: " + tag);
      }
      // Id 95 builds OnboardingBinding for home_navigation.
      case 95: {
        if ("layout/home_navigation_0".equals(tag)) {
          return new OnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_navigation is invalid. Received: " + tag);
      }
      // Id 96 builds HowItWorksBinding for how_it_works_layout.
      case 96: {
        if ("layout/how_it_works_layout_0".equals(tag)) {
          return new HowItWorksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for how_it_works_layout is invalid. Received: " + tag);
      }
      // Id 97 maps info_edit to ProfilePreferenceBinding.
      case 97: {
        if ("layout/info_edit_0".equals(tag)) {
          return new ProfilePreferenceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for info_edit is invalid. Received: " + tag);
      }
      // Id 98 builds OptionItemBinding for ingredient_slider.
      case 98: {
        if ("layout/ingredient_slider_0".equals(tag)) {
          return new OptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ingredient_slider is invalid. Received: " + tag);
      }
      // Id 99 maps ingredients_accordian to CategoryBinding; the accordian spelling must match in
      // the tag.
      case 99: {
        if ("layout/ingredients_accordian_0".equals(tag)) {
          return new CategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ingredients_accordian is invalid. Received: " + tag);
      }
      // Id 100 is the last in this block, since (100 - 1) / 50 = 1; id 101 moves to the next
      // method.
      case 100: {
        if ("layout/ingredients_list_pdf_0".equals(tag)) {
          return new IngredientsPdfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ingredients_list_pdf is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100.
    return null;
  }

  /**
   * Tag-checked construction for ids 101 to 150, the ids where (id - 1) / 50 = 2. Ids 109 and 112
   * are the cases here whose accepted tag has a prefix other than plain layout/.
   */
  public final ViewDataBinding getBinder101To150(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101, where (101 - 1) / 50 = 2, builds PriceLabelBinding for item_list_header, named in
      // full.
      case 101: {
        if ("layout/item_list_header_0".equals(tag)) {
          return new app.databinding.PriceLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_header is invalid. Received: " + tag);
      }
      // Id 102 builds PaymentMethodItemBinding3, while list_item_payment_method_special at id 148
      // builds PaymentMethodItemBinding.
      case 102: {
        if ("layout/item_list_payment_method_new_0".equals(tag)) {
          return new PaymentMethodItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_payment_method_new is invalid. Received: " + tag);
      }
      // Id 103 maps item_load_more to CondMediumTextBinding.
      case 103: {
        if ("layout/item_load_more_0".equals(tag)) {
          return new CondMediumTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
      }
      // Id 104 builds ItemLoyaltyBenefitsBinding, and id 105, its header, builds BenefitsBinding.
      case 104: {
        if ("layout/item_loyalty_benefits_0".equals(tag)) {
          return new ItemLoyaltyBenefitsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loyalty_benefits is invalid. Received: " + tag);
      }
      // Id 105: the header and the row are distinct layouts, each with its own tag.
      case 105: {
        if ("layout/item_loyalty_benefits_header_0".equals(tag)) {
          return new BenefitsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loyalty_benefits_header is invalid. Received: " + tag);
      }
      // Id 106 maps item_loyalty_my_rewards to PromotionCardBinding2.
      case 106: {
        if ("layout/item_loyalty_my_rewards_0".equals(tag)) {
          return new PromotionCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loyalty_my_rewards is invalid. Received: " + tag);
      }
      // Id 107 builds StoreItemBinding for item_store_search.
      case 107: {
        if ("layout/item_store_search_0".equals(tag)) {
          return new StoreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_search is invalid. Received: " + tag);
      }
      // Id 108 maps landing_page to SignInBinding.
      case 108: {
        if ("layout/landing_page_0".equals(tag)) {
          return new SignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for landing_page is invalid. Received: " + tag);
      }
      // Id 109 accepts the plain tag or the hdpi tag, and each builds its own class. LayoutTags
      // maps both tags to R.layout.last_order_confirmation_dialog.
      case 109: {
        if ("layout/last_order_confirmation_dialog_0".equals(tag)) {
          return new LastOrderConfirmationDialogBinding(component, view);
        }
        // Tried after the plain tag fails, so an hdpi view gets
        // LastOrderConfirmationDialogHdpiBinding.
        if ("layout-hdpi/last_order_confirmation_dialog_0".equals(tag)) {
          return new LastOrderConfirmationDialogHdpiBinding(component, view);
        }
        // Reached only when neither of the two variant tags matched.
        throw new IllegalArgumentException("The tag for last_order_confirmation_dialog is invalid. Received: " + tag);
      }
      // Id 110 builds LayoutColorListBinding.
      case 110: {
        if ("layout/layout_color_list_0".equals(tag)) {
          return new LayoutColorListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_color_list is invalid. Received: " + tag);
      }
      // Id 111 builds LayoutImageListBinding.
      case 111: {
        if ("layout/layout_image_list_0".equals(tag)) {
          return new LayoutImageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_list is invalid. Received: " + tag);
      }
      // Id 112 accepts only the layout-v21 tag. A view carrying a plain layout/ tag for this
      // layout reaches the throw, and LayoutTags likewise lists only the v21 key.
      case 112: {
        if ("layout-v21/layout_vanity_codes_0".equals(tag)) {
          return new LayoutVanityCodesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vanity_codes is invalid. Received: " + tag);
      }
      // Id 113 maps legal to SettingsLinksBinding.
      case 113: {
        if ("layout/legal_0".equals(tag)) {
          return new SettingsLinksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for legal is invalid. Received: " + tag);
      }
      // Id 114 builds LicenseListBinding; a single license row is id 141.
      case 114: {
        if ("layout/license_0".equals(tag)) {
          return new LicenseListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for license is invalid. Received: " + tag);
      }
      // Id 115 builds LineItemRewardsBinding.
      case 115: {
        if ("layout/line_item_rewards_0".equals(tag)) {
          return new LineItemRewardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for line_item_rewards is invalid. Received: " + tag);
      }
      // Id 116 maps list_category_submenu_item to LocationMenuCategoryBinding;
      // list_item_menu_group at id 143 builds LocationCategoryItemBinding.
      case 116: {
        if ("layout/list_category_submenu_item_0".equals(tag)) {
          return new LocationMenuCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_category_submenu_item is invalid. Received: " + tag);
      }
      // Id 117 builds ExtrasItemBindingImpl for list_extra_item_bag.
      case 117: {
        if ("layout/list_extra_item_bag_0".equals(tag)) {
          return new ExtrasItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_extra_item_bag is invalid. Received: " + tag);
      }
      // Id 118 maps list_footer_loyalty_rewards to SpacerBindingImpl.
      case 118: {
        if ("layout/list_footer_loyalty_rewards_0".equals(tag)) {
          return new SpacerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_footer_loyalty_rewards is invalid. Received: " + tag);
      }
      // Id 119 builds ListItemAllergyBreakdownBinding; ids 122 and 144 are the calorie and
      // nutrition breakdown rows.
      case 119: {
        if ("layout/list_item_allergy_breakdown_0".equals(tag)) {
          return new ListItemAllergyBreakdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_allergy_breakdown is invalid. Received: " + tag);
      }
      // Id 120 maps list_item_bestseller to ProductSummaryBinding, while id 149 builds
      // ProductSummaryBinding3.
      case 120: {
        if ("layout/list_item_bestseller_0".equals(tag)) {
          return new ProductSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_bestseller is invalid. Received: " + tag);
      }
      // Id 121 builds ModifierOptionBinding4 for list_item_bread.
      case 121: {
        if ("layout/list_item_bread_0".equals(tag)) {
          return new ModifierOptionBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_bread is invalid. Received: " + tag);
      }
      // Id 122 builds ListItemCalorieBreakdownBinding.
      case 122: {
        if ("layout/list_item_calorie_breakdown_0".equals(tag)) {
          return new ListItemCalorieBreakdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_calorie_breakdown is invalid. Received: " + tag);
      }
      // Id 123 maps list_item_certificate to CertificateItemBinding2.
      case 123: {
        if ("layout/list_item_certificate_0".equals(tag)) {
          return new CertificateItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_certificate is invalid. Received: " + tag);
      }
      // Ids 124 to 127 are four checkout deal rows: applied or unapplied, each with and without
      // bogo. This one builds OfferItemBinding.
      case 124: {
        if ("layout/list_item_checkout_deal_0".equals(tag)) {
          return new OfferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_checkout_deal is invalid. Received: " + tag);
      }
      // Id 125, the bogo row, builds OfferViewBinding.
      case 125: {
        if ("layout/list_item_checkout_deal_bogo_0".equals(tag)) {
          return new OfferViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_checkout_deal_bogo is invalid. Received: " + tag);
      }
      // Id 126, the unapplied row, builds OfferBinding.
      case 126: {
        if ("layout/list_item_checkout_deal_unapplied_0".equals(tag)) {
          return new OfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_checkout_deal_unapplied is invalid. Received: " + tag);
      }
      // Id 127, unapplied bogo, builds OfferBinding3. The four tags differ in their suffix words,
      // so none matches another's check.
      case 127: {
        if ("layout/list_item_checkout_deal_unapplied_bogo_0".equals(tag)) {
          return new OfferBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_checkout_deal_unapplied_bogo is invalid. Received: " + tag);
      }
      // Id 128 builds ListItemChoosePaymentBinding.
      case 128: {
        if ("layout/list_item_choose_payment_0".equals(tag)) {
          return new ListItemChoosePaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_choose_payment is invalid. Received: " + tag);
      }
      // Id 129 builds ModifierOptionsBinding for list_item_customizer, named in full.
      case 129: {
        if ("layout/list_item_customizer_0".equals(tag)) {
          return new app.databinding.ModifierOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_customizer is invalid. Received: " + tag);
      }
      // Id 130 maps list_item_customizer_disclaimer to BookButtonBindingImpl.
      case 130: {
        if ("layout/list_item_customizer_disclaimer_0".equals(tag)) {
          return new app.databinding.BookButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_customizer_disclaimer is invalid. Received: " + tag);
      }
      // Id 131 builds DealsPromoCardBindingImpl, the same class id 192 builds for
      // order_inprogress_cardview, so a change to that class affects both layouts.
      case 131: {
        if ("layout/list_item_deals_0".equals(tag)) {
          return new app.databinding.DealsPromoCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_deals is invalid. Received: " + tag);
      }
      // Id 132 maps list_item_deals_header to FontLabelsBinding.
      case 132: {
        if ("layout/list_item_deals_header_0".equals(tag)) {
          return new app.databinding.FontLabelsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_deals_header is invalid. Received: " + tag);
      }
      // Id 133 builds ProductClassBinding for list_item_drink_sides_subcat_class.
      case 133: {
        if ("layout/list_item_drink_sides_subcat_class_0".equals(tag)) {
          return new ProductClassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_drink_sides_subcat_class is invalid. Received: " + tag);
      }
      // Id 134 builds ProductDetailItemBinding2 for the driver tip row; ProductDetailItemBinding
      // without the 2 belongs to id 222.
      case 134: {
        if ("layout/list_item_driver_tip_0".equals(tag)) {
          return new app.databinding.ProductDetailItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_driver_tip is invalid. Received: " + tag);
      }
      // Id 135 builds FaceplateBinding for list_item_faceplate.
      case 135: {
        if ("layout/list_item_faceplate_0".equals(tag)) {
          return new FaceplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_faceplate is invalid. Received: " + tag);
      }
      // Id 136 maps list_item_favourites to FavoriteItemBinding3; the tag keeps the favourites
      // spelling.
      case 136: {
        if ("layout/list_item_favourites_0".equals(tag)) {
          return new FavoriteItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_favourites is invalid. Received: " + tag);
      }
      // Ids 137 to 139 are the ingredient picker rows; the attribute row builds
      // ListItemIngredientPickerAttributeBinding.
      case 137: {
        if ("layout/list_item_ingredient_picker_attribute_0".equals(tag)) {
          return new ListItemIngredientPickerAttributeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ingredient_picker_attribute is invalid. Received: " + tag);
      }
      // Id 138, the category row, builds ExpandableSectionBinding.
      case 138: {
        if ("layout/list_item_ingredient_picker_category_0".equals(tag)) {
          return new ExpandableSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ingredient_picker_category is invalid. Received: " + tag);
      }
      // Id 139, the product option row, builds ListItemIngredientPickerProductOptionBinding.
      case 139: {
        if ("layout/list_item_ingredient_picker_product_option_0".equals(tag)) {
          return new app.databinding.ListItemIngredientPickerProductOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ingredient_picker_product_option is invalid. Received: " + tag);
      }
      // Id 140 maps list_item_ingredients_accordian_disclaimer to BookTextBinding.
      case 140: {
        if ("layout/list_item_ingredients_accordian_disclaimer_0".equals(tag)) {
          return new app.databinding.BookTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ingredients_accordian_disclaimer is invalid. Received: " + tag);
      }
      // Id 141 builds ListItemLicenseBinding.
      case 141: {
        if ("layout/list_item_license_0".equals(tag)) {
          return new ListItemLicenseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_license is invalid. Received: " + tag);
      }
      // Id 142 builds ChoiceGroupBinding for list_item_meal.
      case 142: {
        if ("layout/list_item_meal_0".equals(tag)) {
          return new app.databinding.ChoiceGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_meal is invalid. Received: " + tag);
      }
      // Id 143 builds LocationCategoryItemBinding for list_item_menu_group.
      case 143: {
        if ("layout/list_item_menu_group_0".equals(tag)) {
          return new app.databinding.LocationCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_group is invalid. Received: " + tag);
      }
      // Id 144 builds ListItemNutritionBreakdownBinding, while nutrition_item at id 185 builds
      // NutritionItemBinding.
      case 144: {
        if ("layout/list_item_nutrition_breakdown_0".equals(tag)) {
          return new ListItemNutritionBreakdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_nutrition_breakdown is invalid. Received: " + tag);
      }
      // Id 145 builds ListItemOpeningHourBinding.
      case 145: {
        if ("layout/list_item_opening_hour_0".equals(tag)) {
          return new ListItemOpeningHourBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_opening_hour is invalid. Received: " + tag);
      }
      // Id 146 builds ListItemOrderHistoryDisclaimerBinding.
      case 146: {
        if ("layout/list_item_order_history_disclaimer_0".equals(tag)) {
          return new ListItemOrderHistoryDisclaimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_order_history_disclaimer is invalid. Received: " + tag);
      }
      // Id 147 builds ListItemPaymentMethodBinding, and id 148, the special variant, builds
      // PaymentMethodItemBinding.
      case 147: {
        if ("layout/list_item_payment_method_0".equals(tag)) {
          return new ListItemPaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_payment_method is invalid. Received: " + tag);
      }
      // Id 148's tag carries the _special suffix, so it cannot match id 147's check.
      case 148: {
        if ("layout/list_item_payment_method_special_0".equals(tag)) {
          return new PaymentMethodItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_payment_method_special is invalid. Received: " + tag);
      }
      // Id 149 maps list_item_product_class to ProductSummaryBinding3.
      case 149: {
        if ("layout/list_item_product_class_0".equals(tag)) {
          return new ProductSummaryBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_product_class is invalid. Received: " + tag);
      }
      // Id 150 closes this block, since (150 - 1) / 50 = 2, and builds
      // ListItemPromoFullbleedBinding.
      case 150: {
        if ("layout/list_item_promo_fullbleed_0".equals(tag)) {
          return new ListItemPromoFullbleedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_promo_fullbleed is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150.
    return null;
  }

  /**
   * Tag-checked construction for ids 151 to 200, the ids where (id - 1) / 50 = 3. Every case here
   * accepts exactly one tag with the plain layout/ prefix.
   */
  public final ViewDataBinding getBinder151To200(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 151, where (151 - 1) / 50 = 3, maps list_item_promos_deals to DealsPromotionBinding.
      case 151: {
        if ("layout/list_item_promos_deals_0".equals(tag)) {
          return new DealsPromotionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_promos_deals is invalid. Received: " + tag);
      }
      // Id 152 maps list_item_purchase_history_payment to PriceBinding.
      case 152: {
        if ("layout/list_item_purchase_history_payment_0".equals(tag)) {
          return new PriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_purchase_history_payment is invalid. Received: " + tag);
      }
      // Id 153 builds PurchaseSummaryBinding2, while purchasehistory at id 232 builds
      // OrderHistoryBinding.
      case 153: {
        if ("layout/list_item_purchasehistory_0".equals(tag)) {
          return new PurchaseSummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_purchasehistory is invalid. Received: " + tag);
      }
      // Id 154 builds RewardCardBinding2; see id 49 for RewardCardBinding.
      case 154: {
        if ("layout/list_item_select_rewards_0".equals(tag)) {
          return new RewardCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_select_rewards is invalid. Received: " + tag);
      }
      // Id 155 maps list_item_select_value to ButtonCardBinding; id 253 builds a separate
      // select-value binding.
      case 155: {
        if ("layout/list_item_select_value_0".equals(tag)) {
          return new app.databinding.ButtonCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_select_value is invalid. Received: " + tag);
      }
      // Id 156 builds ListItemStoreMenuHeaderBinding.
      case 156: {
        if ("layout/list_item_store_menu_header_0".equals(tag)) {
          return new ListItemStoreMenuHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_store_menu_header is invalid. Received: " + tag);
      }
      // Ids 157 to 159 are the storefinder rows (filled, empty and loading); this one builds
      // ListItemStorefinderBinding.
      case 157: {
        if ("layout/list_item_storefinder_0".equals(tag)) {
          return new ListItemStorefinderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_storefinder is invalid. Received: " + tag);
      }
      // Id 158 builds ListItemStorefinderEmptyBinding; its tag needs the _empty part.
      case 158: {
        if ("layout/list_item_storefinder_empty_0".equals(tag)) {
          return new ListItemStorefinderEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_storefinder_empty is invalid. Received: " + tag);
      }
      // Id 159 builds ListItemStorefinderLoadingBinding.
      case 159: {
        if ("layout/list_item_storefinder_loading_0".equals(tag)) {
          return new ListItemStorefinderLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_storefinder_loading is invalid. Received: " + tag);
      }
      // Id 160 builds ObleBexBinding, named in full, for a card list row.
      case 160: {
        if ("layout/list_item_subway_card_0".equals(tag)) {
          return new app.databinding.ObleBexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_subway_card is invalid. Received: " + tag);
      }
      // Id 161, the bottom-sheet version of that row, builds CardDetailBinding.
      case 161: {
        if ("layout/list_item_subway_card_bottom_sheet_0".equals(tag)) {
          return new CardDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_subway_card_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 162 builds TaxSummaryBinding for list_item_tax_checkout, and id 163 builds
      // TaxSummaryBinding2 for the order detail tax row.
      case 162: {
        if ("layout/list_item_tax_checkout_0".equals(tag)) {
          return new TaxSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tax_checkout is invalid. Received: " + tag);
      }
      // Id 163's tag ends in orderdetail, so a checkout tax row never reaches this class.
      case 163: {
        if ("layout/list_item_tax_orderdetail_0".equals(tag)) {
          return new TaxSummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tax_orderdetail is invalid. Received: " + tag);
      }
      // Id 164 builds ListItemTrySomethingDifferentBinding.
      case 164: {
        if ("layout/list_item_try_something_different_0".equals(tag)) {
          return new ListItemTrySomethingDifferentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_try_something_different is invalid. Received: " + tag);
      }
      // Id 165 builds LocatorProductUnavailableDialogBinding.
      case 165: {
        if ("layout/locator_product_unavailable_dialog_0".equals(tag)) {
          return new LocatorProductUnavailableDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for locator_product_unavailable_dialog is invalid. Received: " + tag);
      }
      // Id 166 maps loyalty to RewardsHistoryBinding, while rewards_history at id 248 builds
      // LoyaltyHistoryBinding. The names cross, so go by the case.
      case 166: {
        if ("layout/loyalty_0".equals(tag)) {
          return new RewardsHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty is invalid. Received: " + tag);
      }
      // Id 167 maps loyalty_history_activity_header to BoldTextBinding.
      case 167: {
        if ("layout/loyalty_history_activity_header_0".equals(tag)) {
          return new app.databinding.BoldTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_history_activity_header is invalid. Received: " + tag);
      }
      // Id 168 builds RewardsTokensBinding, the same class id 239 builds for
      // redeem_your_points_dilog.
      case 168: {
        if ("layout/loyalty_history_activity_item_0".equals(tag)) {
          return new app.databinding.RewardsTokensBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_history_activity_item is invalid. Received: " + tag);
      }
      // Id 169 maps loyalty_rewards_disclaimer_layout to SingleTextBinding3.
      case 169: {
        if ("layout/loyalty_rewards_disclaimer_layout_0".equals(tag)) {
          return new SingleTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_rewards_disclaimer_layout is invalid. Received: " + tag);
      }
      // Id 170 builds FontTextBinding, while id 4 builds FontTextBinding2.
      case 170: {
        if ("layout/loyalty_rewards_empty_0".equals(tag)) {
          return new FontTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_rewards_empty is invalid. Received: " + tag);
      }
      // Id 171 maps loyalty_rewards_error to BoldRegularBinding.
      case 171: {
        if ("layout/loyalty_rewards_error_0".equals(tag)) {
          return new BoldRegularBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_rewards_error is invalid. Received: " + tag);
      }
      // Id 172 builds RewardsBinding3 for loyalty_tier_error_view.
      case 172: {
        if ("layout/loyalty_tier_error_view_0".equals(tag)) {
          return new RewardsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_tier_error_view is invalid. Received: " + tag);
      }
      // Id 173 builds MyRewardsBinding for loyalty_tier_my_rewards.
      case 173: {
        if ("layout/loyalty_tier_my_rewards_0".equals(tag)) {
          return new MyRewardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_tier_my_rewards is invalid. Received: " + tag);
      }
      // Id 174 maps loyalty_tier_my_status to PointsBinding2.
      case 174: {
        if ("layout/loyalty_tier_my_status_0".equals(tag)) {
          return new PointsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_tier_my_status is invalid. Received: " + tag);
      }
      // Id 175 builds LoyaltyRewardsBinding; LoyaltyRewardBinding, singular, belongs to id 247.
      case 175: {
        if ("layout/loyalty_tier_view_0".equals(tag)) {
          return new LoyaltyRewardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_tier_view is invalid. Received: " + tag);
      }
      // Id 176 maps managecertificates to ManageRewardsBinding.
      case 176: {
        if ("layout/managecertificates_0".equals(tag)) {
          return new ManageRewardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for managecertificates is invalid. Received: " + tag);
      }
      // Id 177 maps meal to ProductDetailsBinding.
      case 177: {
        if ("layout/meal_0".equals(tag)) {
          return new ProductDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for meal is invalid. Received: " + tag);
      }
      // Id 178 builds the bottom binding imported for its layout; only the plain tag is accepted.
      case 178: {
        if ("layout/miam_bottom_0".equals(tag)) {
          return new MiamBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for miam_bottom is invalid. Received: " + tag);
      }
      // Id 179 builds MigrateAfterUpdateBinding.
      case 179: {
        if ("layout/migrate_after_update_0".equals(tag)) {
          return new MigrateAfterUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for migrate_after_update is invalid. Received: " + tag);
      }
      // Id 180 maps migrated_user_dialog to PrivacyConsentBinding.
      case 180: {
        if ("layout/migrated_user_dialog_0".equals(tag)) {
          return new PrivacyConsentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for migrated_user_dialog is invalid. Received: " + tag);
      }
      // Id 181 builds NewDealsBannerBinding.
      case 181: {
        if ("layout/new_deals_banner_0".equals(tag)) {
          return new NewDealsBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_deals_banner is invalid. Received: " + tag);
      }
      // Id 182 maps no_payment_mthods_layout to ToolbarListBinding; the tag keeps the mthods
      // spelling.
      case 182: {
        if ("layout/no_payment_mthods_layout_0".equals(tag)) {
          return new ToolbarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_payment_mthods_layout is invalid. Received: " + tag);
      }
      // Id 183 builds NotificationSettingBinding.
      case 183: {
        if ("layout/notification_setting_0".equals(tag)) {
          return new NotificationSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_setting is invalid. Received: " + tag);
      }
      // Id 184 maps nutrition to CalorieInfoBinding.
      case 184: {
        if ("layout/nutrition_0".equals(tag)) {
          return new CalorieInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nutrition is invalid. Received: " + tag);
      }
      // Id 185 builds NutritionItemBinding.
      case 185: {
        if ("layout/nutrition_item_0".equals(tag)) {
          return new NutritionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nutrition_item is invalid. Received: " + tag);
      }
      // Id 186 maps order to ShimmerLoadingBinding2.
      case 186: {
        if ("layout/order_0".equals(tag)) {
          return new ShimmerLoadingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for order is invalid. Received: " + tag);
      }
      // Id 187 maps order_curbside_screen to OrderSummaryBinding3; ids 188 and 194 are the
      // delivery and pickup screens.
      case 187: {
        if ("layout/order_curbside_screen_0".equals(tag)) {
          return new OrderSummaryBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for order_curbside_screen is invalid. Received: " + tag);
      }
      // Id 188 builds OrderDeliveryScreenBinding.
      case 188: {
        if ("layout/order_delivery_screen_0".equals(tag)) {
          return new OrderDeliveryScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_delivery_screen is invalid. Received: " + tag);
      }
      // Id 189 builds CartItemBinding4, and id 190, the entree variant, builds CartItemBinding5.
      case 189: {
        if ("layout/order_detail_item_0".equals(tag)) {
          return new CartItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_item is invalid. Received: " + tag);
      }
      // Id 190 builds CartItemBinding5, named in full; its tag needs the _entree part.
      case 190: {
        if ("layout/order_detail_item_entree_0".equals(tag)) {
          return new app.databinding.CartItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_item_entree is invalid. Received: " + tag);
      }
      // Id 191 builds OrderHistoryEmptyBinding.
      case 191: {
        if ("layout/order_history_empty_0".equals(tag)) {
          return new OrderHistoryEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_history_empty is invalid. Received: " + tag);
      }
      // Id 192 builds DealsPromoCardBindingImpl, the class it shares with id 131.
      case 192: {
        if ("layout/order_inprogress_cardview_0".equals(tag)) {
          return new DealsPromoCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_inprogress_cardview is invalid. Received: " + tag);
      }
      // Id 193 maps order_inprogress_item to RecentOrderCardBinding, whereas recent_order_cardview
      // at id 235 builds RecentOrderItemBinding.
      case 193: {
        if ("layout/order_inprogress_item_0".equals(tag)) {
          return new RecentOrderCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_inprogress_item is invalid. Received: " + tag);
      }
      // Id 194 builds OrderPickupScreenBinding.
      case 194: {
        if ("layout/order_pickup_screen_0".equals(tag)) {
          return new OrderPickupScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_pickup_screen is invalid. Received: " + tag);
      }
      // Id 195 builds OrderTypeBottomDialogBinding; the _new variant at id 196 builds
      // DeliveryOptionsBinding.
      case 195: {
        if ("layout/order_type_bottom_dialog_0".equals(tag)) {
          return new OrderTypeBottomDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_type_bottom_dialog is invalid. Received: " + tag);
      }
      // Id 196's tag needs _new before _0, so id 195's views never reach DeliveryOptionsBinding.
      case 196: {
        if ("layout/order_type_bottom_dialog_new_0".equals(tag)) {
          return new DeliveryOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_type_bottom_dialog_new is invalid. Received: " + tag);
      }
      // Id 197 maps orderdetail to FavProductGroupBinding.
      case 197: {
        if ("layout/orderdetail_0".equals(tag)) {
          return new FavProductGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for orderdetail is invalid. Received: " + tag);
      }
      // Id 198 builds PaymentBinding.
      case 198: {
        if ("layout/payment_0".equals(tag)) {
          return new PaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment is invalid. Received: " + tag);
      }
      // Id 199 maps payment_method_new to PaymentMethodsBinding, while paymentmethods at id 202
      // builds PaymentMethodsBinding2.
      case 199: {
        if ("layout/payment_method_new_0".equals(tag)) {
          return new PaymentMethodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_new is invalid. Received: " + tag);
      }
      // Id 200 closes block 3, since (200 - 1) / 50 = 3, and maps payment_methods_empty to
      // WalletBinding.
      case 200: {
        if ("layout/payment_methods_empty_0".equals(tag)) {
          return new WalletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_methods_empty is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 151 to 200.
    return null;
  }

  /**
   * Tag-checked construction for ids 201 to 250, the ids where (id - 1) / 50 = 4. Each case
   * accepts one tag with the plain prefix.
   */
  public final ViewDataBinding getBinder201To250(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 201, where (201 - 1) / 50 = 4, maps paymentdetails to PaymentCardRemoveBinding.
      case 201: {
        if ("layout/paymentdetails_0".equals(tag)) {
          return new PaymentCardRemoveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for paymentdetails is invalid. Received: " + tag);
      }
      // Id 202 builds PaymentMethodsBinding2.
      case 202: {
        if ("layout/paymentmethods_0".equals(tag)) {
          return new PaymentMethodsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for paymentmethods is invalid. Received: " + tag);
      }
      // Id 203 accepts one plain tag and builds the info binding imported for it.
      case 203: {
        if ("layout/paypal_removed_layout_0".equals(tag)) {
          return new PaypalInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for paypal_removed_layout is invalid. Received: " + tag);
      }
      // Id 204 builds PdpImpressumBinding, while store_impressum at id 271 builds
      // ImpressumBinding.
      case 204: {
        if ("layout/pdp_impressum_0".equals(tag)) {
          return new PdpImpressumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pdp_impressum is invalid. Received: " + tag);
      }
      // Id 205 maps pr_user_logout_popup to ButtonTextBinding, while user_logout_popup at id 292
      // builds UserLogoutPopupBinding.
      case 205: {
        if ("layout/pr_user_logout_popup_0".equals(tag)) {
          return new ButtonTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pr_user_logout_popup is invalid. Received: " + tag);
      }
      // Id 206 maps previewegiftcard to PreviewCydeRoBinding.
      case 206: {
        if ("layout/previewegiftcard_0".equals(tag)) {
          return new PreviewCydeRoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for previewegiftcard is invalid. Received: " + tag);
      }
      // Id 207 maps product_add_on_list_item to CalorieItemBinding, named in full.
      case 207: {
        if ("layout/product_add_on_list_item_0".equals(tag)) {
          return new app.databinding.CalorieItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_add_on_list_item is invalid. Received: " + tag);
      }
      // Ids 208 to 211 are four product badge layouts with numbered classes; this one builds
      // ProductBadgeBinding.
      case 208: {
        if ("layout/product_badge_all_sandwiches_0".equals(tag)) {
          return new ProductBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_badge_all_sandwiches is invalid. Received: " + tag);
      }
      // Id 209, breakfast deal, builds ProductBadgeBinding2.
      case 209: {
        if ("layout/product_badge_breakfast_deal_0".equals(tag)) {
          return new ProductBadgeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for product_badge_breakfast_deal is invalid. Received: " + tag);
      }
      // Id 210, salad deal, builds ProductBadgeBinding3.
      case 210: {
        if ("layout/product_badge_salad_deal_0".equals(tag)) {
          return new ProductBadgeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for product_badge_salad_deal is invalid. Received: " + tag);
      }
      // Id 211, sub_of_day, builds ProductBadgeBinding4.
      case 211: {
        if ("layout/product_badge_sub_of_day_0".equals(tag)) {
          return new ProductBadgeBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for product_badge_sub_of_day is invalid. Received: " + tag);
      }
      // Id 212 builds ProductDetailIngredientItemBinding, while the size row at id 224 builds
      // IngredientItemBinding.
      case 212: {
        if ("layout/product_detail_ingredient_item_0".equals(tag)) {
          return new ProductDetailIngredientItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_ingredient_item is invalid. Received: " + tag);
      }
      // Id 213 maps product_detail_page_list_footer to DetailFooterBinding.
      case 213: {
        if ("layout/product_detail_page_list_footer_0".equals(tag)) {
          return new DetailFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_page_list_footer is invalid. Received: " + tag);
      }
      // Id 214 maps product_detail_page_list_header to ProductChooseHeaderBinding.
      case 214: {
        if ("layout/product_detail_page_list_header_0".equals(tag)) {
          return new ProductChooseHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_page_list_header is invalid. Received: " + tag);
      }
      // Id 215 builds ProductDetailPageListItemBinding.
      case 215: {
        if ("layout/product_detail_page_list_item_0".equals(tag)) {
          return new ProductDetailPageListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_page_list_item is invalid. Received: " + tag);
      }
      // Id 216 maps product_detail_page_modifier_group_item to LinkTextBinding, named in full.
      case 216: {
        if ("layout/product_detail_page_modifier_group_item_0".equals(tag)) {
          return new app.databinding.LinkTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_page_modifier_group_item is invalid. Received: " + tag);
      }
      // Id 217 builds ProductDetailPageModifierItemBinding; its tag lacks _group, so id 216's
      // views do not reach it.
      case 217: {
        if ("layout/product_detail_page_modifier_item_0".equals(tag)) {
          return new ProductDetailPageModifierItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_page_modifier_item is invalid. Received: " + tag);
      }
      // Id 218 maps product_detail_page_multiple_prod_detials to ProteinListBinding; the tag keeps
      // the detials spelling.
      case 218: {
        if ("layout/product_detail_page_multiple_prod_detials_0".equals(tag)) {
          return new ProteinListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_page_multiple_prod_detials is invalid. Received: " + tag);
      }
      // Id 219 builds ProductDetailPageNewBinding.
      case 219: {
        if ("layout/product_detail_page_new_0".equals(tag)) {
          return new ProductDetailPageNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_page_new is invalid. Received: " + tag);
      }
      // Id 220 builds ProductDetailBinding, which differs only in letter case from
      // ProductdetailBinding at id 229.
      case 220: {
        if ("layout/product_detail_page_prod_details_0".equals(tag)) {
          return new ProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_page_prod_details is invalid. Received: " + tag);
      }
      // Id 221 maps the utensils row to UtensilsBinding.
      case 221: {
        if ("layout/product_detail_page_utensils_list_item_0".equals(tag)) {
          return new UtensilsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_page_utensils_list_item is invalid. Received: " + tag);
      }
      // Id 222 maps product_details_combo_item to ProductDetailItemBinding.
      case 222: {
        if ("layout/product_details_combo_item_0".equals(tag)) {
          return new ProductDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_details_combo_item is invalid. Received: " + tag);
      }
      // Id 223 builds ProductDetailsReusableItemHorizontalBinding.
      case 223: {
        if ("layout/product_details_reusable_item_horizontal_0".equals(tag)) {
          return new ProductDetailsReusableItemHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_details_reusable_item_horizontal is invalid. Received: " + tag);
      }
      // Id 224 maps product_details_size_item_horizontal to IngredientItemBinding.
      case 224: {
        if ("layout/product_details_size_item_horizontal_0".equals(tag)) {
          return new IngredientItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_details_size_item_horizontal is invalid. Received: " + tag);
      }
      // Id 225 maps product_disclaimer to LabelTextBinding.
      case 225: {
        if ("layout/product_disclaimer_0".equals(tag)) {
          return new LabelTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_disclaimer is invalid. Received: " + tag);
      }
      // Id 226 maps product_drinks_carousel to CategoryBottomSheetBinding.
      case 226: {
        if ("layout/product_drinks_carousel_0".equals(tag)) {
          return new CategoryBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_drinks_carousel is invalid. Received: " + tag);
      }
      // Id 227 builds ProductDrinksListItemBinding, and id 228, the drinks-and-sides row, builds
      // ProductChooseSizeBinding.
      case 227: {
        if ("layout/product_drinks_list_item_0".equals(tag)) {
          return new ProductDrinksListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_drinks_list_item is invalid. Received: " + tag);
      }
      // Id 228's tag needs _sides, so id 227's views never reach ProductChooseSizeBinding.
      case 228: {
        if ("layout/product_drinks_sides_list_item_0".equals(tag)) {
          return new ProductChooseSizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_drinks_sides_list_item is invalid. Received: " + tag);
      }
      // Id 229 builds ProductdetailBinding with a lower-case d; see id 220.
      case 229: {
        if ("layout/productdetail_0".equals(tag)) {
          return new ProductdetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for productdetail is invalid. Received: " + tag);
      }
      // Id 230 maps promo_dialog to PromoItemBinding.
      case 230: {
        if ("layout/promo_dialog_0".equals(tag)) {
          return new PromoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_dialog is invalid. Received: " + tag);
      }
      // Id 231 builds PurchaseHistoryProductItemBinding.
      case 231: {
        if ("layout/purchase_history_product_item_0".equals(tag)) {
          return new PurchaseHistoryProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchase_history_product_item is invalid. Received: " + tag);
      }
      // Id 232 maps purchasehistory to OrderHistoryBinding.
      case 232: {
        if ("layout/purchasehistory_0".equals(tag)) {
          return new OrderHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchasehistory is invalid. Received: " + tag);
      }
      // Id 233 builds QuantityPickerBinding; see id 30 for the checkout picker.
      case 233: {
        if ("layout/quantity_picker_0".equals(tag)) {
          return new QuantityPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for quantity_picker is invalid. Received: " + tag);
      }
      // Id 234 maps quictaddon_list_item to UpsellItemBinding2; the tag keeps the quictaddon
      // spelling.
      case 234: {
        if ("layout/quictaddon_list_item_0".equals(tag)) {
          return new UpsellItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for quictaddon_list_item is invalid. Received: " + tag);
      }
      // Id 235 maps recent_order_cardview to RecentOrderItemBinding; see id 193.
      case 235: {
        if ("layout/recent_order_cardview_0".equals(tag)) {
          return new RecentOrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recent_order_cardview is invalid. Received: " + tag);
      }
      // Id 236 maps recent_order_items_list to CartItemBinding2.
      case 236: {
        if ("layout/recent_order_items_list_0".equals(tag)) {
          return new CartItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recent_order_items_list is invalid. Received: " + tag);
      }
      // Ids 237 to 240 are four point-redemption layouts; this card builds RedeemPointsBinding.
      case 237: {
        if ("layout/redeem_reward_points_card_layout_0".equals(tag)) {
          return new RedeemPointsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for redeem_reward_points_card_layout is invalid. Received: " + tag);
      }
      // Id 238 builds RedeemRewardsPopupBinding.
      case 238: {
        if ("layout/redeem_rewards_modal_pop_up_0".equals(tag)) {
          return new RedeemRewardsPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for redeem_rewards_modal_pop_up is invalid. Received: " + tag);
      }
      // Id 239 builds RewardsTokensBinding, the class it shares with id 168; the tag keeps the
      // dilog spelling.
      case 239: {
        if ("layout/redeem_your_points_dilog_0".equals(tag)) {
          return new RewardsTokensBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for redeem_your_points_dilog is invalid. Received: " + tag);
      }
      // Id 240 builds RewardRedeemBinding. Its tag starts with reedem, not redeem, so it never
      // matches ids 237 to 239.
      case 240: {
        if ("layout/reedem_reward_points_0".equals(tag)) {
          return new RewardRedeemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reedem_reward_points is invalid. Received: " + tag);
      }
      // Id 241 maps reload_choose_payment_list_item to PaymentMethodBinding3.
      case 241: {
        if ("layout/reload_choose_payment_list_item_0".equals(tag)) {
          return new PaymentMethodBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for reload_choose_payment_list_item is invalid. Received: " + tag);
      }
      // Id 242 builds ReloadGiftCardBinding.
      case 242: {
        if ("layout/reloadgiftcard_0".equals(tag)) {
          return new ReloadGiftCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reloadgiftcard is invalid. Received: " + tag);
      }
      // Id 243 maps reorder_curbside_dialog to InRestaurantPickupBinding.
      case 243: {
        if ("layout/reorder_curbside_dialog_0".equals(tag)) {
          return new InRestaurantPickupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reorder_curbside_dialog is invalid. Received: " + tag);
      }
      // Id 244 maps reorder_product_list_item to ProductItemBinding.
      case 244: {
        if ("layout/reorder_product_list_item_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reorder_product_list_item is invalid. Received: " + tag);
      }
      // Id 245 builds RewardCarouselPageBinding.
      case 245: {
        if ("layout/reward_carousel_page_0".equals(tag)) {
          return new RewardCarouselPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reward_carousel_page is invalid. Received: " + tag);
      }
      // Id 246 maps reward_points_quantity_picker to PointsQuantityBinding.
      case 246: {
        if ("layout/reward_points_quantity_picker_0".equals(tag)) {
          return new PointsQuantityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reward_points_quantity_picker is invalid. Received: " + tag);
      }
      // Id 247 maps rewards_details_layout to LoyaltyRewardBinding.
      case 247: {
        if ("layout/rewards_details_layout_0".equals(tag)) {
          return new LoyaltyRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rewards_details_layout is invalid. Received: " + tag);
      }
      // Id 248 maps rewards_history to LoyaltyHistoryBinding; see id 166.
      case 248: {
        if ("layout/rewards_history_0".equals(tag)) {
          return new LoyaltyHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rewards_history is invalid. Received: " + tag);
      }
      // Id 249 maps rewards_info to RewardsBinding2.
      case 249: {
        if ("layout/rewards_info_0".equals(tag)) {
          return new RewardsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for rewards_info is invalid. Received: " + tag);
      }
      // Id 250 closes block 4, since (250 - 1) / 50 = 4, and builds SaveFavoritesBinding.
      case 250: {
        if ("layout/save_favorites_0".equals(tag)) {
          return new SaveFavoritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for save_favorites is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 201 to 250.
    return null;
  }

  /**
   * Tag-checked construction for block 5, where (id - 1) / 50 = 5, which spans 251 to 300. Its
   * switch runs to 299, so it also takes the seven ids that follow 292. A new id up to 300 belongs
   * here; one past 300 needs another branch in getDataBinder.
   */
  public final ViewDataBinding getBinder251To292(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 251, where (251 - 1) / 50 = 5, maps scan_at_register_layout to ScanPaymentBinding.
      case 251: {
        if ("layout/scan_at_register_layout_0".equals(tag)) {
          return new ScanPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_at_register_layout is invalid. Received: " + tag);
      }
      // Id 252 maps scantopay to ScanToPayBinding2.
      case 252: {
        if ("layout/scantopay_0".equals(tag)) {
          return new ScanToPayBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for scantopay is invalid. Received: " + tag);
      }
      // Id 253 maps its select-value row to SelectEgiftcardListItemSelectValueBinding, a class
      // name that differs from the layout name in the tag.
      case 253: {
        if ("layout/select_cydero_list_item_select_value_0".equals(tag)) {
          return new SelectEgiftcardListItemSelectValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_cydero_list_item_select_value is invalid. Received: " + tag);
      }
      // Id 254 builds SelectRewardsBinding, a separate layout from the list_item_select_rewards
      // row at id 154.
      case 254: {
        if ("layout/select_rewards_0".equals(tag)) {
          return new SelectRewardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_rewards is invalid. Received: " + tag);
      }
      // Id 255 maps sendegiftcard to SendGiftCardBinding.
      case 255: {
        if ("layout/sendegiftcard_0".equals(tag)) {
          return new SendGiftCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sendegiftcard is invalid. Received: " + tag);
      }
      // Ids 256 to 264 are shimmer placeholder layouts; the loyalty card one builds
      // ShimmerCardBinding.
      case 256: {
        if ("layout/shimmer_loyalty_card_layout_0".equals(tag)) {
          return new ShimmerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_loyalty_card_layout is invalid. Received: " + tag);
      }
      // Id 257 builds ShimmerLoyaltyBinding.
      case 257: {
        if ("layout/shimmer_loyalty_my_rewards_layout_0".equals(tag)) {
          return new ShimmerLoyaltyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_loyalty_my_rewards_layout is invalid. Received: " + tag);
      }
      // Id 258 builds ShimmerCardBinding2.
      case 258: {
        if ("layout/shimmer_loyalty_unavailable_card_0".equals(tag)) {
          return new ShimmerCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_loyalty_unavailable_card is invalid. Received: " + tag);
      }
      // Id 259 builds ShimmerPlaceholderCategoryDrinksLayoutBinding.
      case 259: {
        if ("layout/shimmer_placeholder_category_drinks_layout_0".equals(tag)) {
          return new ShimmerPlaceholderCategoryDrinksLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_placeholder_category_drinks_layout is invalid. Received: " + tag);
      }
      // Id 260 builds ShimmerPlaceholderCategoryLayoutBinding; its tag lacks drinks, so it stays
      // apart from id 259.
      case 260: {
        if ("layout/shimmer_placeholder_category_layout_0".equals(tag)) {
          return new ShimmerPlaceholderCategoryLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_placeholder_category_layout is invalid. Received: " + tag);
      }
      // Id 261 maps shimmer_placeholder_fav_layout to FavoriteProductGroupBinding.
      case 261: {
        if ("layout/shimmer_placeholder_fav_layout_0".equals(tag)) {
          return new FavoriteProductGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_placeholder_fav_layout is invalid. Received: " + tag);
      }
      // Id 262 builds ShimmerPlaceholderOrderAgainLayoutBinding.
      case 262: {
        if ("layout/shimmer_placeholder_order_again_layout_0".equals(tag)) {
          return new ShimmerPlaceholderOrderAgainLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_placeholder_order_again_layout is invalid. Received: " + tag);
      }
      // Id 263 maps shimmer_placeholder_orderinprogress_layout to OrderInProgressBinding.
      case 263: {
        if ("layout/shimmer_placeholder_orderinprogress_layout_0".equals(tag)) {
          return new OrderInProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_placeholder_orderinprogress_layout is invalid. Received: " + tag);
      }
      // Id 264 maps shimmer_placeholder_storemenu_layout to MenuProductGroupBinding.
      case 264: {
        if ("layout/shimmer_placeholder_storemenu_layout_0".equals(tag)) {
          return new MenuProductGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_placeholder_storemenu_layout is invalid. Received: " + tag);
      }
      // Id 265 builds SlideLoyaltyViewpagerBinding.
      case 265: {
        if ("layout/slide_loyalty_viewpager_0".equals(tag)) {
          return new SlideLoyaltyViewpagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for slide_loyalty_viewpager is invalid. Received: " + tag);
      }
      // Id 266 maps slider_layout to TutorialBinding.
      case 266: {
        if ("layout/slider_layout_0".equals(tag)) {
          return new TutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for slider_layout is invalid. Received: " + tag);
      }
      // Id 267 builds SodiumWarningBinding.
      case 267: {
        if ("layout/sodium_warning_dialog_0".equals(tag)) {
          return new SodiumWarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sodium_warning_dialog is invalid. Received: " + tag);
      }
      // Id 268 builds StickyAddToCartBinding; see id 74 for the drink variant.
      case 268: {
        if ("layout/sticky_add_to_cart_0".equals(tag)) {
          return new StickyAddToCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sticky_add_to_cart is invalid. Received: " + tag);
      }
      // Id 269 builds StoreCloseErrorPopupBinding.
      case 269: {
        if ("layout/store_close_error_popup_0".equals(tag)) {
          return new StoreCloseErrorPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for store_close_error_popup is invalid. Received: " + tag);
      }
      // Id 270 maps store_confirmation_popup to StorePopupBinding4.
      case 270: {
        if ("layout/store_confirmation_popup_0".equals(tag)) {
          return new StorePopupBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for store_confirmation_popup is invalid. Received: " + tag);
      }
      // Id 271 maps store_impressum to ImpressumBinding.
      case 271: {
        if ("layout/store_impressum_0".equals(tag)) {
          return new ImpressumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for store_impressum is invalid. Received: " + tag);
      }
      // Id 272 builds StoreNotParticipateOfferErrorPopupBinding.
      case 272: {
        if ("layout/store_not_participate_offer_error_popup_0".equals(tag)) {
          return new StoreNotParticipateOfferErrorPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for store_not_participate_offer_error_popup is invalid. Received: " + tag);
      }
      // Id 273 builds StorefinderBinding with a lower-case f, a different class from
      // StoreFinderBinding at id 275.
      case 273: {
        if ("layout/storefinder_0".equals(tag)) {
          return new StorefinderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for storefinder is invalid. Received: " + tag);
      }
      // Id 274 maps storefinder_card_details to StoreDetailsBinding2.
      case 274: {
        if ("layout/storefinder_card_details_0".equals(tag)) {
          return new StoreDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for storefinder_card_details is invalid. Received: " + tag);
      }
      // Id 275 builds StoreFinderBinding for storefinder_mapview.
      case 275: {
        if ("layout/storefinder_mapview_0".equals(tag)) {
          return new StoreFinderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for storefinder_mapview is invalid. Received: " + tag);
      }
      // Id 276 builds PickupDeliveryBinding.
      case 276: {
        if ("layout/storefinder_pickup_delivery_0".equals(tag)) {
          return new PickupDeliveryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for storefinder_pickup_delivery is invalid. Received: " + tag);
      }
      // Id 277 builds StoreMenuBinding; ids 278 and 281 are storeproductsmenu and storesubmenu.
      case 277: {
        if ("layout/storemenu_0".equals(tag)) {
          return new StoreMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for storemenu is invalid. Received: " + tag);
      }
      // Id 278 maps storeproductsmenu to ProductListBinding.
      case 278: {
        if ("layout/storeproductsmenu_0".equals(tag)) {
          return new ProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for storeproductsmenu is invalid. Received: " + tag);
      }
      // Id 279 maps storesearch to LocationSearchBinding.
      case 279: {
        if ("layout/storesearch_0".equals(tag)) {
          return new LocationSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for storesearch is invalid. Received: " + tag);
      }
      // Id 280 builds StoresearchPlaceSuggesterItemBinding.
      case 280: {
        if ("layout/storesearch_place_suggester_item_0".equals(tag)) {
          return new StoresearchPlaceSuggesterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for storesearch_place_suggester_item is invalid. Received: " + tag);
      }
      // Id 281 maps storesubmenu to CategoryScreenBinding.
      case 281: {
        if ("layout/storesubmenu_0".equals(tag)) {
          return new CategoryScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for storesubmenu is invalid. Received: " + tag);
      }
      // Id 282 maps submit_missing_point to VerificationFormBinding.
      case 282: {
        if ("layout/submit_missing_point_0".equals(tag)) {
          return new VerificationFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for submit_missing_point is invalid. Received: " + tag);
      }
      // Id 283 builds ToolbarBinding, named in full; ToolbarBinding8, built by id 50, is a
      // different class.
      case 283: {
        if ("layout/subway_card_0".equals(tag)) {
          return new app.databinding.ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subway_card is invalid. Received: " + tag);
      }
      // Id 284 builds GiftCardLayoutBinding for its zero-state layout.
      case 284: {
        if ("layout/subway_giftcard_zero_state_0".equals(tag)) {
          return new GiftCardLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subway_giftcard_zero_state is invalid. Received: " + tag);
      }
      // Id 285 builds GiftCardBinding.
      case 285: {
        if ("layout/subwaycardsection_0".equals(tag)) {
          return new GiftCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subwaycardsection is invalid. Received: " + tag);
      }
      // Id 286 builds ToolbarLayoutBindingImpl for toolbar_layout.
      case 286: {
        if ("layout/toolbar_layout_0".equals(tag)) {
          return new ToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
      }
      // Id 287 maps transfer_balance_reorder to TransferSelectionBinding.
      case 287: {
        if ("layout/transfer_balance_reorder_0".equals(tag)) {
          return new TransferSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_balance_reorder is invalid. Received: " + tag);
      }
      // Id 288 maps tutorial_recent_order to OverlayBinding.
      case 288: {
        if ("layout/tutorial_recent_order_0".equals(tag)) {
          return new OverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial_recent_order is invalid. Received: " + tag);
      }
      // Id 289 builds UnableLoadCartBinding.
      case 289: {
        if ("layout/unable_load_cart_layout_0".equals(tag)) {
          return new UnableLoadCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for unable_load_cart_layout is invalid. Received: " + tag);
      }
      // Id 290 maps unsupported_country_language to CountrySelectBinding; the row at id 291 has
      // its own binding.
      case 290: {
        if ("layout/unsupported_country_language_0".equals(tag)) {
          return new CountrySelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for unsupported_country_language is invalid. Received: " + tag);
      }
      // Id 291 builds UnsupportedCountryListItemBinding.
      case 291: {
        if ("layout/unsupported_country_list_item_0".equals(tag)) {
          return new UnsupportedCountryListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for unsupported_country_list_item is invalid. Received: " + tag);
      }
      // Id 292 is the last of the alphabetical ids and builds UserLogoutPopupBinding.
      case 292: {
        if ("layout/user_logout_popup_0".equals(tag)) {
          return new UserLogoutPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_logout_popup is invalid. Received: " + tag);
      }
      // Ids 293 to 299 come after the alphabetical run. (293 - 1) / 50 = 5 brings them here, and
      // each also needs a layoutIds entry and a LayoutTags key. This one builds
      // CheckoutTimeSlotBindingImpl.
      case 293: {
        if ("layout/checkout_time_slot_0".equals(tag)) {
          return new app.databinding.CheckoutTimeSlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_time_slot is invalid. Received: " + tag);
      }
      // Id 294 builds CheckoutTipsBindingImpl.
      case 294: {
        if ("layout/checkout_tips_0".equals(tag)) {
          return new app.databinding.CheckoutTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_tips is invalid. Received: " + tag);
      }
      // Id 295 builds CheckoutBottomBarBindingImpl.
      case 295: {
        if ("layout/checkout_bottom_bar_0".equals(tag)) {
          return new app.databinding.CheckoutBottomBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_bottom_bar is invalid. Received: " + tag);
      }
      // Id 296 builds CheckoutPickupBindingImpl.
      case 296: {
        if ("layout/checkout_pickup_0".equals(tag)) {
          return new app.databinding.CheckoutPickupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_pickup is invalid. Received: " + tag);
      }
      // Id 297 builds StoreInfoHeaderBinding.
      case 297: {
        if ("layout/store_info_header_0".equals(tag)) {
          return new app.databinding.StoreInfoHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for store_info_header is invalid. Received: " + tag);
      }
      // Id 298 maps checkout_promo_code to PromoCodeBinding.
      case 298: {
        if ("layout/checkout_promo_code_0".equals(tag)) {
          return new app.databinding.PromoCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_promo_code is invalid. Received: " + tag);
      }
      // Id 299 is the highest id, since (299 - 1) / 50 = 5; it maps checkout_points_reward to
      // PointsRewardBinding.
      case 299: {
        if ("layout/checkout_points_reward_0".equals(tag)) {
          return new app.databinding.PointsRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_points_reward is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 251 to 299.
    return null;
  }

  /**
   * Tag-to-layout table used by getLayoutId. Its keys are the exact strings the switch cases
   * compare against, so renaming a layout means changing both places.
   */
  public static class LayoutTags {
    /**
     * Holds 302 keys for 299 layouts, because full_screen_promo_modal has three tags and
     * last_order_confirmation_dialog two. 295 is only the initial capacity, and HashMap resizes as
     * it fills.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(295);

    static {
      // Each key is the layout name with its folder prefix plus _0, the same string the switch
      // case checks. Each value is a key of layoutIds, so getLayoutId followed by layoutIds.get
      // leads back to the internal id.
      tagToLayoutId.put("layout/about_0", R.layout.about);
      tagToLayoutId.put("layout/accessibility_statement_0", R.layout.accessibility_statement);
      tagToLayoutId.put("layout/account_0", R.layout.account);
      tagToLayoutId.put("layout/account_country_list_item_0", R.layout.account_country_list_item);
      tagToLayoutId.put("layout/account_country_spinner_item_0", R.layout.account_country_spinner_item);
      tagToLayoutId.put("layout/account_screen_view_0", R.layout.account_screen_view);
      tagToLayoutId.put("layout/add_to_google_wallet_button_0", R.layout.add_to_google_wallet_button);
      tagToLayoutId.put("layout/addbankcard_0", R.layout.addbankcard);
      tagToLayoutId.put("layout/addbankcardguestcheckout_0", R.layout.addbankcardguestcheckout);
      tagToLayoutId.put("layout/addgiftcard_reorder_0", R.layout.addgiftcard_reorder);
      tagToLayoutId.put("layout/alert_dialog_curbside_0", R.layout.alert_dialog_curbside);
      tagToLayoutId.put("layout/alert_dialog_curbside_threebtn_0", R.layout.alert_dialog_curbside_threebtn);
      tagToLayoutId.put("layout/allergen_info_0", R.layout.allergen_info);
      tagToLayoutId.put("layout/azure_base_webview_0", R.layout.azure_base_webview);
      tagToLayoutId.put("layout/basetemplate_0", R.layout.basetemplate);
      tagToLayoutId.put("layout/bottom_navigation_popup_0", R.layout.bottom_navigation_popup);
      tagToLayoutId.put("layout/bread_0", R.layout.bread);
      tagToLayoutId.put("layout/cart_unavailable_products_popup_0", R.layout.cart_unavailable_products_popup);
      tagToLayoutId.put("layout/catering_popup_0", R.layout.catering_popup);
      tagToLayoutId.put("layout/challange_goals_list_item_0", R.layout.challange_goals_list_item);
      tagToLayoutId.put("layout/checkout_0", R.layout.checkout);
      tagToLayoutId.put("layout/checkout_contact_info_0", R.layout.checkout_contact_info);
      tagToLayoutId.put("layout/checkout_delivery_0", R.layout.checkout_delivery);
      tagToLayoutId.put("layout/checkout_giftcards_list_item_0", R.layout.checkout_giftcards_list_item);
      tagToLayoutId.put("layout/checkout_item_entree_0", R.layout.checkout_item_entree);
      tagToLayoutId.put("layout/checkout_item_meal_0", R.layout.checkout_item_meal);
      tagToLayoutId.put("layout/checkout_item_side_0", R.layout.checkout_item_side);
      tagToLayoutId.put("layout/checkout_phone_number_0", R.layout.checkout_phone_number);
      tagToLayoutId.put("layout/checkout_processing_payment_0", R.layout.checkout_processing_payment);
      tagToLayoutId.put("layout/checkout_quantity_picker_0", R.layout.checkout_quantity_picker);
      tagToLayoutId.put("layout/checkout_selected_vehicle_0", R.layout.checkout_selected_vehicle);
      tagToLayoutId.put("layout/checkout_store_close_layout_0", R.layout.checkout_store_close_layout);
      tagToLayoutId.put("layout/checkout_take_away_bag_item_0", R.layout.checkout_take_away_bag_item);
      tagToLayoutId.put("layout/checkout_times_list_item_0", R.layout.checkout_times_list_item);
      tagToLayoutId.put("layout/chip_0", R.layout.chip);
      tagToLayoutId.put("layout/choosepaymentmethod_0", R.layout.choosepaymentmethod);
      tagToLayoutId.put("layout/combo_list_item_0", R.layout.combo_list_item);
      tagToLayoutId.put("layout/contact_info_0", R.layout.contact_info);
      tagToLayoutId.put("layout/continue_shopping_0", R.layout.continue_shopping);
      tagToLayoutId.put("layout/cookie_flavor_recycler_item_0", R.layout.cookie_flavor_recycler_item);
      tagToLayoutId.put("layout/custom_black_quantity_picker_0", R.layout.custom_black_quantity_picker);
      tagToLayoutId.put("layout/custom_quantity_picker_0", R.layout.custom_quantity_picker);
      tagToLayoutId.put("layout/customer_preference_0", R.layout.customer_preference);
      tagToLayoutId.put("layout/customer_profile_0", R.layout.customer_profile);
      tagToLayoutId.put("layout/customizer_0", R.layout.customizer);
      tagToLayoutId.put("layout/customizer_recyclerview_0", R.layout.customizer_recyclerview);
      tagToLayoutId.put("layout/dashboard_0", R.layout.dashboard);
      tagToLayoutId.put("layout/dashboard_loyalty_summary_layout_updated_0", R.layout.dashboard_loyalty_summary_layout_updated);
      tagToLayoutId.put("layout/dashboard_reorder_rewards_layout_0", R.layout.dashboard_reorder_rewards_layout);
      tagToLayoutId.put("layout/deals_0", R.layout.deals);
      tagToLayoutId.put("layout/deals_detail_0", R.layout.deals_detail);
      tagToLayoutId.put("layout/deals_list_0", R.layout.deals_list);
      tagToLayoutId.put("layout/deals_move_to_pickup_error_popup_0", R.layout.deals_move_to_pickup_error_popup);
      tagToLayoutId.put("layout/deals_scan_qr_code_0", R.layout.deals_scan_qr_code);
      tagToLayoutId.put("layout/delivery_cancel_status_0", R.layout.delivery_cancel_status);
      tagToLayoutId.put("layout/delivery_detail_screen_0", R.layout.delivery_detail_screen);
      tagToLayoutId.put("layout/delivery_extra_fee_banner_0", R.layout.delivery_extra_fee_banner);
      tagToLayoutId.put("layout/delivery_legal_term_conditioin_layout_0", R.layout.delivery_legal_term_conditioin_layout);
      tagToLayoutId.put("layout/delivery_provider_item_0", R.layout.delivery_provider_item);
      tagToLayoutId.put("layout/delivery_redirect_popup_modal_0", R.layout.delivery_redirect_popup_modal);
      tagToLayoutId.put("layout/deliverydetail_mapview_0", R.layout.deliverydetail_mapview);
      tagToLayoutId.put("layout/dialog_biometric_registration_0", R.layout.dialog_biometric_registration);
      tagToLayoutId.put("layout/dialog_confirm_pickup_type_0", R.layout.dialog_confirm_pickup_type);
      tagToLayoutId.put("layout/dialog_disclaimer_detail_0", R.layout.dialog_disclaimer_detail);
      tagToLayoutId.put("layout/dialog_favorite_name_0", R.layout.dialog_favorite_name);
      tagToLayoutId.put("layout/dialog_ftue_customizer_0", R.layout.dialog_ftue_customizer);
      tagToLayoutId.put("layout/dialog_grab_receipt_0", R.layout.dialog_grab_receipt);
      tagToLayoutId.put("layout/dialog_guest_browser_login_0", R.layout.dialog_guest_browser_login);
      tagToLayoutId.put("layout/dialog_guest_browser_login_new_0", R.layout.dialog_guest_browser_login_new);
      tagToLayoutId.put("layout/dialog_reward_carousel_0", R.layout.dialog_reward_carousel);
      tagToLayoutId.put("layout/dialog_store_unavailable_0", R.layout.dialog_store_unavailable);
      tagToLayoutId.put("layout/dialog_update_phone_number_0", R.layout.dialog_update_phone_number);
      tagToLayoutId.put("layout/dining_option_select_0", R.layout.dining_option_select);
      tagToLayoutId.put("layout/drink_sticky_add_to_cart_0", R.layout.drink_sticky_add_to_cart);
      tagToLayoutId.put("layout/empty_cart_layout_0", R.layout.empty_cart_layout);
      tagToLayoutId.put("layout/favorite_carousel_item_0", R.layout.favorite_carousel_item);
      tagToLayoutId.put("layout/favorite_list_0", R.layout.favorite_list);
      tagToLayoutId.put("layout/favorite_prompt_0", R.layout.favorite_prompt);
      tagToLayoutId.put("layout/favorite_unavailable_dialog_0", R.layout.favorite_unavailable_dialog);
      tagToLayoutId.put("layout/filter_search_0", R.layout.filter_search);
      tagToLayoutId.put("layout/filtering_product_bottom_navigation_popuo_0", R.layout.filtering_product_bottom_navigation_popuo);
      tagToLayoutId.put("layout/flavor_drinks_recycler_item_0", R.layout.flavor_drinks_recycler_item);
      tagToLayoutId.put("layout/flavor_meal_recycler_item_0", R.layout.flavor_meal_recycler_item);
      tagToLayoutId.put("layout/flavor_recycler_item_0", R.layout.flavor_recycler_item);
      tagToLayoutId.put("layout/force_update_screen_0", R.layout.force_update_screen);
      // Three keys share R.layout.full_screen_promo_modal, so this map is many-to-one here, and
      // getLayoutId returns the same id for every variant.
      tagToLayoutId.put("layout/full_screen_promo_modal_0", R.layout.full_screen_promo_modal);
      tagToLayoutId.put("layout-xhdpi/full_screen_promo_modal_0", R.layout.full_screen_promo_modal);
      tagToLayoutId.put("layout-xxhdpi/full_screen_promo_modal_0", R.layout.full_screen_promo_modal);
      tagToLayoutId.put("layout/game_template_0", R.layout.game_template);
      tagToLayoutId.put("layout/gift_card_error_pop_up_layout_0", R.layout.gift_card_error_pop_up_layout);
      tagToLayoutId.put("layout/gift_rewards_dialog_0", R.layout.gift_rewards_dialog);
      tagToLayoutId.put("layout/guest_dashboard_0", R.layout.guest_dashboard);
      tagToLayoutId.put("layout/guest_home_navigation_0", R.layout.guest_home_navigation);
      tagToLayoutId.put("layout/guest_payments_item_0", R.layout.guest_payments_item);
      tagToLayoutId.put("layout/guest_profile_earn_reward_intro_0", R.layout.guest_profile_earn_reward_intro);
      tagToLayoutId.put("layout/guestlegal_0", R.layout.guestlegal);
      tagToLayoutId.put("layout/home_navigation_0", R.layout.home_navigation);
      tagToLayoutId.put("layout/how_it_works_layout_0", R.layout.how_it_works_layout);
      tagToLayoutId.put("layout/info_edit_0", R.layout.info_edit);
      tagToLayoutId.put("layout/ingredient_slider_0", R.layout.ingredient_slider);
      tagToLayoutId.put("layout/ingredients_accordian_0", R.layout.ingredients_accordian);
      tagToLayoutId.put("layout/ingredients_list_pdf_0", R.layout.ingredients_list_pdf);
      tagToLayoutId.put("layout/item_list_header_0", R.layout.item_list_header);
      tagToLayoutId.put("layout/item_list_payment_method_new_0", R.layout.item_list_payment_method_new);
      tagToLayoutId.put("layout/item_load_more_0", R.layout.item_load_more);
      tagToLayoutId.put("layout/item_loyalty_benefits_0", R.layout.item_loyalty_benefits);
      tagToLayoutId.put("layout/item_loyalty_benefits_header_0", R.layout.item_loyalty_benefits_header);
      tagToLayoutId.put("layout/item_loyalty_my_rewards_0", R.layout.item_loyalty_my_rewards);
      tagToLayoutId.put("layout/item_store_search_0", R.layout.item_store_search);
      tagToLayoutId.put("layout/landing_page_0", R.layout.landing_page);
      // Two keys share the last_order_confirmation_dialog id, matching the two tags case 109
      // accepts.
      tagToLayoutId.put("layout/last_order_confirmation_dialog_0", R.layout.last_order_confirmation_dialog);
      tagToLayoutId.put("layout-hdpi/last_order_confirmation_dialog_0", R.layout.last_order_confirmation_dialog);
      tagToLayoutId.put("layout/layout_color_list_0", R.layout.layout_color_list);
      tagToLayoutId.put("layout/layout_image_list_0", R.layout.layout_image_list);
      // Only the v21 key exists for layout_vanity_codes, matching case 112, which accepts no tag
      // with the plain prefix.
      tagToLayoutId.put("layout-v21/layout_vanity_codes_0", R.layout.layout_vanity_codes);
      tagToLayoutId.put("layout/legal_0", R.layout.legal);
      tagToLayoutId.put("layout/license_0", R.layout.license);
      tagToLayoutId.put("layout/line_item_rewards_0", R.layout.line_item_rewards);
      tagToLayoutId.put("layout/list_category_submenu_item_0", R.layout.list_category_submenu_item);
      tagToLayoutId.put("layout/list_extra_item_bag_0", R.layout.list_extra_item_bag);
      tagToLayoutId.put("layout/list_footer_loyalty_rewards_0", R.layout.list_footer_loyalty_rewards);
      tagToLayoutId.put("layout/list_item_allergy_breakdown_0", R.layout.list_item_allergy_breakdown);
      tagToLayoutId.put("layout/list_item_bestseller_0", R.layout.list_item_bestseller);
      tagToLayoutId.put("layout/list_item_bread_0", R.layout.list_item_bread);
      tagToLayoutId.put("layout/list_item_calorie_breakdown_0", R.layout.list_item_calorie_breakdown);
      tagToLayoutId.put("layout/list_item_certificate_0", R.layout.list_item_certificate);
      tagToLayoutId.put("layout/list_item_checkout_deal_0", R.layout.list_item_checkout_deal);
      tagToLayoutId.put("layout/list_item_checkout_deal_bogo_0", R.layout.list_item_checkout_deal_bogo);
      tagToLayoutId.put("layout/list_item_checkout_deal_unapplied_0", R.layout.list_item_checkout_deal_unapplied);
      tagToLayoutId.put("layout/list_item_checkout_deal_unapplied_bogo_0", R.layout.list_item_checkout_deal_unapplied_bogo);
      tagToLayoutId.put("layout/list_item_choose_payment_0", R.layout.list_item_choose_payment);
      tagToLayoutId.put("layout/list_item_customizer_0", R.layout.list_item_customizer);
      tagToLayoutId.put("layout/list_item_customizer_disclaimer_0", R.layout.list_item_customizer_disclaimer);
      tagToLayoutId.put("layout/list_item_deals_0", R.layout.list_item_deals);
      tagToLayoutId.put("layout/list_item_deals_header_0", R.layout.list_item_deals_header);
      tagToLayoutId.put("layout/list_item_drink_sides_subcat_class_0", R.layout.list_item_drink_sides_subcat_class);
      tagToLayoutId.put("layout/list_item_driver_tip_0", R.layout.list_item_driver_tip);
      tagToLayoutId.put("layout/list_item_faceplate_0", R.layout.list_item_faceplate);
      tagToLayoutId.put("layout/list_item_favourites_0", R.layout.list_item_favourites);
      tagToLayoutId.put("layout/list_item_ingredient_picker_attribute_0", R.layout.list_item_ingredient_picker_attribute);
      tagToLayoutId.put("layout/list_item_ingredient_picker_category_0", R.layout.list_item_ingredient_picker_category);
      tagToLayoutId.put("layout/list_item_ingredient_picker_product_option_0", R.layout.list_item_ingredient_picker_product_option);
      tagToLayoutId.put("layout/list_item_ingredients_accordian_disclaimer_0", R.layout.list_item_ingredients_accordian_disclaimer);
      tagToLayoutId.put("layout/list_item_license_0", R.layout.list_item_license);
      tagToLayoutId.put("layout/list_item_meal_0", R.layout.list_item_meal);
      tagToLayoutId.put("layout/list_item_menu_group_0", R.layout.list_item_menu_group);
      tagToLayoutId.put("layout/list_item_nutrition_breakdown_0", R.layout.list_item_nutrition_breakdown);
      tagToLayoutId.put("layout/list_item_opening_hour_0", R.layout.list_item_opening_hour);
      tagToLayoutId.put("layout/list_item_order_history_disclaimer_0", R.layout.list_item_order_history_disclaimer);
      tagToLayoutId.put("layout/list_item_payment_method_0", R.layout.list_item_payment_method);
      tagToLayoutId.put("layout/list_item_payment_method_special_0", R.layout.list_item_payment_method_special);
      tagToLayoutId.put("layout/list_item_product_class_0", R.layout.list_item_product_class);
      tagToLayoutId.put("layout/list_item_promo_fullbleed_0", R.layout.list_item_promo_fullbleed);
      tagToLayoutId.put("layout/list_item_promos_deals_0", R.layout.list_item_promos_deals);
      tagToLayoutId.put("layout/list_item_purchase_history_payment_0", R.layout.list_item_purchase_history_payment);
      tagToLayoutId.put("layout/list_item_purchasehistory_0", R.layout.list_item_purchasehistory);
      tagToLayoutId.put("layout/list_item_select_rewards_0", R.layout.list_item_select_rewards);
      tagToLayoutId.put("layout/list_item_select_value_0", R.layout.list_item_select_value);
      tagToLayoutId.put("layout/list_item_store_menu_header_0", R.layout.list_item_store_menu_header);
      tagToLayoutId.put("layout/list_item_storefinder_0", R.layout.list_item_storefinder);
      tagToLayoutId.put("layout/list_item_storefinder_empty_0", R.layout.list_item_storefinder_empty);
      tagToLayoutId.put("layout/list_item_storefinder_loading_0", R.layout.list_item_storefinder_loading);
      tagToLayoutId.put("layout/list_item_subway_card_0", R.layout.list_item_subway_card);
      tagToLayoutId.put("layout/list_item_subway_card_bottom_sheet_0", R.layout.list_item_subway_card_bottom_sheet);
      tagToLayoutId.put("layout/list_item_tax_checkout_0", R.layout.list_item_tax_checkout);
      tagToLayoutId.put("layout/list_item_tax_orderdetail_0", R.layout.list_item_tax_orderdetail);
      tagToLayoutId.put("layout/list_item_try_something_different_0", R.layout.list_item_try_something_different);
      tagToLayoutId.put("layout/locator_product_unavailable_dialog_0", R.layout.locator_product_unavailable_dialog);
      tagToLayoutId.put("layout/loyalty_0", R.layout.loyalty);
      tagToLayoutId.put("layout/loyalty_history_activity_header_0", R.layout.loyalty_history_activity_header);
      tagToLayoutId.put("layout/loyalty_history_activity_item_0", R.layout.loyalty_history_activity_item);
      tagToLayoutId.put("layout/loyalty_rewards_disclaimer_layout_0", R.layout.loyalty_rewards_disclaimer_layout);
      tagToLayoutId.put("layout/loyalty_rewards_empty_0", R.layout.loyalty_rewards_empty);
      tagToLayoutId.put("layout/loyalty_rewards_error_0", R.layout.loyalty_rewards_error);
      tagToLayoutId.put("layout/loyalty_tier_error_view_0", R.layout.loyalty_tier_error_view);
      tagToLayoutId.put("layout/loyalty_tier_my_rewards_0", R.layout.loyalty_tier_my_rewards);
      tagToLayoutId.put("layout/loyalty_tier_my_status_0", R.layout.loyalty_tier_my_status);
      tagToLayoutId.put("layout/loyalty_tier_view_0", R.layout.loyalty_tier_view);
      tagToLayoutId.put("layout/managecertificates_0", R.layout.managecertificates);
      tagToLayoutId.put("layout/meal_0", R.layout.meal);
      tagToLayoutId.put("layout/miam_bottom_0", R.layout.miam_bottom);
      tagToLayoutId.put("layout/migrate_after_update_0", R.layout.migrate_after_update);
      tagToLayoutId.put("layout/migrated_user_dialog_0", R.layout.migrated_user_dialog);
      tagToLayoutId.put("layout/new_deals_banner_0", R.layout.new_deals_banner);
      tagToLayoutId.put("layout/no_payment_mthods_layout_0", R.layout.no_payment_mthods_layout);
      tagToLayoutId.put("layout/notification_setting_0", R.layout.notification_setting);
      tagToLayoutId.put("layout/nutrition_0", R.layout.nutrition);
      tagToLayoutId.put("layout/nutrition_item_0", R.layout.nutrition_item);
      tagToLayoutId.put("layout/order_0", R.layout.order);
      tagToLayoutId.put("layout/order_curbside_screen_0", R.layout.order_curbside_screen);
      tagToLayoutId.put("layout/order_delivery_screen_0", R.layout.order_delivery_screen);
      tagToLayoutId.put("layout/order_detail_item_0", R.layout.order_detail_item);
      tagToLayoutId.put("layout/order_detail_item_entree_0", R.layout.order_detail_item_entree);
      tagToLayoutId.put("layout/order_history_empty_0", R.layout.order_history_empty);
      tagToLayoutId.put("layout/order_inprogress_cardview_0", R.layout.order_inprogress_cardview);
      tagToLayoutId.put("layout/order_inprogress_item_0", R.layout.order_inprogress_item);
      tagToLayoutId.put("layout/order_pickup_screen_0", R.layout.order_pickup_screen);
      tagToLayoutId.put("layout/order_type_bottom_dialog_0", R.layout.order_type_bottom_dialog);
      tagToLayoutId.put("layout/order_type_bottom_dialog_new_0", R.layout.order_type_bottom_dialog_new);
      tagToLayoutId.put("layout/orderdetail_0", R.layout.orderdetail);
      tagToLayoutId.put("layout/payment_0", R.layout.payment);
      tagToLayoutId.put("layout/payment_method_new_0", R.layout.payment_method_new);
      tagToLayoutId.put("layout/payment_methods_empty_0", R.layout.payment_methods_empty);
      tagToLayoutId.put("layout/paymentdetails_0", R.layout.paymentdetails);
      tagToLayoutId.put("layout/paymentmethods_0", R.layout.paymentmethods);
      tagToLayoutId.put("layout/paypal_removed_layout_0", R.layout.paypal_removed_layout);
      tagToLayoutId.put("layout/pdp_impressum_0", R.layout.pdp_impressum);
      tagToLayoutId.put("layout/pr_user_logout_popup_0", R.layout.pr_user_logout_popup);
      tagToLayoutId.put("layout/previewegiftcard_0", R.layout.previewegiftcard);
      tagToLayoutId.put("layout/product_add_on_list_item_0", R.layout.product_add_on_list_item);
      tagToLayoutId.put("layout/product_badge_all_sandwiches_0", R.layout.product_badge_all_sandwiches);
      tagToLayoutId.put("layout/product_badge_breakfast_deal_0", R.layout.product_badge_breakfast_deal);
      tagToLayoutId.put("layout/product_badge_salad_deal_0", R.layout.product_badge_salad_deal);
      tagToLayoutId.put("layout/product_badge_sub_of_day_0", R.layout.product_badge_sub_of_day);
      tagToLayoutId.put("layout/product_detail_ingredient_item_0", R.layout.product_detail_ingredient_item);
      tagToLayoutId.put("layout/product_detail_page_list_footer_0", R.layout.product_detail_page_list_footer);
      tagToLayoutId.put("layout/product_detail_page_list_header_0", R.layout.product_detail_page_list_header);
      tagToLayoutId.put("layout/product_detail_page_list_item_0", R.layout.product_detail_page_list_item);
      tagToLayoutId.put("layout/product_detail_page_modifier_group_item_0", R.layout.product_detail_page_modifier_group_item);
      tagToLayoutId.put("layout/product_detail_page_modifier_item_0", R.layout.product_detail_page_modifier_item);
      tagToLayoutId.put("layout/product_detail_page_multiple_prod_detials_0", R.layout.product_detail_page_multiple_prod_detials);
      tagToLayoutId.put("layout/product_detail_page_new_0", R.layout.product_detail_page_new);
      tagToLayoutId.put("layout/product_detail_page_prod_details_0", R.layout.product_detail_page_prod_details);
      tagToLayoutId.put("layout/product_detail_page_utensils_list_item_0", R.layout.product_detail_page_utensils_list_item);
      tagToLayoutId.put("layout/product_details_combo_item_0", R.layout.product_details_combo_item);
      tagToLayoutId.put("layout/product_details_reusable_item_horizontal_0", R.layout.product_details_reusable_item_horizontal);
      tagToLayoutId.put("layout/product_details_size_item_horizontal_0", R.layout.product_details_size_item_horizontal);
      tagToLayoutId.put("layout/product_disclaimer_0", R.layout.product_disclaimer);
      tagToLayoutId.put("layout/product_drinks_carousel_0", R.layout.product_drinks_carousel);
      tagToLayoutId.put("layout/product_drinks_list_item_0", R.layout.product_drinks_list_item);
      tagToLayoutId.put("layout/product_drinks_sides_list_item_0", R.layout.product_drinks_sides_list_item);
      tagToLayoutId.put("layout/productdetail_0", R.layout.productdetail);
      tagToLayoutId.put("layout/promo_dialog_0", R.layout.promo_dialog);
      tagToLayoutId.put("layout/purchase_history_product_item_0", R.layout.purchase_history_product_item);
      tagToLayoutId.put("layout/purchasehistory_0", R.layout.purchasehistory);
      tagToLayoutId.put("layout/quantity_picker_0", R.layout.quantity_picker);
      tagToLayoutId.put("layout/quictaddon_list_item_0", R.layout.quictaddon_list_item);
      tagToLayoutId.put("layout/recent_order_cardview_0", R.layout.recent_order_cardview);
      tagToLayoutId.put("layout/recent_order_items_list_0", R.layout.recent_order_items_list);
      tagToLayoutId.put("layout/redeem_reward_points_card_layout_0", R.layout.redeem_reward_points_card_layout);
      tagToLayoutId.put("layout/redeem_rewards_modal_pop_up_0", R.layout.redeem_rewards_modal_pop_up);
      tagToLayoutId.put("layout/redeem_your_points_dilog_0", R.layout.redeem_your_points_dilog);
      tagToLayoutId.put("layout/reedem_reward_points_0", R.layout.reedem_reward_points);
      tagToLayoutId.put("layout/reload_choose_payment_list_item_0", R.layout.reload_choose_payment_list_item);
      tagToLayoutId.put("layout/reloadgiftcard_0", R.layout.reloadgiftcard);
      tagToLayoutId.put("layout/reorder_curbside_dialog_0", R.layout.reorder_curbside_dialog);
      tagToLayoutId.put("layout/reorder_product_list_item_0", R.layout.reorder_product_list_item);
      tagToLayoutId.put("layout/reward_carousel_page_0", R.layout.reward_carousel_page);
      tagToLayoutId.put("layout/reward_points_quantity_picker_0", R.layout.reward_points_quantity_picker);
      tagToLayoutId.put("layout/rewards_details_layout_0", R.layout.rewards_details_layout);
      tagToLayoutId.put("layout/rewards_history_0", R.layout.rewards_history);
      tagToLayoutId.put("layout/rewards_info_0", R.layout.rewards_info);
      tagToLayoutId.put("layout/save_favorites_0", R.layout.save_favorites);
      tagToLayoutId.put("layout/scan_at_register_layout_0", R.layout.scan_at_register_layout);
      tagToLayoutId.put("layout/scantopay_0", R.layout.scantopay);
      tagToLayoutId.put("layout/select_cydero_list_item_select_value_0", R.layout.select_cydero_list_item_select_value);
      tagToLayoutId.put("layout/select_rewards_0", R.layout.select_rewards);
      tagToLayoutId.put("layout/sendegiftcard_0", R.layout.sendegiftcard);
      tagToLayoutId.put("layout/shimmer_loyalty_card_layout_0", R.layout.shimmer_loyalty_card_layout);
      tagToLayoutId.put("layout/shimmer_loyalty_my_rewards_layout_0", R.layout.shimmer_loyalty_my_rewards_layout);
      tagToLayoutId.put("layout/shimmer_loyalty_unavailable_card_0", R.layout.shimmer_loyalty_unavailable_card);
      tagToLayoutId.put("layout/shimmer_placeholder_category_drinks_layout_0", R.layout.shimmer_placeholder_category_drinks_layout);
      tagToLayoutId.put("layout/shimmer_placeholder_category_layout_0", R.layout.shimmer_placeholder_category_layout);
      tagToLayoutId.put("layout/shimmer_placeholder_fav_layout_0", R.layout.shimmer_placeholder_fav_layout);
      tagToLayoutId.put("layout/shimmer_placeholder_order_again_layout_0", R.layout.shimmer_placeholder_order_again_layout);
      tagToLayoutId.put("layout/shimmer_placeholder_orderinprogress_layout_0", R.layout.shimmer_placeholder_orderinprogress_layout);
      tagToLayoutId.put("layout/shimmer_placeholder_storemenu_layout_0", R.layout.shimmer_placeholder_storemenu_layout);
      tagToLayoutId.put("layout/slide_loyalty_viewpager_0", R.layout.slide_loyalty_viewpager);
      tagToLayoutId.put("layout/slider_layout_0", R.layout.slider_layout);
      tagToLayoutId.put("layout/sodium_warning_dialog_0", R.layout.sodium_warning_dialog);
      tagToLayoutId.put("layout/sticky_add_to_cart_0", R.layout.sticky_add_to_cart);
      tagToLayoutId.put("layout/store_close_error_popup_0", R.layout.store_close_error_popup);
      tagToLayoutId.put("layout/store_confirmation_popup_0", R.layout.store_confirmation_popup);
      tagToLayoutId.put("layout/store_impressum_0", R.layout.store_impressum);
      tagToLayoutId.put("layout/store_not_participate_offer_error_popup_0", R.layout.store_not_participate_offer_error_popup);
      tagToLayoutId.put("layout/storefinder_0", R.layout.storefinder);
      tagToLayoutId.put("layout/storefinder_card_details_0", R.layout.storefinder_card_details);
      tagToLayoutId.put("layout/storefinder_mapview_0", R.layout.storefinder_mapview);
      tagToLayoutId.put("layout/storefinder_pickup_delivery_0", R.layout.storefinder_pickup_delivery);
      tagToLayoutId.put("layout/storemenu_0", R.layout.storemenu);
      tagToLayoutId.put("layout/storeproductsmenu_0", R.layout.storeproductsmenu);
      tagToLayoutId.put("layout/storesearch_0", R.layout.storesearch);
      tagToLayoutId.put("layout/storesearch_place_suggester_item_0", R.layout.storesearch_place_suggester_item);
      tagToLayoutId.put("layout/storesubmenu_0", R.layout.storesubmenu);
      tagToLayoutId.put("layout/submit_missing_point_0", R.layout.submit_missing_point);
      tagToLayoutId.put("layout/subway_card_0", R.layout.subway_card);
      tagToLayoutId.put("layout/subway_giftcard_zero_state_0", R.layout.subway_giftcard_zero_state);
      tagToLayoutId.put("layout/subwaycardsection_0", R.layout.subwaycardsection);
      tagToLayoutId.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
      tagToLayoutId.put("layout/transfer_balance_reorder_0", R.layout.transfer_balance_reorder);
      tagToLayoutId.put("layout/tutorial_recent_order_0", R.layout.tutorial_recent_order);
      tagToLayoutId.put("layout/unable_load_cart_layout_0", R.layout.unable_load_cart_layout);
      tagToLayoutId.put("layout/unsupported_country_language_0", R.layout.unsupported_country_language);
      tagToLayoutId.put("layout/unsupported_country_list_item_0", R.layout.unsupported_country_list_item);
      tagToLayoutId.put("layout/user_logout_popup_0", R.layout.user_logout_popup);
      // The seven checkout and store header keys follow the alphabetical list here, as they do in
      // layoutIds; their order has no effect on HashMap lookups.
      tagToLayoutId.put("layout/checkout_time_slot_0", R.layout.checkout_time_slot);
      tagToLayoutId.put("layout/checkout_tips_0", R.layout.checkout_tips);
      tagToLayoutId.put("layout/checkout_bottom_bar_0", R.layout.checkout_bottom_bar);
      tagToLayoutId.put("layout/checkout_pickup_0", R.layout.checkout_pickup);
      tagToLayoutId.put("layout/store_info_header_0", R.layout.store_info_header);
      tagToLayoutId.put("layout/checkout_promo_code_0", R.layout.checkout_promo_code);
      tagToLayoutId.put("layout/checkout_points_reward_0", R.layout.checkout_points_reward);
    }
  }
}
