/*
 * Static helpers send diagnostic context to Firebase Crashlytics through its singleton instance.
 * Custom keys are set either as a batch of request details or one key at a time, named by
 * ErrorKey. Non-fatal exceptions are built from two strings or from an ApiError's JSON, and
 * free-text breadcrumb lines are logged. The class holds no state of its own.
 */
package app.util;

import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.os.Bundle;

public class ErrorReporter {

    public static void createRequestBundle(String strMethod, String requestBody, String strContentType){
        final Bundle requestBundle = new Bundle();
        requestBundle.putString("method", strMethod);
        requestBundle.putString("content", requestBody);
        requestBundle.putString("content_type", strContentType);
    }

    /**
     * Each constant carries the lowercase key name that reportEvent writes to Crashlytics.
     */
    public enum ErrorKey{
        STORE_ID("store_id"),
        LOGIN_STATUS("login_status"),
        FULFILMENT_TYPE("fulfilment_type"),
        CART_ID("cart_id"),
        GUEST_ID("guest_id"),
        CATEGORY_ID("category_id"),
        PRODUCT_ID("product_id"),
        PAYMENT_MODE("payment_mode"),
        COMBO_ID("combo_id"),
        ORDER_STATUS("order_status"),
        USER_CULTURE("user_culture"),
        USER_COUNTRY("user_country"),
        GIT_VERSION("git_version"),
        DASHBOARD("dashboard"),
        FAVORITE_DASHBOARD("favorite_dashboard"),
        BESTSELLER_DASHBOARD("bestseller_dashboard"),
        BESTSELLER_MENU("bestseller_menu"),
        FAVORITE_MENU("favorite_menu"),
        UNEXPECTED_ERROR_FILE("unexpected_error_file"),
        UNEXPECTED_ERROR_STACK("unexpected_error_stack");


        public final String value;
        ErrorKey(String value) {
            this.value = value;
        }
        public String getValue() {
            return this.value;
        }
    }

    /**
     * Sets all nine keys in one call; a key set again later replaces its earlier value. The key
     * names here ("store_Id", "fufilmentType", "cartId") differ from the ErrorKey names
     * ("store_id", "cart_id"), so the two methods write to separate keys.
     */
    public static void reportError(String strTitle,String strDetail, String strCode, String strApiUrl, String strStoreId, String strFulfilmentType,
                                   boolean isLoginStatus, String strGuestId, String strCartId){
        final CustomKeysAndValues eventDetails = new CustomKeysAndValues.Builder()
                .putString("error_title", strTitle)
                .putString("error_detail", strDetail)
                .putString("error_code", strCode)
                .putString("api_url", strApiUrl)
                .putString("store_Id", strStoreId)
                .putString("fufilmentType", strFulfilmentType)
                .putBoolean("isLoggedIn", isLoginStatus)
                .putString("guestId", strGuestId)
                .putString("cartId", strCartId)
                .build();
        FirebaseCrashlytics.getInstance().setCustomKeys(eventDetails);
    }

    /**
     * Example: reportEvent(ErrorKey.CART_ID, "123") stores the key "cart_id" with the value "123".
     */
    public static void reportEvent(ErrorKey errorKey, String val){
        final CustomKeysAndValues eventDetails = new CustomKeysAndValues.Builder()
                .putString(errorKey.getValue(), val)
                .build();
        FirebaseCrashlytics.getInstance().setCustomKeys(eventDetails);
    }

    /**
     * Records a non-fatal exception whose message joins the two parts, e.g. ("Checkout",
     * "timeout") gives "Checkout : timeout"; the stack trace points here, not at the caller's
     * failure.
     */
    public static void reportException(String body1, String body2){
        final Exception exception = new Exception(String.format("%s : %s", body1, body2));
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    /**
     * The exception message is the whole JSON text that ApiError.toJson returns.
     */
    public static void reportErrorMessage(ApiError apiError) {
        final Exception exception = new Exception(apiError.toJson());
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    public static void logMessage(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * Same call as logMessage; Crashlytics logs carry no severity, so warnings are
     * indistinguishable in the log.
     */
    public static void logWarning(String warning) { FirebaseCrashlytics.getInstance().log(warning); }
}
