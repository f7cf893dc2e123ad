package app.loyalty.rewards;

import static android.graphics.Color.BLACK;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.WriterException;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.GetPaymentMethodsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.mvp.BasePresenter;
import app.mvp.TitledBasePresenter;
import app.payment.PaymentHelper;
import app.util.LaunchDarklyFlags;
import app.util.PageLoadTracker;
import app.util.ScreenName;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Presenter of the scan to earn/redeem screen. It loads the certificates, rewards and payment
 * methods from storage and builds the QR code.
 */
public class ScanToEarnPresenter extends TitledBasePresenter<ScanToEarnPresenter.ScanToEarnView, ScanToEarnPresenter.Navigator> {

    public PaymentMethod confirmedPayment;

    // Store all the certificates received from storage.
    public List<Certificate> certificates;

    public List<PaydiantPromotion> promotions;

    public static GuestLookUpResponse guestLookUpResponse;

    public List<PaydiantPromotion> offers;

    public final PaymentPlatform paymentPlatform;

    public final Session session;

    public final Storage storage;

    public final AnalyticsManager analyticsManager;

    public final AzurePlatform azurePlatform;

    public SnaplogicPlatform snaplogicPlatform;

    public List<PaymentMethod> paymentMethods;

    public PaymentMethod selectedPayment;

    public boolean tokenSuppressed;

    public int points = 0;

    public boolean initialized = false;

    public boolean pendingRefresh = false;

    public boolean refreshRequested = false;

    public boolean useSavedPayment = false;

    public PaymentMethod pendingPayment;

    /**
     * Creates the presenter.
     *
     * @param view Instance of the Scan To Earn view.
     */
    public ScanToEarnPresenter(final ScanToEarnView view, final PaymentPlatform paymentPlatform,
                               final SnaplogicPlatform snaplogicPlatform, AzurePlatform azurePlatform, Storage storage,
                               AnalyticsManager analyticsManager, Session session) {
        super(view);
        this.storage = storage;
        this.paymentPlatform = paymentPlatform;
        this.snaplogicPlatform = snaplogicPlatform;
        this.azurePlatform = azurePlatform;
        this.analyticsManager = analyticsManager;
        this.session = session;
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().onScreenStart();
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.SCAN_AT_REGISTER);
        getView().prepareScreen();
        // Both the static field and the offers are refreshed from storage on every start, while
        // certificates are loaded only once, while the field is still null.
        guestLookUpResponse = fetchGuestLookUp();

        if (certificates == null) {
            loadCertificates();
        }

        // A previous selection is kept across restarts only when the saved payment is in use. Even
        // then, loadPaymentMethods below resets it before the new list arrives.
        if (!useSavedPayment) {
            selectedPayment = null;
        }

        // The progress indicator shown next is hidden by the payment callback, on success and on
        // error alike.
        loadPaymentMethods();

        startRefresh();

        setPoints(points);

