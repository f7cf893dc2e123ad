/*
 * Shows one promotion's detail page inside a dialog. It binds the title, image, expiry,
 * description, icon row, calendar button, legal text and action buttons onto an inflated layout,
 * and sends button clicks to the presenter. createView must run first because it creates the
 * binding, the progress dialog and the screen metrics that the other methods read.
 * showPromoDetails fills the page and then chooses between pending-action buttons
 * (applyPromoActionButton) and configured buttons (setupDefaultCta). The listeners those set call
 * private click handlers chosen by promotion subtype, and the store-closed and confirm dialogs are
 * shown when the presenter asks for them.
 */
package app.elrinex;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import app.injection.ConfirmCallback;
import app.mvp.BaseDialogView;
import app.ui.ProgressDialog;
import app.ui.common.AccessibleDialog;
import app.databinding.OrderSummaryBinding4;
import app.databinding.ProfileHeaderBinding;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.DateUtils;
import app.util.DeepLinks;
import app.util.LaunchDarklyFlags;
import app.util.ImageLoader;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.CardDetailsCTA;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.Mobile;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CalendarConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardCTA;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.DefaultCardConfig;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.DefaultDetailCardConfig;

import androidx.databinding.DataBindingUtil;
import logging.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Serves as the PromoDetailsView for PromoDetailsPresenter. Every click handler below reads its
 * state back through getPresenter() when it runs, not when it is bound.
 */
public class DealDetailView extends BaseDialogView<PromoDetailsPresenter> implements PromoDetailsPresenter.PromoDetailsView {
    /**
     * Assigned in createView and stays null before that; every binding method dereferences it
     * without a check.
     */
    public OrderSummaryBinding4 detailBinding;
    /**
     * Width in pixels, captured once in createView, and the basis for the promo image height in
     * showPromoDetails.
     */
    public int screenWidth;
    /**
     * Created in createView; showLoading, hideLoading and showError dereference it directly, so
     * they need createView to have run.
     */
    public ProgressDialog progressDialog;
    /**
     * Display density scale factor, such as 2.0 or 3.0, which is passed to the AdobePromotion
     * image picker.
     */
    public float screenDensity;
    /**
     * Keeps the last dialog built by showConfirmDialog so that a repeat call while it is still
     * showing can return early.
     */
    public AccessibleDialog storeClosedDialog;
    public DealDetailView(Activity context) {
        super(context);
    }

