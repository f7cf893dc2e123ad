/*
 * Builds and sends attribution events for registration, order start, order completion and generic
 * named events, with helpers for locale, currency and order total. The three profile-based
 * trackers read the stored store info and session and collect the same base properties: store
 * country and language, guest and loyalty IDs, and login status, using n/a for anything absent.
 * They wrap these in a branch event and pass it to AnalyticsManager.track. trackOrderComplete also
 * turns the cart into per-item entries through buildPurchaseEvents, and takes its revenue from
 * getOrderTotal and its currency from defaultCurrency. Each tracker does nothing when storage or
 * context is null.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AnalyticsTracker {

    /**
     * On API 24 and above the configuration holds a locale list, and its first entry is the
     * primary locale; older releases expose only the single locale field.
     */
    public static Locale currentLocale(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }

    /**
     * Starts a purchase event and adds one content item for each non-null cart item, keyed by
     * product ID and carrying currency, units and line price. A null response yields the event
     * with no items.
     */
    public static AnalyticsDataModelBuilder.AnalysticsBranchEvents buildPurchaseEvents(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse){
        AnalyticsDataModelBuilder.AnalysticsBranchEvents purchaseEvents = new AnalyticsDataModelBuilder.AnalysticsBranchEvents(io.branch.referral.util.BRANCH_STANDARD_EVENT.PURCHASE.getName(),"event124","");
        if(orderFreshCartSummaryResponse!=null){
            List<OrderFreshCartSummaryResponse.CartItem> cartItems = orderFreshCartSummaryResponse.getCartItems();

            for (OrderFreshCartSummaryResponse.CartItem cartItem : cartItems) {
                if (cartItem != null) {
                    HashMap<String,String> purchaseProps = new HashMap<>();
                    // The currency text uses the same Canada check as defaultCurrency, so item
                    // currency and event currency agree.
                    purchaseProps.put("currency",CartUtils.isAccountProfileCanada()?"CAD":"USD");
                    purchaseProps.put("units", String.valueOf(cartItem.getQuantity()));
                    // This is the line total, not the unit price: a unit price of 2.5 with
                    // quantity 4 gives 10.0.
                    purchaseProps.put("price",String.valueOf(cartItem.getUnitPrice() * cartItem.getQuantity()));
                    purchaseEvents.addContentItems("", cartItem.getProductId(), purchaseProps);
                  }
            }
        }
        return purchaseEvents;
    }

    /**
     * Returns 0.0 when there is no cart summary, so trackOrderComplete can still set revenue
     * without one.
     */
    public static Double getOrderTotal(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse){
        if (orderFreshCartSummaryResponse!=null) {
            return orderFreshCartSummaryResponse.getTotals().getTotal();
        }
        return 0.0;
    }

    public static void trackRegistration(AnalyticsManager analyticsManager,  Context context, Storage storage) {
        if (storage != null && context != null) {
            ROStore roStore = storage.getStoreInfo();
            GetTokenResponse.ProfileInfo profileInfo = null;
            if (storage.getSession() != null) {
                profileInfo = storage.getSession().getProfile();
            }

            HashMap<String,String> props = new HashMap<>();
            // The country is cut to its first two characters and lowercased, so "USA" becomes
            // "us". With no stored store it is n/a.
            props.put("storeCountry",roStore!=null ? roStore.address.country.substring(0, 2).toLowerCase():"n/a");
            props.put("storeLanguage", currentLocale(context).getLanguage());
            props.put("guestID",profileInfo!=null ? profileInfo.guestId:"n/a");
            // A present profile with a null loyalty ID reports n/a, while a null guest ID on a
            // present profile is passed through as null.
            props.put("loyaltyID",profileInfo != null && profileInfo.loyaltyId != null ? profileInfo.loyaltyId : "n/a");
            props.put("appID","1.1.0");
            // Login status depends only on whether a session object exists, not on whether that
            // session holds a profile.
            props.put("loginStatus", storage.getSession() != null ? "logged-in":"logged-out");

            AnalyticsDataModelBuilder model = new AnalyticsDataModelBuilder()
                    .addAnalysticsBranchEvents(new AnalyticsDataModelBuilder.AnalysticsBranchEvents(io.branch.referral.util.BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION.getName(),"event125","").setCustomDataProperty(props));
            analyticsManager.track(model, 8);
        }
    }

    /**
     * Sends the base properties plus order type, transaction ID and marketing cloud visitor ID,
     * attached to the purchase event built from the cart.
     */
    public static void trackOrderComplete(AnalyticsManager analyticsManager,  Context context, Storage storage, OrderFreshCartSummaryResponse orderFreshCartSummaryResponse,String orderId) {
        if (storage != null && context != null) {
            ROStore roStore = storage.getStoreInfo();
            GetTokenResponse.ProfileInfo profileInfo = null;
            if (storage.getSession() != null) {
                profileInfo = storage.getSession().getProfile();
            }

            HashMap<String,String> props = new HashMap<>();
            props.put("storeCountry",roStore!=null ? roStore.address.country.substring(0, 2).toLowerCase():"n/a");
            props.put("storeLanguage", currentLocale(context).getLanguage());
            props.put("guestID",profileInfo!=null ? profileInfo.guestId:"n/a");
            props.put("loyaltyID",profileInfo != null && profileInfo.loyaltyId != null ? profileInfo.loyaltyId : "n/a");
            props.put("appID","1.1.0");
            props.put("loginStatus", storage.getSession() != null ? "logged-in":"logged-out");
            // A null or empty fulfillment type is reported as n/a.
            props.put("orderType", !TextUtils.isEmpty(storage.getFulfillmentTypeForAnalytics()) ? storage.getFulfillmentTypeForAnalytics():"n/a");
            props.put("transactionID",orderId);
            props.put("$marketing_cloud_visitor_id",storage.getAdobeExperienceCloudID()!=null ? storage.getAdobeExperienceCloudID():"n/a");

            AnalyticsDataModelBuilder model = new AnalyticsDataModelBuilder()
                    .addAnalysticsBranchEvents(buildPurchaseEvents(orderFreshCartSummaryResponse).setCustomDataProperty(props).setTransactionID(orderId).setRevenue(getOrderTotal(orderFreshCartSummaryResponse)).setCurrency(defaultCurrency()));
            analyticsManager.track(model, 8);
        }
    }

    public static void trackStartOrder(AnalyticsManager analyticsManager,  Context context, Storage storage) {
        if (storage != null && context != null) {
            ROStore roStore = storage.getStoreInfo();
            GetTokenResponse.ProfileInfo profileInfo = null;
            if (storage.getSession() != null) {
                profileInfo = storage.getSession().getProfile();
            }

            HashMap<String,String> props = new HashMap<>();
            // Unlike the other trackers, this one maps an empty country string to n/a instead of
            // cutting it to two characters.
            if(roStore!=null && !roStore.getAddress().getCountry().equals("")){
                props.put("storeCountry",roStore.getAddress().getCountry().substring(0, 2).toLowerCase());
            }
            else{
                props.put("storeCountry","n/a");
            }
            props.put("storeLanguage", currentLocale(context).getLanguage());
            props.put("guestID",profileInfo!=null ? profileInfo.guestId:"n/a");
            props.put("loyaltyID",profileInfo != null && profileInfo.loyaltyId != null ? profileInfo.loyaltyId : "n/a");
            props.put("appID","1.1.0");
            props.put("loginStatus", storage.getSession() != null ? "logged-in":"logged-out");
            AnalyticsDataModelBuilder model = new AnalyticsDataModelBuilder()
                    .addAnalysticsBranchEvents(new AnalyticsDataModelBuilder.AnalysticsBranchEvents("Start Order","event123","").setCustomDataProperty(props));
            analyticsManager.track(model, 8);
        }
    }

    /**
     * Sends a bare named event with no properties. It does so only when the storage's resolved
     * language tag is fr-CA or en-CA, compared ignoring case; any other tag, or null storage,
     * tracks nothing.
     */
    public static void trackBranchEvent(AnalyticsManager analyticsManager,
                                         String strEventName,
                                         Storage storage) {

        try {
            if (storage != null && !StringUtils.isNullOrEmpty(LocaleUtils.resolveLanguageTag(storage)) &&
                    (LocaleUtils.resolveLanguageTag(storage).equalsIgnoreCase("fr-CA") || LocaleUtils.resolveLanguageTag(storage).equalsIgnoreCase("en-CA"))) {
                AnalyticsDataModelBuilder model = new AnalyticsDataModelBuilder()
                        .addAnalysticsBranchEvents(new AnalyticsDataModelBuilder.AnalysticsBranchEvents(strEventName,"",""));
                analyticsManager.track(model, 8);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Returns CAD when the account profile is Canadian and USD otherwise.
     */
    public static io.branch.referral.util.CurrencyType defaultCurrency(){
        return CartUtils.isAccountProfileCanada()? io.branch.referral.util.CurrencyType.CAD : io.branch.referral.util.CurrencyType.USD;
    }
}
