package com.gallavex.mobile.subwayapp03.ui.payment.oblebex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCardValidationData;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.payment.PaymentActivity;
import com.gallavex.mobile.subwayapp03.ui.payment.oblebex.sendegiftcard.SendCydeRoFragment;
import com.gallavex.mobile.subwayapp03.ui.payment.oblebex.sendegiftcard.SendCydeRoPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.cydero.EgiftPreviewPresenter;
import app.cydero.EgiftPreviewView;
import app.giftcard.AddGiftCardPresenter;
import app.giftcard.GiftCardAddPresenter;
import app.giftcard.transfer.TransferBalanceFragment;
import app.giftcard.transfer.TransferBalancePresenter;
import app.mvp.BaseUpdateActivity;
import app.paymentdetails.PaymentDetailsView;
import app.paymentdetails.PaymentMethodsPresenter;
import app.reload.ReloadGiftCardFragment;
import app.reload.ReloadPresenter;
import giftcard.GiftCardFragment;
import giftcard.GiftCardPresenter;

/**
 * The gift card screens: add a card, the saved cards, reload, transfer a balance, and send an
 * e-gift card with its preview. Opened from the account with no card, or from the payment screen
 * with the saved cards and the one picked (the result then comes back under request code 1001).
 */
public class ObleBexActivity extends BaseUpdateActivity<ObleBexFlowPresenter, ObleBexFlowPresenter.ObleBexView> {

    public static final int REQUEST_CODE = 1001;

    public AnalyticsManager analyticsManager;

    public ObleBexFlowPresenter presenter;

    public Session session;

    public Storage storage;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ObleBexActivity.class));
    }

    /**
     * The saved cards and the one picked travel as JSON.
     */
    public static void startForResult(Activity activity, List<ObleBex> savedCards, ObleBex selectedCard) {
        Intent intent = new Intent(activity, ObleBexActivity.class);
        intent.putExtra("saved_cards", new Gson().toJson(savedCards));
        intent.putExtra("selected_card", new Gson().toJson(selectedCard));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first: the base class asks createPresenter for the injected presenter.
        ObleBexComponent.ComponentFactory.create(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ObleBexFlowPresenter createPresenter() {
        return presenter;
    }

    @Override
    public ObleBexFlowPresenter.ObleBexView createSupport() {
        return new ObleBexFlowPresenter.ObleBexView() {
            @Override
            public Object getActivity() {
                return ObleBexActivity.this;
            }

            /** A step's onRefresh, handed on by the flow: the activity goes back a step. */
            @Override
            public void onRefresh() {
                onBackPressed();
            }

            @Override
            public boolean hasSavedCards() {
                return !getSavedCardList().isEmpty();
            }

            @Override
            public void onSuccess() {
                setResult(RESULT_OK);
                finish();
            }

            /**
             * The card details' add-funds (the payment-methods page's address comes with it): the card shown there is
             * reloaded in the flow's reload step.
             */
            @Override
            public void showError(String paymentMethodsUrl) {
                presenter.reloadStep.selectObleBex((ObleBex) presenter.cardListStep.getPaymentMethod());
                presenter.showChild(presenter.reloadStep, ui.transition.TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void showReloadError() {
                showAlert(getString(R.string.default_error_title), getString(R.string.reload_error_description));
            }

            @Override
            public void showFaqUrl(String url) {
                if (!TextUtils.isEmpty(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }

            @Override
            public List<ObleBex> getSavedCardList() {
                String json = getIntent().getStringExtra("saved_cards");
                List<ObleBex> cards = TextUtils.isEmpty(json) ? null
                        : new Gson().<List<ObleBex>>fromJson(json, new TypeToken<List<ObleBex>>() { }.getType());
                return cards == null ? new ArrayList<>() : cards;
            }

            @Override
            public ObleBex getSelectedCard() {
                String json = getIntent().getStringExtra("selected_card");
                return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, ObleBex.class);
            }

            /**
             * A balance transfer waits for confirmation when the opener asks for it.
             */
            @Override
            public boolean isConfirmPending() {
                return getIntent().getBooleanExtra("confirm_transfer", false);
            }

            @Override
            public void hideLoading() {
                // The steps' requests have ended: the step screens take input again.
                presenter.getView().setProgressVisible(false);
            }

            /**
             * The e-gift card is paid with a card entered on the payment screen, under the brand's card rules; the
             * card comes back under request code 22.
             */
            @Override
            public void showValidation(CreditCardValidationData cardRules) {
                PaymentActivity.startSendCydeRo(ObleBexActivity.this, cardRules);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22 && resultCode == RESULT_OK) {
            presenter.submitCardDetails(new Gson().fromJson(data.getStringExtra("sendCydeRoPaymentMethodExtra"), BankCardAddBody.class));
        }
    }

    public final void showAlert(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Maps this activity to the application graph and injects its fields.
     */
    public interface ObleBexComponent {

        ObleBexActivity inject(ObleBexActivity activity);

        class ComponentFactory {
            public static ObleBexComponent create(ObleBexActivity activity) {
                ObleBexComponent component = DaggerObleBexComponent.builder()
                        .appComponent(SubwayApplication.getServices())
                        .activityModule(new ActivityModule(activity))
                        .build();
                component.inject(activity);
                return component;
            }
        }

        /**
         * The views of the flow and of its steps, each built new and bound to the activity.
         */
        class ActivityModule {
            public final Activity activity;

            public ActivityModule(Activity activity) {
                this.activity = activity;
            }

            public ObleBexFlowPresenter.ObleBexStepView provideFlowView() {
                return new ObleBexFragment(activity);
            }

            public AddGiftCardPresenter.GiftCardAddView provideAddCardView() {
                return new GiftCardAddPresenter(activity);
            }

            public PaymentMethodsPresenter.PaymentMethodsView provideCardListView() {
                return new PaymentDetailsView(activity);
            }

            public GiftCardPresenter.GiftCardView provideCardView() {
                return new GiftCardFragment(activity);
            }

            public ReloadPresenter.CardReloadView provideReloadView() {
                return new ReloadGiftCardFragment(activity);
            }

            public TransferBalancePresenter.TransferView provideTransferView() {
                return new TransferBalanceFragment(activity);
            }

            public SendCydeRoPresenter.SendCydeRoView provideSendView() {
                return new SendCydeRoFragment(activity);
            }

            public EgiftPreviewPresenter.EgiftPreviewViewContract providePreviewView() {
                return new EgiftPreviewView(activity);
            }
        }
    }
}