    /**
     * Returns the same progress dialog that showLoading and hideLoading toggle.
     */
    @Override
    public ProgressDialog getScheduler() {
        return progressDialog;
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    /**
     * Dismisses the loading indicator before the base class shows the error, so the indicator does
     * not stay up behind it.
     */
    @Override
    public void showError(String title, String text) {
        progressDialog.dismiss();
        super.showError(title, text);
    }

    /**
     * The isShowing check turns a repeat call into a no-op.
     */
    @Override
    public void hideLoading() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public Activity getActivity() {
        return getHostActivity();
    }

    /**
     * The dialog title comes from the presenter's detail-page text, not from the promotion.
     */
    @Override
    public String getTitle() {
        return getPresenter().getDetailPageText();
    }

    /**
     * Handles only PaydiantPromotion with REMOVE_DEAL or ADD_MISSING_ITEMS; any other subtype or
     * action leaves the buttons as they are. Both cases reuse the primary button with new text and
     * a new listener, and hide the secondary button and its divider.
     */
    public final void applyPromoActionButton(BasePromotion basePromotion, PromoDetailsPresenter.PendingOfferAction action) {
        if (basePromotion instanceof PaydiantPromotion) {
            PaydiantPromotion promotion = (PaydiantPromotion) basePromotion;
            if (PromoDetailsPresenter.PendingOfferAction.REMOVE_DEAL == action) {
                //remove deals
                detailBinding.removeCouponButton.setVisibility(View.GONE);
                detailBinding.divider.setVisibility(View.GONE);

                detailBinding.applyCouponButton.setVisibility(View.VISIBLE);
                detailBinding.applyCouponButton.setText(getHostActivity().getString(R.string.promo_remove));
                // Removal does not happen on this click: it tracks the tap and opens a
                // confirmation, and only the positive button reaches onRemoveDealConfirmed, while
                // the negative one just dismisses.
                detailBinding.applyCouponButton.setOnClickListener((view) -> {
                    getPresenter().trackSecondaryCta(getHostActivity().getString(R.string.promo_remove), true, false);
                    new AlertDialog.Builder(getHostActivity())
                            .setMessage(R.string.promo_checkout_remove_deal_alert_description)
                            .setPositiveButton(getHostActivity().getString(R.string.promo_remove_deal_alert_right_cta), (dialog, id) -> {
                                onRemoveDealConfirmed(promotion, dialog, id);
                            })
                            .setNegativeButton(getHostActivity().getString(R.string.promo_remove_deal_alert_left_cta), (dialog, id) -> onDismissDialogClick(dialog, id))
                            .create().show();
                    // This state event is recorded as soon as the alert opens, whichever button
                    // the user then picks.
                    CartUtils.trackStateEvent(getPresenter().getAnalytics(), "deals and offers",
                            "promo details page:CTA", "promo details page",
                            getHostActivity().getString(R.string.promo_checkout_remove_deal_alert_description));
                });
            } else if (PromoDetailsPresenter.PendingOfferAction.ADD_MISSING_ITEMS == action) {
                //add missing items
                detailBinding.removeCouponButton.setVisibility(View.GONE);
                detailBinding.divider.setVisibility(View.GONE);

                detailBinding.applyCouponButton.setVisibility(View.VISIBLE);
                detailBinding.applyCouponButton.setText(getHostActivity().getString(R.string.promo_add_missing_items));
                detailBinding.applyCouponButton.setOnClickListener((view) -> {
                    getPresenter().trackSecondaryCta(getHostActivity().getString(R.string.promo_add_missing_items), true, false);
                    // Sets the applied-in-cart flag on the promotion before handing it to the
                    // presenter, so handleOfferClick already sees it set.
                    promotion.setPromoAppliedInCart(true);
                    getPresenter().handleOfferClick(promotion, true, getHostActivity().getString(R.string.promo_add_missing_items));
                });
            }
        }
    }

    /**
     * Ignores the dialog and button id and forwards only the promotion to removeOffer.
     */
    private void onRemoveDealConfirmed(PaydiantPromotion localPromo, DialogInterface dialog, int i) {
        getPresenter().removeOffer(localPromo);
    }

    /**
     * Needs a non-null default card config, which is dereferenced directly. It does nothing when
     * the card CTA list is null or empty. The first card CTA's deeplink, or "" when it has none,
     * becomes the fallback URL handed to the click handlers.
     */
    public final void setupDefaultCta(BasePromotion promotion) {
        DefaultCardConfig defaultCardConfig = promotion.getDefaultCardConfig();
        List<CardCTA> cardCTAS = defaultCardConfig.getCardCTA();
        if (!CollectionUtils.isNullOrEmpty(cardCTAS)) {
            String url = "";
            if (cardCTAS.get(0).getDeeplink() != null) {
                url = cardCTAS.get(0).getDeeplink();
            }
            if (promotion instanceof PaydiantPromotion) {
                String nonsndDesc = getHostActivity().getString(R.string.api_value_nonsnd_desc);
                PaydiantPromotion paydiantPromotion = (PaydiantPromotion) promotion;
                detailBinding.applyCouponButton.setVisibility(View.VISIBLE);
                // Reads index 0 of cTAList, so a PaydiantPromotion reaching here needs at least
                // one CTA entry.
                detailBinding.applyCouponButton.setText(paydiantPromotion.getcTAList().get(0).getOfferClickToActionTitle());
                String finalUrl = url;
                detailBinding.applyCouponButton.setOnClickListener((v) -> onPrimaryCtaClick(paydiantPromotion, promotion, finalUrl, v));
                if (paydiantPromotion.hasSecondCta()) {
                    detailBinding.removeCouponButton.setVisibility(View.VISIBLE);
                    detailBinding.divider.setVisibility(View.VISIBLE);
                    // The secondary label falls back to the first entry when only one exists. For
                    // example, a one-entry cTAList gives both buttons the same title, and
                    // onSecondaryCtaClick tracks that same title.
                    String secondaryText = paydiantPromotion.getcTAList().size() > 1 ? paydiantPromotion.getcTAList().get(1).getOfferClickToActionTitle() : paydiantPromotion.getcTAList().get(0).getOfferClickToActionTitle();
                    detailBinding.removeCouponButton.setText(secondaryText);
                    detailBinding.removeCouponButton.setOnClickListener((v) -> onSecondaryCtaClick(paydiantPromotion, v));
                }
                // Overrides the listener set above. If a location-based offer is not available
                // here, or a non-location offer has no selected store, the primary button goes to
                // onLocationCtaClick. The secondary button and divider are then hidden even when
                // hasSecondCta is true.
                if ((paydiantPromotion.isLocationBased(nonsndDesc) && !paydiantPromotion.isAvailableAtCurrentLocation()) ||
                        (!paydiantPromotion.isLocationBased(nonsndDesc) && getPresenter().getStoreInfo() == null)) {
                    String finalUrl1 = url;
                    detailBinding.applyCouponButton.setOnClickListener((v) -> onLocationCtaClick(paydiantPromotion, promotion, finalUrl1, v));
                    detailBinding.removeCouponButton.setVisibility(View.GONE);
                    detailBinding.divider.setVisibility(View.GONE);
                }
            } else if (promotion instanceof AdobePromotion) {
                AdobePromotion adobePromotion = (AdobePromotion) promotion;
                CardDetailsCTA cardDetailsCTA = adobePromotion.getCardDetailsCTA();
                if (cardDetailsCTA != null) {
                    List<Mobile> mobileCta = cardDetailsCTA.getMobile();
                    if (!CollectionUtils.isNullOrEmpty(mobileCta)) {
                        Mobile mobileCta1 = mobileCta.get(0);
                        detailBinding.applyCouponButton.setVisibility(View.VISIBLE);
                        detailBinding.applyCouponButton.setText(mobileCta1.getDisplayText());
                        String finalUrl1 = url;
                        // Set true only when the first mobile entry's store-selector Boolean is
                        // TRUE; null counts as false. The value is captured now, so a later change
                        // to the entry does not reach the listeners.
                        boolean pooShown = false;
                        if (adobePromotion.getCardDetailsCTA().getMobile() != null && !adobePromotion.getCardDetailsCTA().getMobile().isEmpty()) {
                            if (adobePromotion.getCardDetailsCTA().getMobile().get(0).getStoreSelector() != null && adobePromotion.getCardDetailsCTA().getMobile().get(0).getStoreSelector()) {
                                pooShown = true;
                            }
                        }
                        boolean finalPooShown = pooShown;
                        detailBinding.applyCouponButton.setOnClickListener((v) -> onMobileCtaClick(mobileCta, mobileCta1, adobePromotion, promotion, finalUrl1, finalPooShown, v));
                        // A second button appears only for two or more mobile entries; entries
                        // past index 1 are never shown.
                        if (mobileCta.size() > 1) {
                            Mobile mobileCta2 = mobileCta.get(1);
                            detailBinding.removeCouponButton.setVisibility(View.VISIBLE);
                            detailBinding.divider.setVisibility(View.VISIBLE);
                            detailBinding.removeCouponButton.setText(mobileCta2.getDisplayText());
                            detailBinding.removeCouponButton.setOnClickListener((v) -> onSecondMobileCtaClick(mobileCta2, adobePromotion, promotion, finalUrl1, finalPooShown, mobileCta1, v));
                        }
                    }
                }
            }
        }
    }

    /**
     * Tracking depends on the CTA count: with a second CTA this is tracked as a primary click,
     * otherwise as a secondary-CTA event flagged primary. Routing then checks three things in
     * order: delivery fulfilment, the offer type, and whether a store is selected.
     */
    private void onPrimaryCtaClick(PaydiantPromotion olpromotion, BasePromotion promotion, String url, View view) {
        if (olpromotion.hasSecondCta()) {
            getPresenter().trackCtaClick(olpromotion.getcTAList().get(0).getOfferClickToActionTitle());
        } else {
            getPresenter().trackSecondaryCta(olpromotion.getcTAList().get(0).getOfferClickToActionTitle() , true, olpromotion.isOnlineOrderingDeeplink(true));
        }

        // A fulfilment type of "delivery", in any letter case, wins over the offer type: it sets
        // the delivery-tab flag and shows the offer details.
        if (!TextUtils.isEmpty(getPresenter().getStorageModel().getFulfillmentType()) &&
                getPresenter().getStorageModel().getFulfillmentType().equalsIgnoreCase("delivery")) {
            getPresenter().getStorageModel().saveIsDeliveryTabSelected(true);
            getPresenter().showOfferDetails(olpromotion, true);
        } else if (olpromotion.getOfferType().equalsIgnoreCase("S&D") || olpromotion.getOfferType().equalsIgnoreCase("NON S&D")) {
            if (getPresenter().getStoreInfo() != null) {
                // A non-null action URL on the first CTA replaces the card-deeplink fallback
                // passed in from setupDefaultCta.
                if (olpromotion.getcTAList().get(0).getOfferClickToActionUrl() != null) {
                    url = olpromotion.getcTAList().get(0).getOfferClickToActionUrl();
                }
                // A URL that yields a non-empty link path is opened as an offer link; anything
                // else, such as "" with no link path, shows the offer details instead.
                if (!StringUtils.isNullOrEmpty(DeepLinks.getLinkPath(url))) {
                    getPresenter().openOfferCta(url, "");
                } else {
                    getPresenter().showOfferDetails(olpromotion, true);
                }
            } else {
                // With no store selected, the presenter's generic offer-click handling takes over.
                getPresenter().handleOfferClick(olpromotion, true, "");
            }

        } else {
            getPresenter().handleOfferClick(olpromotion, true, "");
        }
    }

    /**
     * Picks the title the same way setupDefaultCta labelled the button (second entry if present,
     * else first), then passes false as the primary flag to both tracking and handleOfferClick.
     */
    private void onSecondaryCtaClick(PaydiantPromotion olpromotion, View view) {
        String ctaTitle = olpromotion.getcTAList().size() > 1 ? olpromotion.getcTAList().get(1).getOfferClickToActionTitle() : olpromotion.getcTAList().get(0).getOfferClickToActionTitle();
        getPresenter().trackSecondaryCta(ctaTitle, false, olpromotion.isOnlineOrderingDeeplink(false));
        getPresenter().handleOfferClick(olpromotion, false, "");
    }

    /**
     * Same tracking, delivery check and link routing as onPrimaryCtaClick. The fallbacks differ:
     * with no store, or for other offer types, it calls showOfferDetails with false rather than
     * handleOfferClick.
     */
    private void onLocationCtaClick(PaydiantPromotion olpromotion, BasePromotion promotion, String url, View v) {
        //primary button
        if (olpromotion.hasSecondCta()) {
            getPresenter().trackCtaClick(olpromotion.getcTAList().get(0).getOfferClickToActionTitle());
        } else {
            getPresenter().trackSecondaryCta(olpromotion.getcTAList().get(0).getOfferClickToActionTitle(), true, olpromotion.isOnlineOrderingDeeplink(true));
        }

        if (!TextUtils.isEmpty(getPresenter().getStorageModel().getFulfillmentType()) &&
                getPresenter().getStorageModel().getFulfillmentType().equalsIgnoreCase("delivery")) {
            getPresenter().getStorageModel().saveIsDeliveryTabSelected(true);
            getPresenter().showOfferDetails(olpromotion, true);
        } else {
            if (olpromotion.getOfferType().equalsIgnoreCase("S&D") ||
                    olpromotion.getOfferType().equalsIgnoreCase("NON S&D")) {
                if (getPresenter().getStoreInfo() != null) {
                    if (olpromotion.getcTAList().get(0).getOfferClickToActionUrl() != null) {
                        url = olpromotion.getcTAList().get(0).getOfferClickToActionUrl();
                    }
                    if (!StringUtils.isNullOrEmpty(DeepLinks.getLinkPath(url))) {
                        getPresenter().openOfferCta(url, "");
                    } else {
                        getPresenter().showOfferDetails(olpromotion, true);
                    }
                } else {
                    getPresenter().showOfferDetails(olpromotion, false);
                }
            } else {
                getPresenter().showOfferDetails(olpromotion, false);
            }
        }
    }


    /**
     * Returns at once with an alert when a shop promo is already applied on the cart, so nothing
     * is tracked or opened then. Otherwise guest flow takes precedence, then a link path, then the
     * Advert case, then the store-selector rules.
     */
    private void onMobileCtaClick(List<Mobile> mobileCta, Mobile mobileCta1, AdobePromotion adobePromotion, BasePromotion promotion, String url, boolean pooSelector, View view) {
        if (getPresenter().getStorageModel().getIsShopPromoAppliedOnCart()) {
            CartUtils.showPromotionAppliedAlert(getHostActivity());
            return;
        }
        // With more than one mobile entry this button counts as the primary of two; with one it is
        // tracked as a secondary-CTA event flagged primary.
        if (mobileCta.size() > 1) {
            getPresenter().trackCtaClick(mobileCta1.getDisplayText());
        } else {
            getPresenter().trackSecondaryCta(mobileCta1.getDisplayText(), true, adobePromotion.isOnlineOrderingDeeplink(true));
        }
        // The first mobile entry's deeplink, which is mobileCta1 itself, replaces the card-CTA
        // fallback whenever it is non-null.
        if (((AdobePromotion) promotion).getCardDetailsCTA().getMobile().get(0).getDeeplink() != null) {
            url = ((AdobePromotion) promotion).getCardDetailsCTA().getMobile().get(0).getDeeplink();
        }
        String linkPath = DeepLinks.getLinkPath(url);
        // Guest flow is checked before any link. With the profile-preferences flag on it opens the
        // menu; with it off it shows the profile-preference alert.
        if (adobePromotion.isGuestFlow()) {
            if (LaunchDarklyFlags.isProfilePreferencesEnabled()) {
                getPresenter().openMenu();
            }else {
                CartUtils.showProfilePreferenceAlert(getPresenter().getStorageModel(), getHostActivity());
            }
        } else if (!StringUtils.isNullOrEmpty(linkPath)) {
            getPresenter().openOfferCta(url, "");
        } else {
            // An "Advert" card whose first entry had its store selector set at bind time opens
            // mobileCta1's own deeplink, labelled with its display text.
            if (url != null && pooSelector && adobePromotion.getCardType().equalsIgnoreCase("Advert")) {
                getPresenter().openOfferCta(mobileCta1.getDeeplink(), mobileCta1.getDisplayText());
            } else {
                // The store selector has three states. TRUE calls showOfferCta. FALSE calls
                // showOfferCta only when the promo id or PLU is non-empty, and otherwise opens the
                // link directly. null calls showOfferCta.
                if (mobileCta1.getStoreSelector() != null) {
                    if (mobileCta1.getStoreSelector()) {
                        getPresenter().showOfferCta(mobileCta1.getDeeplink(), adobePromotion);
                    } else {
                        if (!StringUtils.isNullOrEmpty(adobePromotion.getPromoId()) || !StringUtils.isNullOrEmpty(adobePromotion.getPromoPLU())) {
                            getPresenter().showOfferCta(mobileCta1.getDeeplink(), adobePromotion);
                        } else {
                            getPresenter().openOfferCta(mobileCta1.getDeeplink(), mobileCta1.getDisplayText());
                        }
                    }
                } else {
                    getPresenter().showOfferCta(mobileCta1.getDeeplink(), adobePromotion);
                }

            }
        }
    }

    /**
     * Skips the cart-applied and guest-flow checks that the primary handler makes, and tracks with
     * the primary flag false. The URL still comes from the first mobile entry's deeplink, not from
     * mobileCta2.
     */
    private void onSecondMobileCtaClick(Mobile mobileCta2, AdobePromotion adobePromotion, BasePromotion promotion, String url, boolean pooSelector, Mobile mobileCta1, View view) {
        getPresenter().trackSecondaryCta(mobileCta2.getDisplayText(), false, adobePromotion.isOnlineOrderingDeeplink(false));
        if (((AdobePromotion) promotion).getCardDetailsCTA().getMobile().get(0).getDeeplink() != null) {
            url = ((AdobePromotion) promotion).getCardDetailsCTA().getMobile().get(0).getDeeplink();
        }
        String linkPath = DeepLinks.getLinkPath(url);
        if (!StringUtils.isNullOrEmpty(linkPath)) {
            getPresenter().openOfferCta(url, "");
        } else {
            // The Advert case opens the first entry's deeplink and text, not the second's.
            if (url != null && pooSelector && adobePromotion.getCardType().equalsIgnoreCase("Advert")) {
                getPresenter().openOfferCta(mobileCta1.getDeeplink(), mobileCta1.getDisplayText());
            } else {
                // The store selector is read from the second entry. When it is FALSE, both
                // outcomes use mobileCta1's deeplink (and its text when the link is opened
                // directly).
                if (mobileCta2.getStoreSelector() != null) {
                    if (mobileCta2.getStoreSelector()) {
                        getPresenter().showOfferCta(mobileCta2.getDeeplink(), adobePromotion);
                    } else {
                        if (!StringUtils.isNullOrEmpty(adobePromotion.getPromoId()) || !StringUtils.isNullOrEmpty(adobePromotion.getPromoPLU())) {
                            getPresenter().showOfferCta(mobileCta1.getDeeplink(), adobePromotion);
                        } else {
                            getPresenter().openOfferCta(mobileCta1.getDeeplink(), mobileCta1.getDisplayText());
                        }
                    }
                } else {
                    getPresenter().showOfferCta(mobileCta2.getDeeplink(), adobePromotion);
                }
            }
        }
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is attached by the
     * caller. Width and density are read once here, and the DEAL_DETAILS page-load timer starts
     * each time a view is created.
     */
    @Override
    public View createView() {
        detailBinding = DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.deals_detail, null, false);
        screenWidth = getHostActivity().getResources().getDisplayMetrics().widthPixels;
        progressDialog = new ProgressDialog(getHostActivity());
        screenDensity = getHostActivity().getResources().getDisplayMetrics().density;
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.DEAL_DETAILS);
        return detailBinding.getRoot();
    }

