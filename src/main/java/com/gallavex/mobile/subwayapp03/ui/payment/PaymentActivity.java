/*
 * Hosts a multi-step payment flow run by an injected PaymentController, in a mode chosen by
 * whoever starts it. Each static start method stores its mode as intent extras and launches with a
 * request code. The PaymentStepView built in createSupport reads those extras back for the
 * controller and turns its callbacks into activity results, Custom Tabs or child activities. Web
 * redirects and card verification go through AdyenPaypalActivity under request codes 1005 and
 * 1007, and onActivityResult passes the outcome back to the controller. onCreate must inject the
 * presenter and session through PaymentComponent before the base class starts.
 */
package com.gallavex.mobile.subwayapp03.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import payment.addcard.AddCardInitResponse;
import app.payment.bankcard.AddBankCardDelegate;
import app.payment.bankcard.AddCreditCardFragment;
import app.payment.bankcard.BankCardAddPresenter;
import app.payment.bankcard.CreditCardAddPresenter;
import androidx.core.content.ContextCompat;
import app.giftcard.AddGiftCardPresenter;
import app.giftcard.GiftCardAddPresenter;
import app.payment.method.PaymentMethodFragment;
import app.payment.method.PaymentMethodPresenter;
import app.mvp.BaseUpdateActivity;
import app.payment.PaymentHelper;
import app.payment2.PaymentMethodsPresenter;
import app.payment2.PaymentMethodsView;
import app.rewards3.SelectRewardsFragment;
import app.rewards3.SelectRewardsPresenter;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import app.util.StringUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCardValidationData;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.payment.oblebex.ObleBexActivity;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends BaseUpdateActivity<PaymentController, PaymentController.PaymentStepView> {



    /**
     * Read from the select_rewards extra in onCreate. It picks fade instead of slide transitions
     * on open and suppresses the slide-out in closeActivity.
     */
    public boolean selectRewards;
    /**
     * Together with pendingAdyenDetails, holds a card submission from submitCard until the 1007
     * result replays it through submitBankCard.
     */
    public BankCardAddBody pendingCardBody;
    public AddCardInitResponse pendingAdyenDetails;

    /**
     * Filled in by PaymentComponent injection. createPresenter returns this field, so it is null
     * until onCreate has run the injection.
     */
    public PaymentController presenter;

    public Session session;

    /**
     * Opens with no mode extras, so every boolean query of the step view reads false and
     * getCardNumber and getCountryCode return null.
     */
    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class), 20);
    }

    /**
     * The brand list travels as a Serializable ArrayList under SUPPORTED_PAYMENT_TYPES and comes
     * back through getPaymentTypes. The boolean is read by hasDefaultCard and the id by
     * getCountryCode.
     */
    public static void startCheckout(Activity activity, String id,
                                     ArrayList<PaymentType> brands,
                                     boolean subwayPaySupported) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("CHECKOUT_MODE", true);
        intent.putExtra("subway_card_id", id);
        intent.putExtra("SUPPORTED_PAYMENT_TYPES", brands);
        intent.putExtra("check_google_pay_availability", subwayPaySupported);
        activity.startActivityForResult(intent, 20);
    }

    public static void startAddGiftCard(Activity activity) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("ADD_GIFT_CARD", true);
        intent.putExtra("is_from_checkout", true);
        activity.startActivityForResult(intent, 20);
    }

    /**
     * getCardNumber returns number to the controller, and isBillingRequired reports the guest flag
     * set here.
     */
    public static void startGuestCheckout(Activity activity, String number) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("is_from_guest_checkout", true);
        intent.putExtra("guest_card_request", number);
        activity.startActivityForResult(intent, 20);
    }

    /**
     * Both lists are sent as JSON strings. getPromotions and getCertificates rebuild them with
     * TypeToken so Gson keeps the element types. The reward flag set here is what hasPromotions
     * reports.
     */
    public static void startRewardSelection(Activity activity,
                                            List<Certificate> rewards,
                                            List<PaydiantPromotion> promotions,
                                            int requestCode) {
        Intent intent = new Intent(activity, PaymentActivity.class);

        String rewardsJSON = new GsonBuilder().create().toJson(rewards);
        String promotionsJSON = new GsonBuilder().create().toJson(promotions);
        intent.putExtra("scan_to_pay_select_reward_flag", true);
        intent.putExtra("scan_to_pay_rewards", rewardsJSON);
        intent.putExtra("scan_to_pay_promo_offers", promotionsJSON);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1001 clears the methods step whatever the result, but only RESULT_OK also moves
        // the controller back.
        if (requestCode == 1001) {
            getPresenter().clearMethodsStep();
            if (resultCode == Activity.RESULT_OK) {
                getPresenter().handleBack();
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            getPresenter().clearMethodsStep();
            getPresenter().refreshIfObleBex();
        } else if (requestCode == 1005 && resultCode == RESULT_OK) {
            getPresenter().refreshPayments();
        } else if (requestCode == 1007 && resultCode == RESULT_OK) {
            getPresenter().submitBankCard(pendingAdyenDetails, pendingCardBody);
        }
    }

    /**
     * Uses request code 21. hasNoPaymentMethods reports the flag set here.
     */
    public static void startAddPaymentMethodReload(Activity activity) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("ADD_PAYMENT_METHOD_RELOAD_GIFT_CARD", true);
        activity.startActivityForResult(intent, 21);
    }

    /**
     * isSelectionMode and isUsingNewCard report the two flags set here.
     */
    public static void startScanToPaySelect(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("scanToPay", true);
        intent.putExtra("scan_to_pay_select_method", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The validation data is sent as JSON and decoded by getCardValidation, and isCreditCardFlow
     * reports the flag. The result returns under request code 22, with saveBankCard supplying the
     * card body.
     */
    public static void startSendCydeRo(Activity activity,
                                          CreditCardValidationData creditCardValidationData) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("ADD_PAYMENT_METHOD_SEND_EGIFT_CARD", true);
        intent.putExtra("CARD_VALIDATION_DATA", new GsonBuilder().create().toJson(creditCardValidationData));
        activity.startActivityForResult(intent, 22);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Read before the transition override because it chooses between the fade and slide
        // animations. isPromotionsStep reads the same extra.
        selectRewards = getIntent().getBooleanExtra("select_rewards", false);
        if (selectRewards) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
        // Injection must come before super.onCreate, since createPresenter only returns the
        // injected presenter field.
        PaymentActivityComponent.Initializer.init(this, new PaymentActivityComponent.PaymentActivityModule(this));
        super.onCreate(savedInstanceState);
    }

    public static boolean isSelectRewards(PaymentActivity activity) {
        return activity.selectRewards;
    }

    @Override
    public PaymentController.PaymentStepView createSupport() {
        // The mode queries below only read intent extras, mostly booleans that default to false.
        // The other callbacks set the activity result, and some of them also finish through
        // closeActivity.
        return new PaymentController.PaymentStepView() {

            @Override
            public void sendEvent(String description) {
                // Example: sendEvent("gift_card") sets gift_card=true plus subway_card equal to
                // hasObleBexMethod(). For "subway_card" itself the key stays true and is not
                // overwritten.
                Intent data = new Intent();
                data.putExtra(description, true);
                if (!"subway_card".equals(description)) {
                    data.putExtra("subway_card", hasObleBexMethod());
                }

                // The activity stays open. The result only reaches the caller when the activity
                // later finishes, and any later setResult replaces it.
                setResult(Activity.RESULT_OK, data);
            }

            @Override
            public void trackEvent(String action, String label, PaymentType group) {
                Intent data = new Intent();
                data.putExtra(action, label);
                // group must not be null because toString is called on it. action becomes the key
                // and label its value.
                data.putExtra("PAYMENT_SELECTED_TYPE", group.toString());
                setResult(Activity.RESULT_OK, data);
            }

            @Override
            public void setBackgroundColor(int color) {
                getWindow().setStatusBarColor(ContextCompat.getColor(PaymentActivity.this, color));
            }

            @Override
            public void goBack() {
                onBackPressed();
            }

            @Override
            public boolean hasPromotions() {
                return getIntent().getBooleanExtra("scan_to_pay_select_reward_flag", false);
            }

            @Override
            public boolean hasNoPaymentMethods() {
                return getIntent().getBooleanExtra("ADD_PAYMENT_METHOD_RELOAD_GIFT_CARD", false);
            }

            @Override
            public boolean isSelectionMode() {
                return getIntent().getBooleanExtra("scanToPay", false);
            }

            @Override
            public boolean isUsingNewCard() {
                return getIntent().getBooleanExtra("scan_to_pay_select_method", false);
            }

            @Override
            public boolean isPromotionsStep() {
                return getIntent().getBooleanExtra("select_rewards", false);
            }

            @Override
            public boolean hasAccount() {
                return getIntent().getBooleanExtra("ADD_GIFT_CARD", false);
            }

            @Override
            public boolean isBillingRequired() {
                return getIntent().getBooleanExtra("is_from_guest_checkout", false);
            }

            @Override
            public boolean isFromCheckout() {
                return getIntent().getBooleanExtra("is_from_checkout", false);
            }

            @Override
            public boolean isInProgress() {
                return getIntent().getBooleanExtra("CHECKOUT_MODE", false);
            }

            @Override
            public String getCardNumber() {
                return getIntent().getStringExtra("guest_card_request");
            }

            @Override
            public boolean hasDefaultCard() {
                return getIntent().getBooleanExtra("check_google_pay_availability", false);
            }

            @Override
            public String getCountryCode() {
                return getIntent().getStringExtra("subway_card_id");
            }

            @Override
            public void saveBankCard(BankCardAddBody bankCardAddBody) {

                Intent data = new Intent();
                // Returns the card body to the caller as JSON under sendCydeRoPaymentMethodExtra
                // and closes. Nothing else is done with the body here.
                data.putExtra("sendCydeRoPaymentMethodExtra", new GsonBuilder().create().toJson(bankCardAddBody));
                setResult(Activity.RESULT_OK, data);
                closeActivity();
            }

            @Override
            public boolean isCreditCardFlow() {
                return getIntent().getBooleanExtra("ADD_PAYMENT_METHOD_SEND_EGIFT_CARD", false);
            }

            @Override
            public CreditCardValidationData getCardValidation() {
                String creditCardValidationData = getIntent().getStringExtra("CARD_VALIDATION_DATA");
                // Returns null when the extra is missing or empty, for example when
                // startSendCydeRo did not start this activity.
                if (!StringUtils.isNullOrEmpty(creditCardValidationData)) {

                    return new GsonBuilder().create().fromJson(creditCardValidationData, CreditCardValidationData.class);
                }
                return null;
            }

            @Override
            public void setCardNumber(String cardNumber) {
                Intent data = new Intent();
                data.putExtra("guest_checkout_card_request", cardNumber);
                // Unlike showErrorMessage, this sets the result without closing the activity.
                setResult(RESULT_OK, data);
            }

            @Override
            public void setSelectedObleBex(List<ObleBex> items, ObleBex selection) {
                ObleBexActivity.startForResult(PaymentActivity.this, items, selection);
            }

            @Override
            public void showErrorMessage(String message, String data) {
                Intent intent = new Intent();
                // Returns message and data to the caller as an OK result under the
                // guest_checkout_gift_card keys, then closes.
                intent.putExtra("guest_checkout_gift_card", message);
                intent.putExtra("guest_checkout_gift_card_amount", data);
                setResult(RESULT_OK, intent);
                closeActivity();
            }

            @Override
            public void openFaqUrl(String url) {
                PaymentActivity activity = PaymentActivity.this;
                Uri uri = Uri.parse(url);
                // Opens the URL in a Custom Tab with green toolbar colours that slides in from the
                // right.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabColorSchemeParams.Builder colorSchemeBuilder =
                        new CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(ContextCompat.getColor(activity, R.color.green))
                                .setSecondaryToolbarColor(ContextCompat.getColor(activity, R.color.darkgreen));

                // 2 is the dark color scheme
                builder.setColorSchemeParams(2, colorSchemeBuilder.build());
                builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_right);
                builder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                builder.build()
                        .launchUrl(activity, uri);
            }

            @Override
            public void showMessage(String url) {
                PaymentActivity activity = PaymentActivity.this;
                // Uses the same Custom Tab setup as openFaqUrl for the given URL.
                Uri uri = Uri.parse(url);
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabColorSchemeParams.Builder colorSchemeBuilder =
                        new CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(ContextCompat.getColor(activity, R.color.green))
                                .setSecondaryToolbarColor(ContextCompat.getColor(activity, R.color.darkgreen));

                // 2 is the dark color scheme
                builder.setColorSchemeParams(2, colorSchemeBuilder.build());
                builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_right);
                builder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                builder.build()
                        .launchUrl(activity, uri);
            }

            @Override
            public void redirectToUrl(String url) {
                PaymentActivity activity = PaymentActivity.this;

                // Launched without secureFlowRedirectData, so AdyenPaypalActivity parses the
                // redirect payload. Afterwards only the OK result code is used, to refresh
                // payments.
                Intent intent = new Intent(activity, AdyenPaypalActivity.class);
                intent.putExtra("adyenURLData", url);
                startActivityForResult(intent, 1005);
            }

            @Override
            public void showPaymentMethod(PaymentMethod method, boolean isInStoreSelected) {
                Intent intent = new Intent();
                intent.putExtra("is_in_store_selected", isInStoreSelected);
                intent.putExtra("select_payment_method_data", new Gson().toJson(method));
                // 1001 is a custom result code rather than RESULT_OK, so callers must compare
                // against 1001. The method is sent as Gson JSON.
                setResult(1001, intent);
                closeActivity();
            }

            @Override
            public void showPromotions(List<PaydiantPromotion> promotions,
                                       List<Certificate> rewards,
                                       boolean isSingle,
                                       int applyCount) {
                Intent intent = new Intent();
                intent.putExtra("select_offer_apply_data", new Gson().toJson(promotions));
                intent.putExtra("select_reward_apply_data", new Gson().toJson(rewards));
                intent.putExtra("select_reward_offer_apply_count", applyCount);
                intent.putExtra("is_selected_rewards", isSingle);
                // Custom result code 1002 carries both lists as JSON, plus the apply count and the
                // isSingle flag.
                setResult(1002, intent);
                closeActivity();
            }

            @Override
            public void closeForm() {
                // Sets an OK result with no data, then closes.
                setResult(Activity.RESULT_OK);
                closeActivity();
            }

            @Override
            public ArrayList<PaymentType> getPaymentTypes() {
                Serializable serializable =
                        getIntent().getSerializableExtra("SUPPORTED_PAYMENT_TYPES");
                // The cast is unchecked. Returns null when started without the extra, as happens
                // with every start method except startCheckout.
                return serializable == null ? null : (ArrayList<PaymentType>) serializable;
            }

            @Override
            public void submitCard(String url,
                                   AddCardInitResponse initData,
                                   BankCardAddBody cardBody) {
                // The pending fields must be set before launching, because the 1007 result handler
                // reads them to finish the submission.
                pendingAdyenDetails = initData;
                pendingCardBody = cardBody;

                Intent intent = new Intent(PaymentActivity.this, AdyenPaypalActivity.class);
                intent.putExtra("adyenURLData", url);
                // Secure-flow mode makes the web screen return a bare OK as soon as the redirect
                // host loads.
                intent.putExtra("secureFlowRedirectData", true);
                startActivityForResult(intent, 1007);
            }

            @Override
            public List<PaydiantPromotion> getPromotions() {
                String promotions = getIntent().getStringExtra("scan_to_pay_promo_offers");
                // The anonymous TypeToken subclass captures List<PaydiantPromotion>, which a class
                // literal cannot express under erasure.
                Type listType = new TypeToken<List<PaydiantPromotion>>() {
                }.getType();
                return new Gson().fromJson(promotions, listType);
            }

            @Override
            public List<Certificate> getCertificates() {
                String rewards = getIntent().getStringExtra("scan_to_pay_rewards");
                Type certType = new TypeToken<List<Certificate>>() {
                }.getType();
                return new Gson().fromJson(rewards, certType);
            }

            @Override
            public Object getActivity() {
                return PaymentActivity.this;
            }

            public void closeActivity() {
                // finish runs first and the slide-out then overrides the closing animation. In
                // rewards mode no override is applied.
                finish();
                if (!selectRewards) {
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
            }

            public final boolean hasObleBexMethod() {
                // Only the stored-methods child is checked. On any other step, or when the list is
                // null, the answer is false.
                if (getPresenter().getCurrentChild() instanceof PaymentMethodsPresenter) {
                    List<PaymentMethod> paymentMethods =
                            ((PaymentMethodsPresenter) getPresenter().getCurrentChild()).getCurrentPaymentMethods();
                    if (paymentMethods != null) {
                        for (PaymentMethod method : paymentMethods) {
                            if (PaymentHelper.isObleBex(method)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        };
    }

    @Override
    public PaymentController createPresenter() {
        // Returns the field set by injection in onCreate.
        return presenter;
    }

    public interface PaymentActivityComponent {

        PaymentActivity inject(PaymentActivity baseActivity);

        class Initializer {
            /**
             * Builds the component from the application's services and this module, then fills the
             * activity's presenter and session fields.
             */
            public static PaymentActivityComponent init(PaymentActivity activity, PaymentActivityModule module) {
                PaymentActivityComponent component = PaymentComponent.builder()
                        .appComponent(SubwayApplication.getServices())
                        .activityModule(module)
                        .build();
                component.inject(activity);
                return component;
            }
        }

        /**
         * Each provider creates a new view object bound to the activity it was given.
         */
        class PaymentActivityModule {
            public Activity activity;

            public PaymentActivityModule(Activity activity) {
                this.activity = activity;
            }

            public PaymentController.PaymentFlowView providePaymentFlowView() {
                return new PaymentFlowView(activity);
            }

            public PaymentMethodsPresenter.PaymentMethodsScreen providePaymentMethodsScreen() {
                return new PaymentMethodsView(activity);
            }

            public PaymentMethodPresenter.PaymentMethodRouter providePaymentMethodRouter() {
                return new PaymentMethodFragment(activity);
            }

            public app.paymentdetails.PaymentMethodsPresenter.PaymentMethodsView providePaymentMethodsView() {
                return new app.paymentdetails.PaymentDetailsView(activity);
            }

            public SelectRewardsPresenter.SelectRewardsView provideSelectRewardsView() {
                return new SelectRewardsFragment(activity);
            }

            public CreditCardAddPresenter.CreditCardAddView provideCreditCardAddView() {
                return new AddBankCardDelegate(activity);
            }

            public AddGiftCardPresenter.GiftCardAddView provideGiftCardAddView() {
                return new GiftCardAddPresenter(activity);
            }

            public BankCardAddPresenter.CardFormView provideCardFormView() {
                return new AddCreditCardFragment(activity);
            }


        }
    }
}