        if (guestLookUpResponse != null) {
            offers = guestLookUpResponse.offersList;
            getView().showGuestLookUp(guestLookUpResponse);
        }
    }

    @Override
    public void onStop() {
        getView().onScreenStop();
        super.onStop();
    }


    /**
     * Loads the valid certificates from the Guest Lookup response in Storage. If there are
     * certificates in the cart, all of them are marked as selected.
     */
    public final void loadCertificates() {
        final GuestLookUpResponse guestLookUpResponse = storage.getGuestLookUpResponse();
        if (guestLookUpResponse != null) {
            final ArrayList<Certificate> validCerts = guestLookUpResponse.getValidCertificates();
            // When the cart holds certificates, all valid ones are returned marked as selected.
            // Otherwise the plain valid list is used. If storage has no lookup response, the
            // current certificates stay as they are.
            certificates = storage.getHasCertsInCart()
                    ? guestLookUpResponse.getAllCertificatesAsSelected(validCerts)
                    : validCerts;
        }
    }

    /**
     * Attempts to rebuild the selected payment method using the most current copy of payment data
     * if available.
     *
     * @param paymentMethod Instance of the previously selected payment method.
     * @param currentPayments Instance of the most current set of payment methods.
     * @return Instance of the most current copy of the previously selected payment method if found, otherwise null.
     */
    public final PaymentMethod findMatchingPayment(PaymentMethod paymentMethod, List<PaymentMethod> currentPayments) {
        // Ids are compared ignoring case. A null or empty list, or a null method, gives null, and
        // the first match wins.
        if ((currentPayments != null) && (!currentPayments.isEmpty()) && (paymentMethod != null)) {
            for (PaymentMethod p : currentPayments) {
                if (p.getPaymentId().equalsIgnoreCase(paymentMethod.getPaymentId())) {
                    return p;
                }
            }
        }
        return null;
    }

    public void setSelectedPaymentMethod(PaymentMethod paymentMethod, boolean useSavedPayment) {
        // A null method leaves the pending payment unchanged, but the flag is always updated.
        if(paymentMethod != null) {
            this.pendingPayment = paymentMethod;
        }

        this.useSavedPayment = useSavedPayment;
    }

    public void dismissModal() {
        getNavigator().dismiss();
    }

    public void confirmPayment() {
        // The pending choice becomes confirmed only here, and it is passed to the navigator.
        confirmedPayment = pendingPayment;
        getNavigator().onPaymentConfirmed(confirmedPayment);
    }

    /**
     * Loads all available saved payment methods for the user excluding PayPal payment methods
     * if the PayPal Payment ctf flag is false.
     */
    public void loadPaymentMethods() {
        // do a selected payment reset here
        selectedPayment = null;
        new GetPaymentMethodsInteraction(this, paymentPlatform, azurePlatform, true, true, storage) {
            @Override
            public void onNext(PaymentMethodsResponse response) {
                paymentMethods = response.getAllPaymentMethods();
                // PayPal methods are taken out of the loaded list when the PayPal flag is off.
                // Removal goes through the iterator so the list can change while it is being
                // walked.
                if (paymentMethods != null && !LaunchDarklyFlags.isPaypalPaymentEnabled()) {
                    Iterator<PaymentMethod> iteratorObject = paymentMethods.iterator();
                    while (iteratorObject.hasNext()) {
                        PaymentMethod paymentMethodObj = iteratorObject.next();
                        if (PaymentHelper.getPaymentType(paymentMethodObj) == PaymentType.PAYPAL) {
                            iteratorObject.remove();
                        }
                    }
                }
                // Defaults are picked only when nothing is selected. If a payment is already
                // selected, the branch below swaps it for its fresh copy from the new list.
                if (selectedPayment == null && paymentMethods != null) {
                    // Load defaults and selections
                    for (PaymentMethod paymentMethod : paymentMethods) {
                        // The stored scan-to-pay preference is matched by payment id, ignoring
                        // case. The first match becomes both the selected payment and the pending
                        // payment.
                        if (paymentMethod.getPaymentId() != null) {
                            if(ScanToEarnPresenter.this.storage.getGetPreferencesResponse() != null) {
                                if (ScanToEarnPresenter.this.storage.getGetPreferencesResponse().getScanToPay().getPaymentId() != null) {
                                    if (paymentMethod.getPaymentId().equalsIgnoreCase(ScanToEarnPresenter.this.storage.
                                            getGetPreferencesResponse().getScanToPay().getPaymentId())) {
                                        selectedPayment = paymentMethod;
                                        pendingPayment = selectedPayment;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Set one payment as the default if the selection list isn't empty
                    if (selectedPayment == null && !paymentMethods.isEmpty()) {
                        selectedPayment = paymentMethods.get(0);
                        pendingPayment = selectedPayment;
                    }

                    if (selectedPayment == null && !paymentMethods.isEmpty() && pendingPayment == null) {
                        selectedPayment = paymentMethods.get(0);
                        pendingPayment = paymentMethods.get(0);
                    }

                    // The pending payment is dropped when it is not an element of the freshly
                    // loaded list. It is checked with contains, so it must be equal to one of the
                    // new instances.
                    if (!paymentMethods.contains(pendingPayment)) {
                        pendingPayment = null;
                    }
                } else {
                    // Rebuild existing PaymentMethod instances using new or updated payment data...
                    selectedPayment = ScanToEarnPresenter.this.findMatchingPayment(
                            ScanToEarnPresenter.this.selectedPayment,
                            ScanToEarnPresenter.this.paymentMethods);
                }

                getView().hideProgress();
                getView().onPaymentDataLoaded(promotions, selectedPayment, points, getView().shouldScrollToTop());
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
                getView().onPaymentDataLoaded(promotions, selectedPayment, points, getView().shouldScrollToTop());
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                getView().hideProgress();
                getView().onPaymentDataLoaded(promotions, selectedPayment, points, getView().shouldScrollToTop());
            }
        }.start();
    }

    /**
     * Gets the current save payment method.
     * @return current payment method, if present, null otherwise
     */
    public PaymentMethod getCurrentPayment() {
        return selectedPayment;
    }

    /**
     * Gets the current pending payment method.
     * @return current payment method, if present, null otherwise
     */
    public PaymentMethod getConfirmedPayment() {
        return pendingPayment;
    }

    /**
     * Tells whether the saved payment details should be used.
     *
     * @return true if the saved payment should be used
     */
    public boolean shouldUseSavedPayment() {
        return useSavedPayment;
    }

    /**
     * This method returns the instance of session
     *
     * @return session
     */
    public Session getSession() {
        return session;
    }

    /**
     * This method returns the instance of Storage
     *
     * @return Storage
     */
    public Storage getStorage() {
        return storage;
    }

    /**
     * This method returns the instance of analytics manager
     *
     * @return analytics manager
     */
    public AnalyticsManager getAnalytics() {
        return analyticsManager;
    }

    /**
     * Generates a QR code from the guest lookup data, the currently selected payment method, and
     * points value.
     *
     * @param height Value of the height of the QR code.
     * @param width Value of the width of hte QR code.
     * @param color Value of background color of the QR code.
     * @param promotions Instance of one or more rewards.
     * @param paymentMethod Instance of the selected payment method.
     * @param points Value of the points on the QR code.
     */
    public void generateQrCode(int height, int width, int color, List<PaydiantPromotion> promotions, PaymentMethod paymentMethod, int points, boolean useSavedPayment) {
        // The promotions are stored on the presenter first, because getAppliedPromotions reads the
        // field rather than the parameter.
        this.promotions = promotions;
        String orderSummaryValue = buildRequestKey(getAppliedPromotions(), paymentMethod, points, useSavedPayment);
        fetchQrCode(orderSummaryValue, height, width, color);
    }

    /**
     * Returns a list of applied promotions.
     *
     * @return applied promotions
     */
    public List<PaydiantPromotion> getAppliedPromotions() {
        // An empty list is returned, never null, so callers can iterate without a check. Null
        // entries and promotions that are not applied are skipped.
        List<PaydiantPromotion> appliedPromotions = new ArrayList<>();

        if(promotions != null && promotions.isEmpty() == false){
            appliedPromotions = new ArrayList<>();
            for (PaydiantPromotion paydiantPromotion : promotions) {
                if (paydiantPromotion != null && paydiantPromotion.isApplied()) {
                    appliedPromotions.add(paydiantPromotion);
                }
            }
        }

        return appliedPromotions;
    }

    /**
     * Returns the maximum number of points the user can redeem at one time. Returns the maximum
     * conversions from the tier configuration, if present, otherwise 40.
     *
     * @return maximum number of points
     */
    public int getMaxPoints() {
        // When the tier configuration or its max-conversions value is missing, the limit is 40.
        return (storage.getTierConfigurtionResponse() != null && storage.getTierConfigurtionResponse().getMaxConversions() != null)
                ? storage.getTierConfigurtionResponse().getMaxConversions() * 1 : 40; 
    }

    /**
     * Builds the lookup key holding the member number, the payment token, the points to redeem
     * and the promotion codes, each part followed by a |.
     *
     * @param appliedPromotions The promotions that will be sent up as part of the lookup
     * @param paymentMethod The payment that is selected
     * @param points points to redeem
     * @param useSavedPayment flag to indicate if the saved payment details should be used.
     * @return a string with member-number|payment token|points|promotion codes separated by a |, ending with a |.
     */
    public String buildRequestKey(final List<PaydiantPromotion> appliedPromotions, final PaymentMethod paymentMethod, final int points, final boolean useSavedPayment) {
        final StringBuilder stringBuilder = new StringBuilder();

        // append member number
        stringBuilder.append(storage.getMdmId()).append("|");

        // The payment token is written only when all of these hold: a method is given, its token
        // is not empty, the token is not suppressed, the saved payment is in use, and the
        // scan-to-pay link flag is on. In every other case the token slot is left empty, but its
        // separators remain, so the later fields keep their positions.
        if (paymentMethod != null && !TextUtils.isEmpty(paymentMethod.paymentToken) && !tokenSuppressed && useSavedPayment && LaunchDarklyFlags.isScanToPayLinkEnabled()) {
            stringBuilder.append(paymentMethod.paymentToken);
        }

        // append points
        stringBuilder.append("|");
        // Zero and negative point values leave the points slot empty rather than writing a number.
        if ((points != 0) && points > 0) {
            stringBuilder.append(points);
        }

        // add promotions
        stringBuilder.append("|");

        // Promotion identifiers are joined by "|" with no separator after the last one. The
        // trailing "|" comes from the final append below. A null or empty list leaves the
        // promotions slot empty.
        if (appliedPromotions != null && !appliedPromotions.isEmpty()) {
            String separator = "";
            int size = appliedPromotions.size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(appliedPromotions.get(i).propositionGuid);

                if (i < (size - 1)) {
                    separator = "|";
                    stringBuilder.append(separator);
                }
            }
        }

        // Every key ends with a trailing separator. With member "M", no token, 5 points and
        // promotions "A" and "B", the result is "M||5|A|B|". With no points and no promotions it
        // is "M|||".
        return stringBuilder.append("|").toString();
    }

    /**
     * Generates a QR code for the given lookup key and passes it to the view.
     *
     * @param orderKey         Value encoded into the QR code.
     * @param height           Value of the height of the QR code.
     * @param width            Value of the width of the QR code.
     * @param color            Value of background color of the QR code.
     */
    public final void fetchQrCode(String orderKey, final int height, final int width, final int color) {
        // The QR bitmap is built off the calling path and then delivered to showQrCode. Any error
        // is turned into a null bitmap for the view.
        rx.Observable.just(orderKey).map(s -> createQrCode(orderKey, height, width, color, s))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(this::showQrCode, throwable -> onQrError(throwable));
    }

    /**
     * Handles exception thrown by QR creator.
     *
     * @param err Instance of exception thrown by QR creator.
     */
    private void onQrError(final Throwable err) {
        // A failure reaches the view as a null bitmap, so the view must handle null.
        showQrCode(null);
    }

    /**
     * Creates a QR Code bitmap with the given height, width, and color.
     *
     * @param key Value encoded into the QR code.
     * @param height Value of the height of the QR code.
     * @param width Value of the width of hte QR code.
     * @param color Value of background color of the QR code.
     * @param data Value emitted for the key; it is not encoded.
     * @return Instance of the QR code if generated successfully, otherwise null.
     */
    public static Bitmap createQrCode(final String key, final int height, final int width, final int color, final String data) {
        final Bitmap qr;
        final com.google.zxing.common.BitMatrix result;
        try {
            final Map<com.google.zxing.EncodeHintType, Object> hints = new EnumMap<com.google.zxing.EncodeHintType, Object>(com.google.zxing.EncodeHintType.class);
            // A margin of 0 removes the quiet-zone border around the code.
            hints.put(com.google.zxing.EncodeHintType.MARGIN, 0);
            result = new com.google.zxing.MultiFormatWriter().encode(key, com.google.zxing.BarcodeFormat.QR_CODE, height, width, hints);
        } catch (final IllegalArgumentException | WriterException ex) {
            // An invalid argument or an encoding failure returns null instead of throwing.
            return null;
        }

        // The bitmap size comes from the encoded matrix, not from the requested height and width.
        final int w = result.getWidth();
        final int h = result.getHeight();
        final int[] pixels = new int[w * h];

        for (int y = 0; y < h; y++) {
            final int offset = y * w;
            for (int x = 0; x < w; x++) {
                // Set modules are drawn black, and all other pixels use the given background
                // color.
                pixels[offset + x] = result.get(x, y) ? BLACK : color;
            }
        }

        // ARGB_8888 keeps the full 32-bit color values from the pixel array.
        qr = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        qr.setPixels(pixels, 0, w, 0, 0, w, h);

        return qr;
    }

    public void notifySelection() {
        // This resends the last confirmed payment, which is null if confirmPayment has not run
        // yet.
        getNavigator().onPaymentConfirmed(confirmedPayment);
    }

    /**
     * Passes the generated QR code bitmap to the view.
     *
     * @param bitmap Instance of the generated QR code, or null if it could not be created.
     */
    public void showQrCode(final Bitmap bitmap) {
        getView().showQrCode(bitmap);
    }

    /**
     * Sets the selected payment to the given payment method.
     *
     * @param method Instance of selected payment method.
     */
    public void selectPayment(final PaymentMethod method) {
        selectedPayment = method;
    }

    /**
     * Sets the rewards points value.
     *
     * @param points Value of this rewards points.
     */
    public void setPoints(final int points) {
        this.points = points;
    }

    /**
     * Shows the progress indicator.
     */
    public final void showProgress() {
        getView().showProgress();
    }

    /**
     * Shows the progress indicator.
     */
    public void startRefresh() {
        showProgress();
    }

    public GuestLookUpResponse fetchGuestLookUp() {
        return storage.getGuestLookUpResponse();
    }


    public void trackRedeemRewards(PaydiantPromotion promotion) {
        AnalyticsDataModelBuilder dataModelBuilder = (new AnalyticsDataModelBuilder())
                .setExcelId("093")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("scan to earn/redeem modal")
                .setTrackingLabel("redeem rewards")
                .setActionCTAPageName("scan to earn/redeem")
                .setActionCTAName("redeem rewards")
                .addSection("scan to earn/redeem")
                .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a")
                .addAnalyticsDataPoint("fwhtrk.rewardName",promotion.offerTitle.toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.event.rewardRedeemed", "1");
        analyticsManager.track(dataModelBuilder, 1);
    }

    public void trackRemoveRewards(String offerTitle) {
        AnalyticsDataModelBuilder dataModelBuilder = (new AnalyticsDataModelBuilder())
                .setExcelId("093")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("scan to earn/redeem modal")
                .setTrackingLabel(" remove rewards")
                .setActionCTAPageName("scan to earn/redeem")
                .setActionCTAName(" remove rewards")
                .addSection("scan to earn/redeem")
                .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a")
                .addAnalyticsDataPoint("fwhtrk.rewardName",offerTitle)
                .addAnalyticsDataPoint("fwhtrk.event.rewardRemoved", "1");
        analyticsManager.track(dataModelBuilder, 1);
    }

    public void trackRedeemPointsAmount(int rewardPrice, int rewardPoints) {
        AnalyticsDataModelBuilder dataModelBuilder = (new AnalyticsDataModelBuilder())
                .setExcelId("093")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("redeem your points:select an amount below modal")
                .setTrackingLabel("redeem points")
                .setActionCTAPageName("scan to earn/redeem")
                .setActionCTAName("redeem points")
                .addSection("scan to earn/redeem")
                .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a")
                .addAnalyticsDataPoint("fwhtrk.event.rewardPoints", rewardPoints)
                .addAnalyticsDataPoint("fwhtrk.event.rewardPrice", rewardPrice);
        analyticsManager.track(dataModelBuilder, 1);
    }

    public void trackRemovePoints(int rewardPrice, int rewardPoints) {
        AnalyticsDataModelBuilder dataModelBuilder = (new AnalyticsDataModelBuilder())
                .setExcelId("093")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("scan to earn/redeem modal")
                .setTrackingLabel("remove points")
                .setActionCTAPageName("scan to earn/redeem")
                .setActionCTAName("remove points")
                .addSection("scan to earn/redeem")
                .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a")
                .addAnalyticsDataPoint("fwhtrk.event.rewardPointsRemoved", rewardPoints)
                .addAnalyticsDataPoint("fwhtrk.event.rewardPriceRemoved", rewardPrice);
        analyticsManager.track(dataModelBuilder, 1);
    }


    public void trackRedeemPoints(int rewardPrice, int rewardPoints) {
        AnalyticsDataModelBuilder dataModelBuilder = (new AnalyticsDataModelBuilder())
                .setExcelId("093")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("scan to earn/redeem modal")
                .setTrackingLabel("redeem points")
                .setActionCTAPageName("scan to earn/redeem")
                .setActionCTAName("redeem points")
                .addSection("scan to earn/redeem")
                .addAnalyticsDataPoint("fwhtrk.event.rewardPoints",rewardPoints)
                .addAnalyticsDataPoint("fwhtrk.event.rewardPrice",rewardPrice)
                .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a");
        analyticsManager.track(dataModelBuilder, 1);
    }

    public void trackRedeemDetails(List<PaydiantPromotion> offerList, int points) {

        StringBuilder offerFound = new StringBuilder();
        // The analytics string is "points:N" or "points:no points", followed by a comma. After
        // that comes "rewards:no rewards", or each offer as "rewards:title" in lowercase, joined
        // by "|". For example, 3 points with offers "A" and "B" give
        // "points:3,rewards:a|rewards:b".
        String redeem_details = "rewards" + ":"
                + "no rewards";
        String offerNamesDetail = "";
        String pointsDetail = "";

        if (points > 0) {
            pointsDetail = "points" + ":" + points;
        } else {
            pointsDetail = "points" + ":" + "no points";
        }

        if (offerList != null && !offerList.isEmpty()) {
            for (int i = 0; i < offerList.size(); i++) {
                // Titles are lowercased, so a null title in any offer throws here.
                offerFound.append("rewards" + ":").append(offerList.get(i).offerTitle.toLowerCase());
                if (i < offerList.size() - 1) {
                    offerFound.append("|");
                }
            }
            offerNamesDetail = offerFound.toString();
            redeem_details = pointsDetail + "," + offerNamesDetail;
        } else {
            redeem_details = pointsDetail + "," + redeem_details;
        }

        AnalyticsDataModelBuilder dataModelBuilder = (new AnalyticsDataModelBuilder())
                .setExcelId("74f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("scan to earn/redeem modal")
                .addPageName("scan to earn/redeem modal")
                .addAnalyticsDataPoint("fwhtrk.redeemDetails", redeem_details)
                .addSection("scan to earn/redeem");
        analyticsManager.track(dataModelBuilder, 1);
    }

    public void trackPaymentToggleOff(String paymentName) {
        AnalyticsDataModelBuilder dataModelBuilder = (new AnalyticsDataModelBuilder())
                .setExcelId("093")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("scan to earn/redeem modal")
                .setTrackingLabel("toggle off")
                .setActionCTAPageName("scan to earn/redeem")
                .addSection("scan to earn/redeem")
                .setActionCTAName("paying with "+ paymentName + ":toggle off")
                .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a");
        analyticsManager.track(dataModelBuilder, 1);
    }

    public void trackPaymentToggleOn(String paymentName) {
        AnalyticsDataModelBuilder dataModelBuilder = (new AnalyticsDataModelBuilder())
                .setExcelId("093")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("scan to earn/redeem modal")
                .setTrackingLabel("toggle on")
                .setActionCTAPageName("scan to earn/redeem")
                .setActionCTAName("paying with "+ paymentName + ":toggle on")
                .addSection("scan to earn/redeem")
                .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a");
        analyticsManager.track(dataModelBuilder, 1);
    }

    public void trackIncreaseSlider() {
        AnalyticsDataModelBuilder dataModelBuilder = (new AnalyticsDataModelBuilder())
                .setExcelId("093")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("redeem your points modal")
                .setTrackingLabel("increase points")
                .setActionCTAPageName("scan to earn/redeem")
                .setActionCTAName("slider increase points")
                .addSection("scan to earn/redeem")
                .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a");
        analyticsManager.track(dataModelBuilder, 1);
    }

    public void trackDecreaseSlider() {
        AnalyticsDataModelBuilder dataModelBuilder = (new AnalyticsDataModelBuilder())
                .setExcelId("093")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("redeem your points modal")
                .setTrackingLabel("decrease points")
                .setActionCTAPageName("scan to earn/redeem")
                .setActionCTAName("slider decrease points")
                .addSection("scan to earn/redeem")
                .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a");
        analyticsManager.track(dataModelBuilder, 1);
    }

    public void trackDecreasePoints() {
        AnalyticsDataModelBuilder dataModelBuilder = (new AnalyticsDataModelBuilder())
                .setExcelId("093")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("redeem your points modal")
                .setTrackingLabel("decrease points")
                .setActionCTAPageName("scan to earn/redeem")
                .setActionCTAName("decrease points")
                .addSection("scan to earn/redeem")
                .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a");
        analyticsManager.track(dataModelBuilder, 1);
    }

    public void trackIncreasePoints() {
        AnalyticsDataModelBuilder dataModelBuilder = (new AnalyticsDataModelBuilder())
                .setExcelId("093")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("redeem your points modal")
                .setTrackingLabel("increase points")
                .setActionCTAPageName("scan to earn/redeem")
                .setActionCTAName("increase points")
                .addSection("scan to earn/redeem")
                .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a");
        analyticsManager.track(dataModelBuilder, 1);
    }

    public void trackRedeemModalShown() {
        AnalyticsDataModelBuilder dataModelBuilder = (new AnalyticsDataModelBuilder())
                .setExcelId("093")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .addPageName("redeem your points modal")
                .setTrackingLabel("redeem your points modal")
                .addSection("scan to earn/redeem")
                .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a");
        analyticsManager.track(dataModelBuilder, 1);
    }

    public void trackModalAction(String actionLabel) {
        AnalyticsDataModelBuilder dataModelBuilder = (new AnalyticsDataModelBuilder())
                .setExcelId("093")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("scan to earn/redeem modal")
                .setTrackingLabel(actionLabel)
                .setActionCTAPageName("scan to earn/redeem")
                .setActionCTAName(actionLabel)
                .addSection("scan to earn/redeem")
                .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a");
        analyticsManager.track(dataModelBuilder, 1);
    }

    /**
     * This interface is used for navigation.
     */
    public interface Navigator extends BasePresenter.BaseView {
        public void dismiss();

        public void onPaymentConfirmed(PaymentMethod paymentMethod);
    }

    public interface ScanToEarnView extends TitledBasePresenter.TitledView {
        void refreshPaymentUi();

        void updateRedeemInfo();


        void onScreenStart();

        void onScreenStop();

        /**
         * This method is called to indicate that the payment method and offers have been loaded
         *
         * @param promotions       the loaded offers
         * @param paymentMethod    the loaded and selected payment method
         * @param points           the loaded points, we consider this part of the payment
         */
        void onPaymentDataLoaded(List<PaydiantPromotion> promotions, PaymentMethod paymentMethod, int points, boolean withScrollToTop);

        /**
         * Shows the QR code, according to given bitmap instance.
         *
         * @param bitmap Instance of the bitmap containing the QR code.
         */
        void showQrCode(Bitmap bitmap);


        void prepareScreen();


        /**
         * Shows the data of the guest lookup.
         *
         * @param guestLookUpResponse the stored guest lookup response
         */
        void showGuestLookUp(GuestLookUpResponse guestLookUpResponse);

        /**
         * Shows the progress indicator.
         */
        void showProgress();

        /**
         * Hides the progress indicator.
         */
        void hideProgress();

        boolean shouldScrollToTop();
    }//end: ScanToEarnView
}//end: ScanToEarnPresenter
