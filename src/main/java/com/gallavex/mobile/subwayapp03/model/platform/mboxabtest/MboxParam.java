/*
 * Collects the key-value pairs sent with a test request, keyed by the public KEY_ constants. A
 * caller creates MboxParamBuilder with a Context and Storage, may set the page name and section,
 * and calls prepareStorageBasedParams. That method reads login, store, order and profile state
 * from Storage, and the locale, clock and location permission from the Context. The caller then
 * calls build. Most values that Storage lacks fall back to the string "n/a". The built object
 * holds the builder's own map, not a copy.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;
import app.util.LocaleUtils;
import app.util.StringUtils;

public class MboxParam {

  public static final String KEY_PROFILE_LANGUAGE = "a.profile_language";
  public static final String KEY_PAGE_NAME = "fwhtrk.page.name";
  public static final String KEY_PAGE_SECTION = "fwhtrk.page.section";
  public static final String KEY_GUEST_COUNTRY = "fwhtrk.guestCountry";
  public static final String KEY_LOCAL_TIME = "fwhtrk.localTime";
  public static final String KEY_LOGIN_STATUS = "fwhtrk.loginStatus";
  public static final String KEY_ORDER_TYPE = "fwhtrk.orderType";
  public static final String KEY_STORE_ID = "fwhtrk.storeID";
  public static final String KEY_STORE_COUNTRY = "fwhtrk.storeCountry";
  public static final String KEY_STORE_LANGUAGE = "fwhtrk.storeLanguage";
  public static final String KEY_USER_GEO_SELECTED = "fwhtrk.user.geoSelected";
  public static final String KEY_USER_GUEST_ID = "fwhtrk.user.guestID";
  public static final String KEY_USER_LOYALTY_ID = "fwhtrk.user.loyaltyID";
  public static final String KEY_USER_MID = "fwhtrk.user.mid";
  public static final String KEY_USER_UX_RENDERED = "fwhtrk.user.uxRendered";

  /**
   * Same map instance the builder filled, so builder calls made after build(), or a second
   * build(), change what every MboxParam built from that builder returns.
   */
  private final Map<String, String> mboxParams;

  private MboxParam(MboxParamBuilder builder) {
    this.mboxParams = builder.mboxParams;
  }

  /**
   * Hands out the live mutable map, so a caller's edits are also seen by the builder.
   */
  public Map<String, String> getMboxParams() {
    return mboxParams;
  }

  public static class MboxParamBuilder {

    private final Context context;
    private final Storage storage;

    private Map<String, String> mboxParams;
    /**
     * Two-digit month, day and year, a bar, then 24-hour hour and minute, so 9:05 pm ends in
     * "|21-05". It uses the device's default time zone and locale.
     */
    private final SimpleDateFormat LOCAL_TIME_FORMATTER = new SimpleDateFormat("MM-dd-yy|HH-mm");

    public MboxParamBuilder(Context context, Storage storage) {

      this.context = context;
      this.storage = storage;
      mboxParams = new HashMap<>();
    }

    public MboxParamBuilder pageName(String value) {
      mboxParams.put(KEY_PAGE_NAME, value);
      return this;
    }

    public MboxParamBuilder pageSection(String value) {
      mboxParams.put(KEY_PAGE_SECTION, value);
      return this;
    }

    // Storage based params

    public MboxParamBuilder prepareStorageBasedParams(boolean isSpanish) {
      // When isSpanish is true the profile language is resolved from Storage; otherwise it is the
      // default locale code. Each call re-reads Storage, the clock and the permission and
      // overwrites the same keys, so a second call refreshes the values. It may run before or
      // after pageName and pageSection because their keys differ.
      if (isSpanish) {
        mboxParams.put(KEY_PROFILE_LANGUAGE, LocaleUtils.resolveLanguageTag(storage));
      } else {
        mboxParams.put(KEY_PROFILE_LANGUAGE, LocaleUtils.getDefaultLocaleCode());
      }
      mboxParams.put(KEY_GUEST_COUNTRY, getGuestCountry());
      mboxParams.put(KEY_LOCAL_TIME, getLocalTime());
      mboxParams.put(KEY_LOGIN_STATUS, getLoginStatus());
      mboxParams.put(KEY_ORDER_TYPE, getOrderType());
      mboxParams.put(KEY_STORE_ID, getStoreId());
      mboxParams.put(KEY_STORE_COUNTRY, getStoreCountry());
      mboxParams.put(KEY_STORE_LANGUAGE, getStoreLanguage());
      mboxParams.put(KEY_USER_GEO_SELECTED, getGeoSelected());
      mboxParams.put(KEY_USER_GUEST_ID, getGuestId());
      // Unlike most values here, this one has no "n/a" fallback, so if Storage returns null the
      // map holds null, which HashMap accepts.
      mboxParams.put(KEY_USER_MID, getVisitorId());
      mboxParams.put(KEY_USER_UX_RENDERED, getUxRendered());
      return this;
    }

    private String getGuestCountry() {
      // TextUtils.isEmpty treats null and "" alike, so both give "n/a".
      if (!TextUtils.isEmpty(storage.getAccountProfileCountry())) {
        return storage.getAccountProfileCountry();
      } else {
        return "n/a";
      }
    }

    private String getLoginStatus() {
      return storage.getSession() != null ? "logged-in" : "logged-out";
    }

    private String getOrderType() {
      return !TextUtils.isEmpty(storage.getFulfillmentTypeForAnalytics()) ? storage.getFulfillmentTypeForAnalytics() : "n/a";
    }

    private String getStoreId() {
      ROStore selectedStore = storage.getStoreInfo();
      String fulfillmentType = storage.getFulfillmentTypeForAnalytics();
      String storeId;
      // The match ignores case, so "DELIVERY" uses Storage's store ID, or "n/a" when that is null.
      // Any other type, including null, uses the saved store's locationId, or "n/a" when no store
      // is saved. A saved store with a null locationId still yields null.
      if (fulfillmentType != null && fulfillmentType.equalsIgnoreCase("delivery")) {
        storeId = storage.getStoreId() != null ? storage.getStoreId() : "n/a";
      } else {
        storeId = selectedStore != null ? selectedStore.locationId : "n/a";
      }
      return storeId;
    }

    private String getStoreCountry() {
      String country = storage.getStoreCountry();
      return !StringUtils.isNullOrEmpty(country) ? country : "n/a";
    }

    private String getStoreLanguage() {
      return context.getResources().getConfiguration().locale.getLanguage();
    }

    private String getGeoSelected() {
      // Reports whether fine location permission is granted, not whether location is switched on.
      // With coarse permission only, the result is "no".
      boolean isGpsOn = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
      return isGpsOn ? "yes" : "no";
    }

    private String getGuestId() {
      GetTokenResponse.ProfileInfo profileInfo = storage.getSession() != null ? storage.getSession().getProfile() : null;
      // Needs both a session and its profile. When a profile exists its guestId is returned even
      // if that field is null.
      return storage.getSession() != null && profileInfo != null ? profileInfo.guestId : "n/a";
    }

    private String getLoyaltyId() {
      GetTokenResponse.ProfileInfo profileInfo = storage.getSession() != null ? storage.getSession().getProfile() : null;
      return profileInfo != null ? profileInfo.loyaltyId : "n/a";
    }

    private String getVisitorId() {
      return storage.getAdobeExperienceCloudID();
    }

    private String getUxRendered() {
      return "app";
    }

    private String getLocalTime() {
      return LOCAL_TIME_FORMATTER.format(new Date());
    }

    public MboxParam build() {
      return new MboxParam(this);
    }
  }
}