    @Override
    public void showPromoDetails(BasePromotion promotion) {
        // The accessibility announcement is posted 100 ms later on the main looper. It runs even
        // when promotion is null, because it is queued before the null check.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            announceDealsForAccessibility();
        }, 100);

        // A null promotion or a null detail-card config leaves the page unbound and sets no
        // buttons.
        if (promotion != null) {
            DefaultCardConfig defaultCardConfig = promotion.getDefaultCardConfig();
            DefaultDetailCardConfig defaultDetailCardConfig = promotion.getDefaultDetailCardConfig();
            CalendarConfiguration calenderConfiguration = promotion.getCalenderConfiguration();
            if (defaultDetailCardConfig != null) {
                boolean isExpand = defaultDetailCardConfig.getShowDetailCardTitle();
                detailBinding.setExpanded(isExpand);

                String heading = null;
                // Only AdobePromotion can turn the coupon area on, through its QR-code flag;
                // PaydiantPromotion always sets it false.
                boolean isHasCoupon = false;
                if (promotion instanceof PaydiantPromotion) {
                    PaydiantPromotion paydiantPromotion = (PaydiantPromotion) promotion;
                    heading = paydiantPromotion.offerTitle;
                    isHasCoupon = false;
                } else if (promotion instanceof AdobePromotion) {
                    AdobePromotion adobePromotion = (AdobePromotion) promotion;
                    heading = adobePromotion.getTitleDisplayText();
                    isHasCoupon = adobePromotion.getShowQRCode();
                }
                detailBinding.setPromoText(heading);
                detailBinding.setHasCoupon(isHasCoupon);
                detailBinding.promoDetailsLink.setOnClickListener((view) -> onPromoDetailsClick(promotion, view));

                boolean isShowImage = defaultDetailCardConfig.getShowDetailCardImage();
                detailBinding.setShowDetailImage(isShowImage);
                if (isShowImage) {
                    String promoImage = null;
                    if (promotion instanceof PaydiantPromotion) {
                        PaydiantPromotion paydiantPromotion = (PaydiantPromotion) promotion;
                        // The two subtypes pick their image differently: PaydiantPromotion uses
                        // densityDpi (for example 480), and AdobePromotion uses the scale factor
                        // (for example 3.0).
                        promoImage = paydiantPromotion.getDeviceSpecificPromoImage(getHostActivity().getResources().getDisplayMetrics().densityDpi);
                    } else if (promotion instanceof AdobePromotion) {
                        AdobePromotion adobePromotion = (AdobePromotion) promotion;
                        promoImage = adobePromotion.getPromoImageForDensity(screenDensity);
                    }
                    if (promoImage != null) {
                        Logger.log("Picasso loading image: %s", promoImage);
                        // width-to-height ratio of the promo image
                        double imageRatio = 1.785;
                        // A full-bleed image keeps 1.785. Otherwise the ratio is 2.625 when the
                        // card shows a title and the heading is non-empty, and 1.785 when it does
                        // not.
                        if (!promotion.getDefaultCardConfig().getImageFullBleed()) {
                            if (defaultCardConfig.getShowCardTitle() && !StringUtils.isNullOrEmpty(heading)) {
                                imageRatio = 2.625;
                            } else {
                                imageRatio = 1.785;
                            }
                        }

                        if (imageRatio != -1) {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) detailBinding.infoIcon.getLayoutParams();
                            // Adding 0.5 before the int cast rounds to the nearest pixel. On a
                            // 1080 px screen, 1080 / 2.625 + 0.5 = 411.9 gives 411, and 1080 /
                            // 1.785 + 0.5 = 605.5 gives 605.
                            int topMargin = (int) (screenWidth / imageRatio + 0.5);
                            layoutParams.height = topMargin;
                            detailBinding.infoIcon.invalidate();
                            detailBinding.infoIcon.setLayoutParams(layoutParams);
                        }

                        // An empty URL skips the load, but the image height is still reserved and
                        // the background still set.
                        if (!promoImage.isEmpty()) {
                            ImageLoader.loadImageSimple(detailBinding.infoIcon.getContext(), promoImage, detailBinding.infoIcon);
                        }
                        // The color string goes through Color.parseColor, so it must be in a form
                        // it accepts, such as "#RRGGBB". null leaves the background transparent.
                        if (defaultCardConfig.getImageBackgroundColor() != null) {
                            detailBinding.imageBackground.setBackgroundColor(Color.parseColor(defaultCardConfig.getImageBackgroundColor()));
                        } else {
                            detailBinding.imageBackground.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }
                }

                boolean showExpireDate = defaultDetailCardConfig.getShowDetailCardExpiry();
                String expireDate = promotion.getExpireDate(getHostActivity());
                // The expiry row shows only when the config allows it and getExpireDate returns
                // non-null; the text is bound even when the row stays hidden.
                detailBinding.setShowPromo(showExpireDate && expireDate != null);
                detailBinding.setSubtotalText(expireDate);

                boolean showTerms = defaultDetailCardConfig.getShowDetailCardDescription();
                String description = null;
                if (promotion instanceof PaydiantPromotion) {
                    PaydiantPromotion paydiantPromotion = (PaydiantPromotion) promotion;
                    description = paydiantPromotion.getDescription();
                } else if (promotion instanceof AdobePromotion) {
                    AdobePromotion adobePromotion = (AdobePromotion) promotion;
                    description = adobePromotion.getDescriptionDisplayText();
                }
                // Same rule as expiry: the config flag and a non-null description are both
                // required before the row shows.
                detailBinding.setShowSavings(showTerms && description != null);
                detailBinding.setDeliveryFee(description);

                String totalText = defaultDetailCardConfig.getDetailIcon();
                String taxText = defaultDetailCardConfig.getDetailIconDisplayText();
                // The icon row needs both the icon and its display text to be non-empty; otherwise
                // neither value is bound.
                boolean hasTax = !StringUtils.isNullOrEmpty(totalText) && !StringUtils.isNullOrEmpty(taxText);
                detailBinding.setHasTax(hasTax);
                if (hasTax) {
                    detailBinding.setTotalText(totalText);
                    detailBinding.setTaxAmount(taxText);
                }

                boolean showTip = defaultDetailCardConfig.getShowDetailCardAddCalendar();
                // Everything from here to the end sits inside this check: the calendar button,
                // legal text and action buttons. A promotion without a calendar configuration
                // therefore gets none of them.
                if (calenderConfiguration != null) {
                    String couponCode = calenderConfiguration.getIconImage();
                    String tipText = calenderConfiguration.getDisplayText();
                    // The calendar button shows only when the config flag is on and both the icon
                    // and the label are non-null.
                    detailBinding.setHasTip(showTip && couponCode != null && tipText != null);
                    detailBinding.setCouponCode(couponCode);
                    detailBinding.setTipAmount(tipText);
                    String startDate = null;
                    String endDate = null;
                    if (promotion instanceof PaydiantPromotion) {
                        PaydiantPromotion paydiantPromotion = (PaydiantPromotion) promotion;
                        startDate = paydiantPromotion.startDate;
                        endDate = paydiantPromotion.expirationDate;
                    } else if (promotion instanceof AdobePromotion) {
                        AdobePromotion adobePromotion = (AdobePromotion) promotion;
                        startDate = adobePromotion.getStartDate();
                        endDate = adobePromotion.getExpirationDate();
                    }
                    // Effectively-final copies so the calendar lambda can capture the values
                    // picked in the branches above.
                    String finalHeading = heading;
                    String finalDescription = description;
                    String finalStartDate = startDate;
                    String finalEndDate = endDate;
                    detailBinding.addCalendarButton.setOnClickListener((view) ->
                            addToCalendar(tipText, finalHeading, finalDescription, finalStartDate, finalEndDate, calenderConfiguration, view));

                    String paymentText = null;
                    if (promotion instanceof PaydiantPromotion) {
                        PaydiantPromotion paydiantPromotion = (PaydiantPromotion) promotion;
                        paymentText = paydiantPromotion.getLegal();
                    } else if (promotion instanceof AdobePromotion) {
                        AdobePromotion adobePromotion = (AdobePromotion) promotion;
                        paymentText = adobePromotion.getLegalDisclaimersDisplayText();
                    }
                    if (paymentText != null) {
                        detailBinding.setPaymentMethod(paymentText);
                        String loyaltyText = null;
                        if (promotion instanceof PaydiantPromotion) {
                            PaydiantPromotion paydiantPromotion = (PaydiantPromotion) promotion;
                            loyaltyText = paydiantPromotion.getDisclaimerTitle();

                        } else if (promotion instanceof AdobePromotion) {
                            AdobePromotion adobePromotion = (AdobePromotion) promotion;
                            loyaltyText = adobePromotion.getDisclaimerTitle();
                        }
                        // With no disclaimer title, the legal section uses the default
                        // terms-and-conditions string.
                        if (loyaltyText != null) {
                            detailBinding.setLoyaltyText(loyaltyText);
                        } else {
                            detailBinding.setLoyaltyText(getHostActivity().getResources().getString(R.string.deals_details_terms_and_conditions_default_title));
                        }
                    }

                    boolean showCTAs = defaultDetailCardConfig.getShowDetailCardCTA();
                    detailBinding.setHasDelivery(showCTAs);
                    if (showCTAs) {
                        PromoDetailsPresenter.PendingOfferAction pendingOfferAction = getPresenter().getPendingAction();

                        // A pending action other than NONE replaces the configured buttons. A null
                        // or NONE action falls through to setupDefaultCta.
                        if (pendingOfferAction != null && PromoDetailsPresenter.PendingOfferAction.NONE != pendingOfferAction) {
                            applyPromoActionButton(promotion, pendingOfferAction);
                        } else {
                            setupDefaultCta(promotion);
                        }
                    }
                }
            }
        }
    }

    /**
     * Tracks the label first, then adds the event through a weak reference to the activity. The
     * free-status flag is passed as an int, 1 when free and 0 otherwise.
     */
    private void addToCalendar(String displayText, String heading, String description, String startDate, String endDate, CalendarConfiguration calenderConfiguration, View view) {
        getPresenter().trackAddToCalendar(displayText);
        DateUtils.addCalendarEvent(new WeakReference<>(getHostActivity()), heading, description, startDate, endDate, calenderConfiguration.getIsAllDay(), calenderConfiguration.getIsStatusFree() ? 1 : 0);
    }

    /**
     * The details link hands the whole promotion to the presenter's showPromotion.
     */
    private void onPromoDetailsClick(BasePromotion promotion, View view) {
        getPresenter().showPromotion(promotion);
    }

    @Override
    public void showStoreClosed(String storeName) {
        // The positive button, labelled with the platform cancel string, only dismisses; the
        // negative "order" button asks the presenter for deal selection.
        new AlertDialog.Builder(getHostActivity())
                .setTitle(R.string.dashboard_store_closed_title)
                .setMessage(getHostActivity().getString(R.string.dashboard_store_closed_message, storeName))
                .setPositiveButton(android.R.string.cancel, (dialog, id) -> onCancelDialogClick(dialog, id))
                .setNegativeButton(R.string.dashboard_store_closed_order, (dialog, id) -> onStoreClosedOrderClick(dialog, id))
                .create().show();
    }

    public static void onCancelDialogClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void onStoreClosedOrderClick(DialogInterface dialog, int id) {
        getPresenter().showDealSelection();
    }
    public static void onDismissDialogClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
    /**
     * Announces the deals string through the root view; showPromoDetails schedules it after the
     * view content is bound.
     */
    private void announceDealsForAccessibility() {
        String announcementText = getHostActivity().getString(R.string.accessibility_deals_for_you);

        detailBinding.getRoot().announceForAccessibility(announcementText);
    }
    @Override
    public void showConfirmDialog(ConfirmCallback callback) {
        // Tracking runs before the duplicate check, so a repeat call that returns early is still
        // recorded.
        CartUtils.trackRestaurantUnavailable(getPresenter().getAnalytics(), "dashboard");
        if (storeClosedDialog != null) {
            if (storeClosedDialog.isShowing()) {
                return;
            }
        }
        // A new dialog is built on every call that gets past the check above, replacing the stored
        // reference.
        storeClosedDialog = new AccessibleDialog(getHostActivity());
        ProfileHeaderBinding binding = DataBindingUtil.inflate(
                getHostActivity().getLayoutInflater(), R.layout.store_close_error_popup, null, false);
        getPresenter().getStoreInfo();
        // Only the pointsText view closes the dialog with confirmation. Cancelling by back press
        // or an outside tap closes it without calling the callback.
        binding.pointsText.setOnClickListener(v -> onStoreErrorClose(callback, v));
        int screenWidth = getHostActivity().getResources().getDisplayMetrics().widthPixels;
        storeClosedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        storeClosedDialog.setContentView(binding.getRoot());
        storeClosedDialog.setCancelable(true);
        // getWindow can be null, so the full-width, wrap-content layout is applied only when a
        // window exists.
        if (storeClosedDialog.getWindow() != null)
            storeClosedDialog.getWindow().setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        storeClosedDialog.show();
    }


    /**
     * Dismisses before confirming, so the callback runs with this dialog already closing.
     */
    private void onStoreErrorClose(ConfirmCallback callback, View v) {
        storeClosedDialog.dismiss();
        callback.onConfirm();
    }
}
