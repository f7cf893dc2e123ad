/*
 * Holds the data and helper logic shared by promotion cards. Gson fills the image, calendar event
 * and two call-to-action fields, and callers set view and cart state through setters. Most helpers
 * first check whether the object is a PaydiantPromotion; anything else is cast to AdobePromotion,
 * and the matching field is read from that subclass. The dates are then parsed with the formats
 * defined here (plain days as yyyy-MM-dd, offer expiry as yyyy-MM-dd'T'HH:mm) and turned into
 * flags, day counts, analytics strings or localized labels.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.CTAList;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.SubwayMerchBox;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CalendarConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.DefaultCardConfig;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.DefaultDetailCardConfig;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import app.util.CollectionUtils;
import app.util.DateUtils;
import app.util.DeepLinks;
import app.util.StringUtils;

public abstract class BasePromotion {

    /**
     * Format string for Logger.error when the calendar end date fails to parse.
     */
    private static final String ERROR = "Error: %s";

    public static final String NATIONAL = "National";
    public static final String BONUS = "Bonus";
    public static final String SNDOFFERS = "S&D";
    public static final String NON_BONUS = "Non Bonus";
    public static final String NON_SND_OFFERS = "Non S&D";
    public static final String ADVERT = "advert";

    private SubwayMerchBox subwayMerchBox;

    /**
     * Card and cart state flags that callers change through the setters below; nothing else in
     * this class reads them.
     */
    private boolean isApplied = false;
    private boolean isConflicting = false;
    private boolean isMissingItems = false;
    private boolean isPromoAppliedInCart;
    private boolean showDisclaimer;
    /**
     * Starts at 0, which is neither of the LAYOUT constants below.
     */
    private int viewType = 0;
    private String viewHeader;
    private String showText;
    private boolean showErrorForRewards;
    /**
     * Package-private configuration objects, reached through their getters and setters.
     */
    CalendarConfiguration calenderConfiguration;
    DefaultCardConfig defaultCardConfig;
    DefaultDetailCardConfig defaultDetailCardConfig;
    /**
     * The JSON keys image, calendarEvent, cta1 and cta2 map onto these public fields.
     */
    @SerializedName("image")
    public PromoImages promoImages;
    @SerializedName("calendarEvent")
    public CalendarEvent calendarEvent;
    @SerializedName("cta1")
    public CallToActionLeft callToActionLeft;
    @SerializedName("cta2")
    public CallToActionRight callToActionRight;

    public static final int LAYOUT_HEADER_VIEW = 1;
    public static final int LAYOUT_SUBWAY_MERCH_VIEW = 2;

    /**
     * Uses Locale.US so the digits parse the same way whatever the device locale; each call
     * returns a new instance, so a caller can change its time zone without affecting anyone else.
     */
    public static DateFormat getExpireBaseDateTimeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    public static DateFormat getExpireDestinationDateTimeFormat() {
        // Uses the device locale, so month abbreviations follow the user's language.
        return new SimpleDateFormat("MMM dd yyyy", Locale.getDefault());
    }

    public static DateFormat getExpiryBaseDateTimeFormat() {
        // Minute precision: seconds and milliseconds are dropped when a time is formatted and
        // parsed back.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
    }

    public abstract boolean hasTitle();

    public abstract String getTitle();

    public abstract boolean hasDetails();

    public abstract String getDetails();

    public abstract boolean hasSubDetails();

    public abstract String getHeadline();

    public abstract String getLegal();

    public abstract String getDescription();

    /**
     * Paydiant promotions report their headline, and every other subclass is cast to
     * AdobePromotion for its title display text; the next few analytics helpers split the same
     * way.
     */
    public String getTitleForAnalytics() {
        if (this instanceof PaydiantPromotion) {
            return ((PaydiantPromotion) this).getHeadline();
        }
        return ((AdobePromotion) this).getTitleDisplayText();
    }

    public String getOfferPLUForAnalytics() {
        if (this instanceof PaydiantPromotion) {
            return ((PaydiantPromotion) this).getOfferId();
        }
        return ((AdobePromotion) this).getId();
    }

    /**
     * Paydiant takes the first entry of its CTA list, whatever bPrimaryCTA says. Adobe takes
     * mobile entry 0 for the primary action and entry 1 for the secondary one. A missing source
     * gives a null URL, and a null product id from DeepLinks becomes "n/a".
     */
    public String getProductIdForAnalytics(boolean bPrimaryCTA) {
        String offerClickToActionUrl;
        if (this instanceof PaydiantPromotion) {
            offerClickToActionUrl = ((PaydiantPromotion) this).getcTAList().get(0)
                    .getOfferClickToActionUrl();
        } else {
            CardDetailsCTA cardDetailsCTA = ((AdobePromotion) this).getCardDetailsCTA();
            if (cardDetailsCTA != null) {
                List<Mobile> mobile = cardDetailsCTA.getMobile();
                if (!CollectionUtils.isNullOrEmpty(mobile)) {
                    if (bPrimaryCTA) {
                        offerClickToActionUrl = mobile.get(0).getDeeplink();
                    } else if (mobile.size() > 1) {
                        offerClickToActionUrl = mobile.get(1).getDeeplink();
                    } else {
                        offerClickToActionUrl = null;
                    }
                } else {
                    offerClickToActionUrl = null;
                }
            } else {
                offerClickToActionUrl = null;
            }
        }
        String productId = DeepLinks.getProductId(offerClickToActionUrl);
        return productId == null ? "n/a" : productId;
    }

    /**
     * Paydiant reads cta1 or cta2 through getters that never return null, so a missing CTA simply
     * yields a null intcmp. Every null result, including from an unknown subclass, is returned as
     * "n/a".
     */
    public String getIntCmpForAnalytics(boolean bPrimaryCTA) {
        boolean isPaydiant = this instanceof PaydiantPromotion;
        String notAvailable = "n/a";
        String intcmp;
        if (isPaydiant) {
            if (bPrimaryCTA) {
                intcmp = getCallToActionLeft().intcmp;
            } else {
                intcmp = getCallToActionRight().intcmp;
            }
        } else if (this instanceof AdobePromotion) {
            CardDetailsCTA cardDetailsCTA = ((AdobePromotion) this).getCardDetailsCTA();
            if (cardDetailsCTA != null) {
                List<Mobile> mobile = cardDetailsCTA.getMobile();
                if (!CollectionUtils.isNullOrEmpty(mobile)) {
                    if (bPrimaryCTA) {
                        intcmp = mobile.get(0).getIntCmp();
                    } else if (mobile.size() > 1) {
                        intcmp = mobile.get(1).getIntCmp();
                    } else {
                        // A secondary action was requested but only one mobile entry exists.
                        intcmp = "n/a";
                    }
                } else {
                    intcmp = null;
                }
            } else {
                intcmp = null;
            }
        } else {
            intcmp = null;
        }
        return intcmp != null ? intcmp : notAvailable;
    }

    public String getOfferPromoDesc() {
        if (this instanceof PaydiantPromotion) {
            return ((PaydiantPromotion) this).getOfferDescription();
        }
        return ((AdobePromotion) this).getDescriptionDisplayText();
    }

    /**
     * Works at day precision: today is formatted and parsed back to cut off the time. A start date
     * equal to today is not "in the future", and a null or unparseable start date gives false.
     */
    public boolean isPromotionStartingInFuture() {
        String startDate;
        if (this instanceof PaydiantPromotion) {
            startDate = ((PaydiantPromotion) this).startDate;
        } else {
            startDate = ((AdobePromotion) this).getStartDate();
        }
        boolean inFuture = false;
        if (startDate == null) {
            return false;
        }
        try {
            Date start = getExpireBaseDateTimeFormat().parse(startDate);
            Date today = getExpireBaseDateTimeFormat().parse(getExpireBaseDateTimeFormat().format(new Date()));
            if (start != null && start.after(today)) {
                inFuture = true;
            }
        } catch (ParseException e) {}
        return inFuture;
    }

    /**
     * Returns null for a null, empty or unparseable expiration date rather than throwing.
     */
    public Date getPromotionExpiryDate() {
        String expirationDate;
        if (this instanceof PaydiantPromotion) {
            expirationDate = ((PaydiantPromotion) this).expirationDate;
        } else {
            expirationDate = ((AdobePromotion) this).getExpirationDate();
        }
        if (StringUtils.isNullOrEmpty(expirationDate)) {
            return null;
        }
        try {
            return getExpireBaseDateTimeFormat().parse(expirationDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Returns true when the expiry string is null or fails to parse, because expired starts as
     * true and only a successful comparison clears it. The current time is rounded to whole
     * minutes, so an offer expiring this minute already counts as expired.
     */
    public boolean isOfferExpired(Storage storage) {
        String offerExpirationDateTime;
        if (this instanceof PaydiantPromotion) {
            offerExpirationDateTime = ((PaydiantPromotion) this).getOfferExpirationDateTime();
        } else {
            offerExpirationDateTime = ((AdobePromotion) this).getOfferExpirationDateTime();
        }
        boolean expired = true;
        if (offerExpirationDateTime == null) {
            return true;
        }
        try {
            Date expiry = getExpiryBaseDateTimeFormat().parse(offerExpirationDateTime);
            Date now = getExpiryBaseDateTimeFormat().parse(getExpiryBaseDateTimeFormat().format(new Date()));
            // The store offset is applied only when Storage, its store info and a non-empty
            // utcOffset are all present; otherwise device-local times are compared.
            if (storage != null && storage.getStoreInfo() != null
                    && (storage.getStoreInfo().utcOffset != null && !storage.getStoreInfo().utcOffset.isEmpty())) {
                // Shift both times by the store's UTC offset (sign followed by hh:mm)
                String offset = storage.getStoreInfo().utcOffset.replace("UTC", "");
                if (!offset.isEmpty()) {
                    String sign = Character.toString(offset.charAt(0));
                    // This removes every occurrence of the sign character, not just the first one.
                    String hoursAndMinutes = offset.replace(sign, "");
                    DateFormat expiryBaseDateTimeFormat = getExpiryBaseDateTimeFormat();
                    expiryBaseDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // Expects "hh:mm" after the sign. A value without a colon or with non-digits
                    // throws an index or number exception, which the ParseException catch does not
                    // handle. With "+05:30" this gives 5 h + 30 min = 19,800,000 ms.
                    long offsetMillis = TimeUnit.HOURS.toMillis(Integer.parseInt(hoursAndMinutes.split(":")[0]))
                            + TimeUnit.MINUTES.toMillis(Integer.parseInt(hoursAndMinutes.split(":")[1]));
                    long nowTime = now.getTime();
                    long expiryTime = expiry.getTime();
                    if (sign.equals("+")) {
                        // Both times move by the same offset, are written as UTC wall-clock text
                        // and are parsed back in the default zone, so the comparison stays between
                        // two values that were converted the same way.
                        now = getExpiryBaseDateTimeFormat().parse(expiryBaseDateTimeFormat.format(new Date(nowTime + offsetMillis)));
                        expiry = getExpiryBaseDateTimeFormat().parse(expiryBaseDateTimeFormat.format(new Date(expiryTime + offsetMillis)));
                    } else {
                        now = getExpiryBaseDateTimeFormat().parse(expiryBaseDateTimeFormat.format(new Date(nowTime - offsetMillis)));
                        expiry = getExpiryBaseDateTimeFormat().parse(expiryBaseDateTimeFormat.format(new Date(expiryTime - offsetMillis)));
                    }
                }
            }
            // Equal times count as expired (>=).
            if (expiry != null && now != null && now.getTime() >= expiry.getTime()) {
                return expired;
            }
            expired = false;
        } catch (ParseException e) {}
        return expired;
    }

    /**
     * Chooses the primary or secondary deeplink the same way as the analytics helpers. Returns
     * true when DeepLinks reports a null or empty link path for it, including when no deeplink
     * exists.
     */
    public boolean isOnlineOrderingDeeplink(boolean showPrimartCTA) {
        String deeplink;
        if (this instanceof PaydiantPromotion) {
            deeplink = showPrimartCTA ? getCallToActionLeft().deeplink : getCallToActionRight().deeplink;
        } else {
            CardDetailsCTA cardDetailsCTA = ((AdobePromotion) this).getCardDetailsCTA();
            if (cardDetailsCTA != null) {
                List<Mobile> mobile = cardDetailsCTA.getMobile();
                if (!CollectionUtils.isNullOrEmpty(mobile)) {
                    if (showPrimartCTA) {
                        deeplink = mobile.get(0).getDeeplink();
                    } else if (mobile.size() > 1) {
                        deeplink = mobile.get(1).getDeeplink();
                    } else {
                        deeplink = null;
                    }
                } else {
                    deeplink = null;
                }
            } else {
                deeplink = null;
            }
        }
        return StringUtils.isNullOrEmpty(DeepLinks.getLinkPath(deeplink));
    }

    /**
     * Returns -1 when the expiration date is null, fails to parse, or is already past. Otherwise
     * it returns DateUtils.daysBetween from today's midnight to the expiry, so an expiry of today
     * passes the check and is measured from the same day.
     */
    public int getDaysAwayFromExpiry() {
        String expirationDate;
        if (this instanceof PaydiantPromotion) {
            expirationDate = ((PaydiantPromotion) this).expirationDate;
        } else {
            expirationDate = ((AdobePromotion) this).getExpirationDate();
        }
        int daysAway = -1;
        if (expirationDate == null) {
            return -1;
        }
        try {
            Date expiry = getExpireBaseDateTimeFormat().parse(expirationDate);
            Date today = getExpireBaseDateTimeFormat().parse(getExpireBaseDateTimeFormat().format(new Date()));
            if (!today.after(expiry)) {
                daysAway = (int) DateUtils.daysBetween(today, expiry);
            }
        } catch (ParseException e) {}
        return daysAway;
    }

    public String getCardTypeForAnalytics() {
        if (this instanceof PaydiantPromotion) {
            return ((PaydiantPromotion) this).getOfferType();
        }
        return ((AdobePromotion) this).getCardType();
    }

    /**
     * Gives null when no expiration date exists and "" when it fails to parse. It turns 0 days
     * into the "today" string and 1 into "tomorrow". For 2 to 6 days it fills the weekday name
     * into the within-week string. Anything else, including -1 for a past date, falls through to
     * the dated string in upper case.
     */
    public String getExpireDate(Context context) {
        String expirationDate;
        if (this instanceof PaydiantPromotion) {
            expirationDate = ((PaydiantPromotion) this).expirationDate;
        } else {
            expirationDate = ((AdobePromotion) this).getExpirationDate();
        }
        if (expirationDate == null) {
            return null;
        }
        try {
            int daysAwayFromExpiry = getDaysAwayFromExpiry();
            if (daysAwayFromExpiry == 0) {
                return context.getString(R.string.promo_expire_today);
            }
            if (daysAwayFromExpiry == 1) {
                return context.getString(R.string.promo_expire_tomorrow);
            }
            if (daysAwayFromExpiry > 1 && daysAwayFromExpiry < 7) {
                Date expiry = getExpireBaseDateTimeFormat().parse(expirationDate);
                DateFormat format = new SimpleDateFormat("EEEE", Locale.getDefault());
                // The weekday comes from the EEEE pattern in the device locale and is inserted
                // with String.format.
                return String.format(context.getString(R.string.promo_expiration_within_week), format.format(expiry));
            }
            return context.getString(R.string.promo_expiration_with_date,
                    new SimpleDateFormat("MMM dd yyyy", Locale.getDefault())
                    .format(getExpireBaseDateTimeFormat().parse(expirationDate)).toUpperCase());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Returns a single space when no expiration date exists and "" when it fails to parse. When
     * isDateFormat is true, the relative wording matches getExpireDate but dates use MM/dd/yy.
     * When it is false, the date is always shown as dd/MM/yy with no today or tomorrow wording.
     */
    public String getExpireDateForLoyalty(Context context, boolean isDateFormat) {
        String expirationDate;
        if (this instanceof PaydiantPromotion) {
            expirationDate = ((PaydiantPromotion) this).expirationDate;
        } else {
            expirationDate = ((AdobePromotion) this).getExpirationDate();
        }
        if (expirationDate == null) {
            return " ";
        }
        try {
            if (isDateFormat) {
                int daysAwayFromExpiry = getDaysAwayFromExpiry();
                if (daysAwayFromExpiry == 0) {
                    return context.getString(R.string.promo_expire_today);
                }
                if (daysAwayFromExpiry == 1) {
                    return context.getString(R.string.promo_expire_tomorrow);
                }
                if (daysAwayFromExpiry > 1 && daysAwayFromExpiry < 7) {
                    Object parsedDate = getExpireBaseDateTimeFormat().parse(expirationDate);
                    Format format = new SimpleDateFormat("EEEE", Locale.getDefault());
                    return String.format(context.getString(R.string.promo_expiration_within_week),
                            format.format(parsedDate == null ? "" : parsedDate));
                }
                Format format = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());
                Object parsedDate = getExpireBaseDateTimeFormat().parse(expirationDate);
                return context.getString(R.string.promo_expiration_with_date,
                        format.format(parsedDate == null ? "" : parsedDate).toUpperCase());
            }
            Format format = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
            Object parsedDate = getExpireBaseDateTimeFormat().parse(expirationDate);
            return context.getString(R.string.promo_expiration_with_date,
                    format.format(parsedDate == null ? "" : parsedDate).toUpperCase());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Prefers xhdpi only when density is above 1.5 and the xhdpi path is non-empty; otherwise it
     * uses a non-empty hdpi path, and it returns null if neither exists. For example, density 2.0
     * with an empty xhdpi returns hdpi, and density 1.5 never looks at xhdpi.
     */
    public String getPromoImageForDensity(float density) {
        PromoImages promoImages = this.promoImages;
        if (promoImages != null) {
            AndroidImages androidImages = promoImages.androidImages;
            if (androidImages != null) {
                if (density > 1.5F) {
                    String xhdpi = androidImages.xhdpi;
                    if (xhdpi != null && !TextUtils.isEmpty(xhdpi)) {
                        return this.promoImages.androidImages.xhdpi;
                    }
                }
                String hdpi = this.promoImages.androidImages.hdpi;
                if (hdpi != null && !TextUtils.isEmpty(hdpi)) {
                    return this.promoImages.androidImages.hdpi;
                }
            }
        }
        return null;
    }

    /**
     * Reformats the yyyy-MM-dd end date as "Expires MMM dd yyyy" in the device locale. It returns
     * "" when there is no event, and also when parsing fails, after logging the error message.
     */
    public String getCalenderEventEndDate() {
        if (hasCalendarEvent()) {
            try {
                return "Expires "
                        .concat(getExpireDestinationDateTimeFormat()
                        .format(getExpireBaseDateTimeFormat().parse(calendarEvent.endDate)));
            } catch (ParseException e) {
                Logger.error(ERROR, e.getMessage());
                return "";
            }
        }
        return "";
    }

    /**
     * Requires both an event and a non-empty endDate, which getCalenderEventEndDate relies on
     * before it parses.
     */
    public boolean hasCalendarEvent() {
        return calendarEvent != null && !TextUtils.isEmpty(calendarEvent.endDate);
    }

    /**
     * The second action counts only when its title is non-empty.
     */
    public boolean hasSecondCta() {
        return callToActionRight != null && callToActionRight.title != null &&
                !TextUtils.isEmpty(callToActionRight.title);
    }

    /**
     * When cta1 is absent, returns a new empty instance without storing it in the field, so reads
     * never hit null but changes made to that instance are lost.
     */
    public CallToActionLeft getCallToActionLeft() {
        CallToActionLeft callToActionLeft = this.callToActionLeft;
        if (callToActionLeft == null) {
            callToActionLeft = new CallToActionLeft();
        }
        return callToActionLeft;
    }

    /**
     * Same rule for cta2: a missing value gives a new, unstored empty instance.
     */
    public CallToActionRight getCallToActionRight() {
        CallToActionRight callToActionRight = this.callToActionRight;
        if (callToActionRight == null) {
            callToActionRight = new CallToActionRight();
        }
        return callToActionRight;
    }

    public CalendarConfiguration getCalenderConfiguration() {
        return calenderConfiguration;
    }

    public boolean isApplied() {
        return isApplied;
    }

    public boolean isMissingItems() {
        return isMissingItems;
    }

    public void setApplied(boolean applied) {
        isApplied = applied;
    }

    public boolean isConflicting() {
        return isConflicting;
    }

    public void setConflicting(boolean conflicting) {
        isConflicting = conflicting;
    }

    public void setMissingItems(boolean missingItems) {
        isMissingItems = missingItems;
    }

    public boolean isPromoAppliedInCart() {
        return isPromoAppliedInCart;
    }

    public void setShowDisclaimer(boolean showDisclaimer) {
        this.showDisclaimer=showDisclaimer;
    }

    public boolean isShowDisclaimer() {
        return showDisclaimer;
    }

    public void setPromoAppliedInCart(boolean promoAppliedInCart) {
        isPromoAppliedInCart = promoAppliedInCart;
    }

    public void setCalenderConfiguration(CalendarConfiguration calenderConfiguration) {
        this.calenderConfiguration = calenderConfiguration;
    }

    public DefaultCardConfig getDefaultCardConfig() {
        return defaultCardConfig;
    }

    public void setDefaultCardConfig(DefaultCardConfig defaultCardConfig) {
        this.defaultCardConfig = defaultCardConfig;
    }

    public void setDefaultDetailCardConfig(DefaultDetailCardConfig defaultDetailCardConfig){
        this.defaultDetailCardConfig = defaultDetailCardConfig;
    }

    public DefaultDetailCardConfig getDefaultDetailCardConfig() {
        return defaultDetailCardConfig;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getViewHeader() {
        return viewHeader;
    }

    public void setViewHeader(String viewHeader) {
        this.viewHeader = viewHeader;
    }

    public SubwayMerchBox getSubwayMerchBox() {
        return subwayMerchBox;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public void setSubwayMerchBox(SubwayMerchBox subwayMerchBox) {
        this.subwayMerchBox = subwayMerchBox;
    }

    public boolean isShowErrorForRewards() {
        return showErrorForRewards;
    }

    public void setShowErrorForRewards(boolean showErrorForRewards) {
        this.showErrorForRewards = showErrorForRewards;
    }
}
