/*
 * Holds one store as returned by the ordering API, mapped by Gson, and turns its address, phone
 * and opening-hours data into display text and open/closed decisions. The hours helpers that read
 * holidays (getStoreHours, getStoreTimeForToday, isStoreOpenUpdated) first look in
 * locationHours.holidayHours for an entry dated today and use its first hours slot; otherwise they
 * use the regular restaurantOperatingHours. Time comparisons format "now" as a yyyy-MM-dd hh:mm a
 * string, build a second string from today's date plus a store time, parse both and subtract to
 * get whole minutes. isStoreOpenUpdated writes a holiday closing time back into the regular hours,
 * and getStoreTimeDiff fills aboutToStoreCloseTime, so the order of calls changes what later calls
 * see.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.emea.tuki.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.util.PhoneNumberFormatter;
import app.util.StringUtils;
import app.util.DateUtils;

/**
 * Some getters substitute a default when the field is missing ("-" for legal name and VAT id, "0"
 * for vtId, new empty objects for address, features and POS capabilities), while the rest return
 * the raw field, which may be null.
 */
public class ROStore {

    @Expose
    @SerializedName("address")
    public Address address;
    @Expose
    @SerializedName("countryDialingCode")
    public String countryDialingCode;
    @Expose
    @SerializedName("distance")
    private Distance distance;
    @Expose
    @SerializedName("individualOrderSettings")
    private IndividualOrderSettings individualOrderSettings;
    @Expose
    @SerializedName("isLocationOperating")
    public boolean isLocationOperating;
    @Expose
    @SerializedName("isOnline")
    public boolean isOnline;
    @Expose
    @SerializedName("isOpen")
    public boolean isOpen;
    @Expose
    @SerializedName("isTempClosed")
    public boolean isTempClosed;
    @Expose
    @SerializedName("latitude")
    public double latitude;
    @Expose
    @SerializedName("legalEntityName")
    public String legalEntityName;
    @Expose
    @SerializedName("locationFeatures")
    public LocationFeatures locationFeatures;
    @Expose
    @SerializedName("locationHours")
    public LocationHours locationHours;
    /**
     * Identifier of the store in the ordering API; the getter returns it unchanged.
     */
    @Expose
    @SerializedName("locationId")
    public String locationId;
    @Expose
    @SerializedName("locationTimeZone")
    public String locationTimeZone;
    @Expose
    @SerializedName("locationType")
    public String locationType;
    @Expose
    @SerializedName("longitude")
    public double longitude;
    @Expose
    @SerializedName("offerPLUs")
    public List<String> offerPLUs;
    /**
     * Written by getStoreTimeDiff as a 12-hour time string and read back through
     * getAboutToStoreCloseTime, so it stays null until getStoreTimeDiff has run.
     */
    public String aboutToStoreCloseTime;
    /**
     * Boxed so a missing key can stay null, unlike the int thresholds below, which fall back to 0.
     */
    @Expose
    @SerializedName("orderCutOffTime")
    public Integer orderCutOffTime;

    /**
     * Unboxes the field, so it may only be called when the payload carried orderCutOffTime; a null
     * value throws NullPointerException here.
     */
    public int getOrderCutOffTime() {
        return orderCutOffTime;
    }

    @Expose
    @SerializedName("orderHandlingCapacity")
    public int orderHandlingCapacity;
    @Expose
    @SerializedName("orderProductivityThreshold")
    public int orderProductivityThreshold;
    @Expose
    @SerializedName("orderSidesThreshold")
    public int orderSidesThreshold;
    @Expose
    @SerializedName("paymentBrandsAccepted")
    public List<String> paymentBrandsAccepted;
    @Expose
    @SerializedName("posCapabilities")
    public PosCapabilities posCapabilities;
    @Expose
    @SerializedName("publicAttributes")
    public PublicAttributes publicAttributes;
    @Expose
    @SerializedName("storeCurrency")
    public StoreCurrency storeCurrency;
    @Expose
    @SerializedName("storeLocator")
    public boolean storeLocator;
    @Expose
    @SerializedName("subwayPOS")
    public boolean subwayPOS;
    @Expose
    @SerializedName("telephoneNumber")
    public String telephoneNumber;
    @Expose
    @SerializedName("tempClosedDate")
    public String tempClosedDate;
    @Expose
    @SerializedName("tempClosedReason")
    public String tempClosedReason;
    @Expose
    @SerializedName("tempClosedReasonId")
    public String tempClosedReasonId;
    @Expose
    @SerializedName("utcOffset")
    public String utcOffset;
    @Expose
    @SerializedName("vatId")
    public String vatId;
    @Expose
    @SerializedName("vtId")
    public String vtId;
    /**
     * Top-level list reached only through its getter and setter; every hours method in this class
     * reads locationHours.holidayHours instead.
     */
    @Expose
    @SerializedName("holidayHours")
    public List<HolidayHour> holidayHours = null;

    /**
     * Starts as an empty list, so getDisclaimers returns an empty list rather than null when the
     * payload has no disclaimers key.
     */
    @Expose
    @SerializedName("disclaimers")
    public List<Disclaimers> disclaimers = new ArrayList<Disclaimers>();
    public static final String PLUS_SIGN = "+";
    public static final String MESSAGE_FORMATE = "Error: %s";
    /**
     * Used by isStoreClosed as the marker that a holiday slot means closed all day: both open and
     * close must contain it.
     */
    public static final String TIME_FORMATE = "00:00";
    /**
     * Date with 12-hour clock and AM/PM marker; always paired with Locale.US below so the marker
     * parses as AM or PM whatever the device language.
     */
    public static final String DATE_TIME_FORMATE = "yyyy-MM-dd hh:mm a";
    public static final String DATE_FORMATE = "yyyy-MM-dd";
    public static final String EMPTY_SPACE = " ";

    /**
     * Parses a 24-hour "H:mm" time and reformats it as lower-case "h:mm a", keeping only letters,
     * digits, colons and spaces. With an English default locale "13:30" becomes "1:30 pm", and
     * because parsing is lenient "24:00" rolls over to midnight, so both "00:00" and "24:00"
     * become "12:00 am". Any parse failure is swallowed and null is returned.
     */
    public String convertTimeTo12hrs(String storeData) {
        String storeTime = null;
        try {
            SimpleDateFormat twentyFourHours = new SimpleDateFormat("H:mm");
            Date twentyFourHoursTime = twentyFourHours.parse(storeData);
            SimpleDateFormat twelveHours = new SimpleDateFormat("h:mm a");
            storeTime = twelveHours.format(twentyFourHoursTime).toLowerCase().trim().replaceAll("[^a-zA-Z0-9: ]", "");
        } catch (Exception e) {

        }
        return storeTime;
    }
    public float distanceInMetersFromUser;
    /**
     * Returns a new empty Address when none was set; the new object is not stored, so changes to
     * it are lost.
     */
    public Address getAddress() {
        if (address != null)
            return address;
        return new Address();
    }
    /**
     * For Finnish and German stores prefixes "+", the dialing code and a space, e.g. "+49 "
     * followed by the formatted number; other countries get only the formatted number. The
     * formatter receives "US" as its second argument and the store's country as its third.
     */
    public String getFormattedNumber() {
        if(getStoreCountry().equalsIgnoreCase("FI") || getStoreCountry().equalsIgnoreCase("DE"))
            return PLUS_SIGN + getCountryDialingCode() +" "+ PhoneNumberFormatter.formatPhoneNumber(telephoneNumber, Locale.US.getCountry(), getStoreCountry());
        else
            return PhoneNumberFormatter.formatPhoneNumber(telephoneNumber, Locale.US.getCountry(), getStoreCountry());
    }

    /**
     * @return formatted address
     */
    public String getFullAddressForCartSummary() {
        // No address yields an empty string rather than a partial line.
        if (address == null)
            return "";
        if (!StringUtils.isNullOrEmpty(address.getStreetAddress3())){
            return  String.format(Locale.US, "%s\n%s\n%s, %s %s",StringUtils.isNullOrEmpty(address.getStreetAddress3())?"":address.getStreetAddress1(),
                    "<b>" + String.valueOf(address.getStreetAddress3())  + "</b> ",StringUtils.isNullOrEmpty(address.getCity())?"":address.getCity()
                    ,StringUtils.isNullOrEmpty(address.getState())?"":address.getState(),StringUtils.isNullOrEmpty(address.getZip())?"":address.getZip());
        }else {
            return  String.format(Locale.US, "%s\n%s, %s %s",StringUtils.isNullOrEmpty(address.getStreetAddress1())?"":address.getStreetAddress1(),
                    StringUtils.isNullOrEmpty(address.getCity())?"":address.getCity(),StringUtils.isNullOrEmpty(address.getState())?"":address.getState()
                    ,StringUtils.isNullOrEmpty(address.getZip())?"":address.getZip());
        }
    }
    public String getLegalEntityName() {
        return StringUtils.isNullOrEmpty(legalEntityName) ? "-":legalEntityName;
    }

    /**
     * Returns a string resource id, not text. getHours gives minutes, so the "open until" label is
     * chosen when today's store time is 1 to 119 minutes ahead and "closed now" when it is already
     * past. Each getHours call reads the clock and the hours again. Since isStoreOpenUpdated runs
     * first, it may also write holiday hours into the regular hours.
     */
    public int getOpenString(Context pContext) {
        if (isStoreOpenUpdated()) {
            return R.string.storefinder_card_open;
        } else if (getHours(pContext) > 0 && getHours(pContext) < 120) {
            return R.string.storefinder_card_open_until;
        } else if (getHours(pContext) < 0) {
            return R.string.storefinder_closed_now;
        }
        return R.string.open;
    }

    /**
     * Returns minutes from now until today's store time as given by getStoreTimeForToday, negative
     * when that time has passed. If the store time text does not parse, date2 keeps the Date made
     * just before, and since the parsed "now" is cut to the minute the difference comes out as 0.
     */
    private long getHours(final Context pContext) {
        final String opentime = getStoreTimeForToday(pContext);
        final String currentTime = getCurrentTime();
        SimpleDateFormat sdf_date = new SimpleDateFormat(DATE_TIME_FORMATE, Locale.US);
        SimpleDateFormat onlyDate = new SimpleDateFormat(DATE_FORMATE, Locale.US);
        // Pulls just the yyyy-MM-dd part out of the formatted current time, so it can be joined to
        // the store time.
        String currentDate = "";
        String currentTimeDate = "";
        try {
            Date currentDate_obj = sdf_date.parse(currentTime);
            if (currentDate_obj != null) {
                currentDate = onlyDate.format(currentDate_obj);
            }
        } catch (ParseException e) {
        }
        // When the store stays open past midnight, the target time is placed on tomorrow. At 23:00
        // with a 1:00 AM closing this gives 120 minutes instead of minus 1320.
        if (isMidNightRest()) {
            onlyDate = new SimpleDateFormat(DATE_FORMATE, Locale.US);
            Calendar cal = Calendar.getInstance();
            try {
                Date date = onlyDate.parse(currentDate);
                if (date != null) {
                    cal.setTime(date);
                }
            } catch (ParseException e) {
            }
            // add one day to the date/calendar
            cal.add(Calendar.DAY_OF_MONTH, 1);
            currentDate = onlyDate.format(cal.getTime());
        }
        // For example "2000-01-01 9:00 PM" style text: today's date, one space, then the store
        // time, ready for the yyyy-MM-dd hh:mm a parser.
        currentTimeDate = currentDate + EMPTY_SPACE + opentime;
        //Define a date format
        sdf_date = new SimpleDateFormat(DATE_TIME_FORMATE, Locale.US);
        Date date1 = new Date();
        Date date2 = new Date();
        long diffMinutes = 0;
        try {
            //Parse strings date and date1
            date1 = sdf_date.parse(currentTime);
            date2 = sdf_date.parse(currentTimeDate);
        } catch (ParseException e) {
        }
        if (date2 != null && date1 != null) {
            //Get the difference between dates
            long diff = date2.getTime() - date1.getTime();
            //get the difference between two times
            diffMinutes = diff / (60 * 1000);
        }
        return diffMinutes;
    }
    /**
     * Formats the current device time in the device's default time zone, to the minute, e.g.
     * "yyyy-MM-dd 09:05 PM"; getTime gives the same in the store's time zone.
     */
    private String getCurrentTime() {
        String currentTimeDate = "";
        //Instantiate a calendar
        Calendar cal = Calendar.getInstance();
        //Define a date format
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMATE, Locale.US);
        //display date
        currentTimeDate = sdf.format(cal.getTime());
        return currentTimeDate;
    }

    /**
     * Requires locationHours and its restaurantOperatingHours to be non-null, since both are
     * dereferenced without checks.
     */
    public boolean isMidNightRest() {
        return locationHours.restaurantOperatingHours.isMidnightRest();
    }
    /**
     * Gives the 24-hours label when isStoreOpenUpdated is true, today's store time text when it is
     * less than two hours away, and an empty string otherwise. isStoreClosedRemainderOfToday
     * treats that empty string as closed.
     */
    public final String getOpenStringTime(final Context pContext) {
        String time = "";
        final String opentime = getStoreTimeForToday(pContext);
        long hours = getHours(pContext);

        if (isStoreOpenUpdated()) {
            time = pContext.getResources().getString(R.string.storefinder_feature_24_hours);
        } else if (hours > 0 && hours < 120) {
            time = opentime;
        } else {
            time = "";
        }
        return time;
    }

    /*This method used to get phone number from the public attributes (German stores only)
     * */
    public String getPhoneNumberForImpressum() {
        // "-" is the value shown for non-German stores and for German stores whose public
        // attributes carry no phone number.
        String pPhoneNumberText = "-";
        if (isGermanCountry()) {
            // publicAttributes is dereferenced without a null check, so German stores must carry
            // it.
            if (!StringUtils.isNullOrEmpty(publicAttributes.getTelephoneNumber())) {
                String phoneNumberWithDialingCode = "";
                String telephoneNumberTemp = publicAttributes.getTelephoneNumber();
                // Same shape as getFormattedNumber's German branch, e.g. "+49 " and the formatted
                // number, but taken from the public attributes instead of telephoneNumber.
                phoneNumberWithDialingCode = PLUS_SIGN + getCountryDialingCode() + " " + PhoneNumberFormatter.formatPhoneNumber(telephoneNumberTemp, Locale.US.getCountry(), getStoreCountry());
                pPhoneNumberText = phoneNumberWithDialingCode;
            }
        }
        return pPhoneNumberText;
    }

    /**
     * Returns "" when there is no address; callers then call equals or equalsIgnoreCase on the
     * result, so an empty string simply fails every country test.
     */
    public String getStoreCountry() {
        if (address == null) {
            return "";
        } else {
            return address.getCountry();
        }
    }
    /**
     * Same as getStoreCurbsideTimeForToday but uses the French-text variant of the curbside
     * formatter and does not pass the store country.
     */
    public String getStoreCurbsideCanadaTimeForToday(Context context) {
        String mStoreTimeText = "";
        int todayDayOfWeek = DateUtils.getTodayDayOfWeek();
        if (locationHours != null && locationHours.getCurbsideHours() != null) {
            // Passes one less than DateUtils.getTodayDayOfWeek() as the day argument, the same
            // shift getStoreTimeForToday uses.
            mStoreTimeText = locationHours.getCurbsideHours().getStoreCurbsideTimeForDayFrench(todayDayOfWeek - 1, context);
        }
        return mStoreTimeText;
    }
    public String getStoreCurbsideTimeForToday(Context context) {
        String mStoreTimeText = "";
        int todayDayOfWeek = DateUtils.getTodayDayOfWeek();
        if (locationHours != null && locationHours.getCurbsideHours() != null) {
            mStoreTimeText = locationHours.getCurbsideHours().getStoreCurbsideTimeForDay(todayDayOfWeek - 1, context, getStoreCountry());
        }
        return mStoreTimeText;
    }
    /**
     * Builds a line prefixed with mStoreCountryCode: a holiday entry matching todayDate wins,
     * otherwise the regular hours for todayDayOfWeek follow " @". Returns "" when there are no
     * regular operating hours at all, even if a holiday entry exists.
     */
    public String getStoreHours(Context pContext, String todayDate, String mStoreCountryCode, int todayDayOfWeek) {
        String mStoreTimeText = "";
        String openTime = "";
        String closeTime = "";
        String openTimeLocal = "";
        String closeTimeLocal = "";
        if (locationHours != null && locationHours.restaurantOperatingHours != null) {
            if (locationHours != null && locationHours.holidayHours != null && !locationHours.holidayHours.isEmpty())
                for (HolidayHour rt : locationHours.holidayHours)
                    if (DateUtils.isSameDay(rt.getDate(), todayDate)) {
                        // Only the first hours slot of a holiday is used, and a holiday with a
                        // null open or close time is skipped so the regular hours apply.
                        if(rt.getHours().get(0).getOpen() != null && rt.getHours().get(0).getClose() != null) {
                            openTime = rt.getHours().get(0).getOpen();
                            closeTime = rt.getHours().get(0).getClose();
                            openTimeLocal = convertTimeTo12hrs(rt.getHours().get(0).getOpen());
                            closeTimeLocal = convertTimeTo12hrs(rt.getHours().get(0).getClose());
                            // Order matters: the closed test uses the raw 24-hour strings and must
                            // run first, then the 24-hours test uses the 12-hour forms. A holiday
                            // of "00:00" to "24:00" fails the closed test, since "24:00" lacks
                            // "00:00", and both sides turn into "12:00 am", so the open-24-hours
                            // text is shown.
                            if (!isStoreClosed(openTime, closeTime, pContext).isEmpty()) {
                                return mStoreCountryCode + " (" + pContext.getResources().getString(R.string.holiday_hours) + ") @" + isStoreClosed(openTime, closeTime, pContext);
                            } else if (!is24Hours(openTimeLocal, closeTimeLocal, pContext).isEmpty()) {
                                return mStoreCountryCode + " (" + pContext.getResources().getString(R.string.holiday_hours) + ") @" + is24Hours(openTimeLocal, closeTimeLocal, pContext);
                            } else if ((getStoreCountry().equals("DE")) || address.country.equals("FI")) {
                                return mStoreCountryCode + " (" + pContext.getResources().getString(R.string.holiday_hours) + ") @" + openTime.concat(" - ").concat(closeTime);

                            } else {
                                // British and Irish stores drop the spaces, so "09:00" to "17:00"
                                // is shown as "9:00am - 5:00pm"; other countries keep "9:00 am -
                                // 5:00 pm".
                                if (getStoreCountry().equals("GB") || address.country.equals("IE")) {
                                    openTimeLocal = openTimeLocal.replaceAll("\\s+", "");
                                    closeTimeLocal = closeTimeLocal.replaceAll("\\s+", "");
                                }
                                return mStoreCountryCode + " (" + pContext.getResources().getString(R.string.holiday_hours) + ") @" + openTimeLocal.concat(" - ").concat(closeTimeLocal);

                            }
                        }
                    }
            // Unlike the curbside and today methods, todayDayOfWeek is passed unchanged here.
            // Finnish and German stores go to the FL formatter, the rest to the one that also
            // takes the store country.
            if(!getStoreCountry().equalsIgnoreCase("FI") && !getStoreCountry().equalsIgnoreCase("DE"))
                mStoreTimeText = mStoreCountryCode + " " + " @"+locationHours.restaurantOperatingHours.getStoreTimeForDayFromDay(todayDayOfWeek, pContext,getStoreCountry());
            else
                mStoreTimeText = mStoreCountryCode + " " +" @"+locationHours.restaurantOperatingHours.getStoreTimeForDayFromDayFL(todayDayOfWeek, pContext);

        }
        return mStoreTimeText;
    }

    /**
     * Returns the open-24-hours label only when both 12-hour times contain "12:00 am", i.e. both
     * ends of the holiday are midnight; otherwise "".
     */
    private String is24Hours(String Open, String Close,Context pContext)
    {
        if(Open.contains("12:00 am") && Close.contains("12:00 am"))
            return  pContext.getResources().getString(R.string.open24Hrs);
        else
            return  "";
    }
    /**
     * Returns the closed label only when both raw times contain "00:00", otherwise "". The empty
     * result is what callers test for.
     */
    private String isStoreClosed(String Open, String Close,Context pContext)
    {
        if(Open.contains(TIME_FORMATE) && Close.contains(TIME_FORMATE))
            return  pContext.getResources().getString(R.string.closed);
        else
            return  "";
    }

    /**
     * Takes today's regular hours, ignoring holidays, and treats the part after the first "-" as
     * the closing time, upper-cased so the AM/PM marker parses. It returns minutes from now until
     * that time, and as a side effect sets aboutToStoreCloseTime to the closing time minus
     * remaingTime minutes, in 12-hour form. If the hours text has no "-", the closing part is
     * empty, the parse fails and the result is 0.
     */
    public long getStoreTimeDiff(Context pContext,int remaingTime) {
        String mCurrentTime = "";
        long mCurrentTimeDiff = 0;
        int todayDayOfWeek = DateUtils.getTodayDayOfWeek();
        String mStoreTimeTemp = locationHours.restaurantOperatingHours.getStoreTimeForDay(todayDayOfWeek - 1, pContext);
        String[] mTimeArrayTemp = mStoreTimeTemp.split("-");
        String opentime = "";
        if (mTimeArrayTemp.length > 1) {
            opentime = mTimeArrayTemp[1].toUpperCase();
        }

        final String currentTime = getCurrentTime();
        SimpleDateFormat sdf_date = new SimpleDateFormat(DATE_TIME_FORMATE, Locale.US);
        SimpleDateFormat onlyDate = new SimpleDateFormat(DATE_FORMATE, Locale.US);
        String currentDate = "";
        String currentTimeDate = "";
        try {
            Date currentDate_obj = sdf_date.parse(currentTime);
            if (currentDate_obj != null) {
                currentDate = onlyDate.format(currentDate_obj);
            }
        } catch (ParseException e) {
        }
        // No midnight shift here, unlike getHours, so a closing time after midnight comes out
        // negative.
        currentTimeDate = currentDate + EMPTY_SPACE + opentime;
        //Define a date format
        sdf_date = new SimpleDateFormat(DATE_TIME_FORMATE, Locale.US);
        Date date1 = new Date();
        Date date2 = new Date();
        long diffMinutes = 0;
        try {
            //Parse strings date and date1
            date1 = sdf_date.parse(currentTime);
            date2 = sdf_date.parse(currentTimeDate);
        } catch (ParseException e) {
        }
        if (date2 != null && date1 != null) {
            //Get the difference between dates
            long diff = date2.getTime() - date1.getTime();
            //get the difference between two times
            diffMinutes = diff / (60 * 1000);
        }
        mCurrentTimeDiff = diffMinutes;
        // date2 is the parsed closing time, or the current Date when parsing failed, so the
        // warning time is then counted back from now.
        mCurrentTime = DateUtils.formatTimeMinusMinutes(date2, remaingTime);
        aboutToStoreCloseTime = convertTimeTo12hrs(mCurrentTime);
        return mCurrentTimeDiff;
    }
    /**
     * Holiday entries for today return either the open-24-hours label or "h:mm am-h:mm pm" joined
     * by "-" with no spaces, e.g. "9:00 am-5:00 pm". Otherwise the regular operating-hours text
     * for today is used, and any exception from it is turned into "".
     */
    public String getStoreTimeForToday(final Context pContext) {
        String mStoreTimeText = "";
        int todayDayOfWeek = DateUtils.getTodayDayOfWeek();
        if (locationHours != null && locationHours.restaurantOperatingHours != null) {
            String openTimeLocal = "";
            String closeTimeLocal = "";

            if (locationHours != null && locationHours.holidayHours != null && !locationHours.holidayHours.isEmpty()) {
                Calendar cal = new GregorianCalendar();
                // Adds zero days, so the date used is today on the device clock, formatted as
                // yyyy-MM-dd to match holiday dates.
                cal.add(Calendar.DATE, 0);
                SimpleDateFormat sdf_date = new SimpleDateFormat(DATE_FORMATE);
                String currentDate = sdf_date.format(cal.getTime());

                for (HolidayHour rt : locationHours.holidayHours)
                    if (DateUtils.isSameDay(rt.getDate(), currentDate)) {
                        if (rt.getHours().get(0).getOpen() != null && rt.getHours().get(0).getClose() != null) {
                            openTimeLocal = convertTimeTo12hrs(rt.getHours().get(0).getOpen());
                            closeTimeLocal = convertTimeTo12hrs(rt.getHours().get(0).getClose());

                            if (!is24Hours(openTimeLocal, closeTimeLocal, pContext).isEmpty()) {
                                return is24Hours(openTimeLocal, closeTimeLocal, pContext);
                            } else {
                                return openTimeLocal.concat("-").concat(closeTimeLocal);

                            }
                        }
                    }
            }
            try {
                mStoreTimeText = locationHours.restaurantOperatingHours.getStoreTimeTillUntil(todayDayOfWeek - 1);
            } catch (Exception e) {
                mStoreTimeText = "";
            }
        }
        return mStoreTimeText;
    }
    /**
     * For Finnish and German stores returns "+", the dialing code and the raw number with no space
     * or formatting, e.g. "+49" and the digits; other countries get the raw number.
     */
    public String getTelephoneNumber() {
        return getStoreCountry().equalsIgnoreCase("FI") || getStoreCountry().equalsIgnoreCase("DE")?PLUS_SIGN + getCountryDialingCode() + telephoneNumber:telephoneNumber;
    }
    /**
     * Formats the current instant as yyyy-MM-dd hh:mm a in the store's own time zone.
     * TimeZone.getTimeZone falls back to GMT for an unknown zone id.
     */
    public String getTime() {
        String currentTimeDate = "";
        //Instantiate a calendar
        Calendar cal = Calendar.getInstance();
        //Define a date format
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMATE, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(getLocationTimeZone()));
        TimeZone myTimeZone = TimeZone.getTimeZone(getLocationTimeZone());
        //display date
        currentTimeDate = sdf.format(cal.getTime());
        return currentTimeDate;
    }
    public boolean hasValidAddressLine3() {
        if (address == null) return  false;

        return !StringUtils.isNullOrEmpty(address.getAddressLine3());
    }
    /**
     * Checks for null before calling trim, and trims so that a third line of only spaces counts as
     * absent.
     */
    public boolean hasValidAddressLine3ForAccessibilty() {
        if (address == null || address.getAddressLine3() == null) return  false;
        return !StringUtils.isNullOrEmpty(address.getAddressLine3().trim());
    }
    /**
     * Expects getOpenStringTime to give either "" (treated as closed), the 24-hours label, or a
     * bare hour with an optional " AM" or " PM" suffix. For example "9 PM" becomes 21 and "12 PM"
     * stays 12. The store counts as closed for today once the current hour reaches that value. Any
     * other text, such as "9:00 PM", makes Integer.parseInt throw NumberFormatException.
     */
    public boolean isStoreClosedRemainderOfToday(final Context pContext) {
        boolean isClosedForToday = false;
        final String storeTimeText = getOpenStringTime(pContext);
        if (TextUtils.isEmpty(storeTimeText)) {
            return isClosedForToday = true;
        }
        // A store open all day is never closed for the rest of today.
        if (storeTimeText.equals(pContext.getResources().getString(R.string.storefinder_feature_24_hours))) {
            return isClosedForToday;
        }
        boolean isPM = storeTimeText.contains("PM");
        int hourIn24HrFormat = Integer.parseInt(storeTimeText.replace(" AM", "").replace(" PM", ""));
        hourIn24HrFormat += ((isPM && hourIn24HrFormat < 12) ? 12 : 0);
        Calendar cal = Calendar.getInstance();
        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        if (hourOfDay < hourIn24HrFormat || hourOfDay >= 24) {
            isClosedForToday = false;
        } else {
            isClosedForToday = true;
        }
        return isClosedForToday;
    }
    /**
     * True only when the regular operating hours report open 24 hours; holidays are not consulted
     * here.
     */
    public boolean isStoreOpen(final Context pContext) {
        boolean isOpen = false;
        if (locationHours != null && locationHours.restaurantOperatingHours != null && locationHours.restaurantOperatingHours.isOpen24Hours(pContext)) {
            isOpen = true;
        } else {
            isOpen = false;
        }
        return isOpen;
    }

    /**
     * A holiday entry for today decides the result: it is open all day only when it runs exactly
     * "00:00" to "24:00", and otherwise regular 24/7 status applies.
     */
    public boolean isStoreOpenUpdated() {
        boolean isOpen = false;

        if (locationHours != null && locationHours.restaurantOperatingHours != null) {
            String openTime = "";
            String closeTime = "";
            String currentDate = "";
            String currentDay = "";

            if (locationHours != null && locationHours.holidayHours != null && !locationHours.holidayHours.isEmpty()) {
                Calendar cal = new GregorianCalendar();
                cal.add(Calendar.DATE, 0);
                SimpleDateFormat sdf_date = new SimpleDateFormat(DATE_FORMATE);
                currentDate = sdf_date.format(cal.getTime());
                // Day name comes from the device locale, e.g. "monday" after lower-casing in
                // English, and is passed as the key to the regular hours.
                SimpleDateFormat sdf_currentdaye = new SimpleDateFormat("EEEE");
                currentDay = sdf_currentdaye.format(cal.getTime());

                for (HolidayHour rt : locationHours.holidayHours)
                    if (DateUtils.isSameDay(rt.getDate(), currentDate)) {
                        if (rt.getHours().get(0).getOpen() != null && rt.getHours().get(0).getClose() != null) {
                            openTime = rt.getHours().get(0).getOpen();
                            closeTime = rt.getHours().get(0).getClose();
                            if (openTime.equalsIgnoreCase("00:00") && closeTime.equalsIgnoreCase("24:00"))
                                isOpen = true;
                            else
                                isOpen = false;

                            // Writes the holiday closing time into the regular hours for today, so
                            // later reads of restaurantOperatingHours see the holiday close. This
                            // runs on every call that finds a holiday, including those from
                            // getOpenString and getOpenStringTime.
                            locationHours.restaurantOperatingHours.setEndTimeToHoliday(currentDay.toLowerCase(), closeTime);

                            return isOpen;
                        }
                    }
                // Reached when no holiday entry matches today, or the matching one lacks open or
                // close times.
                isOpen = locationHours.restaurantOperatingHours.is24by7hours();

            } else {
                isOpen = locationHours.restaurantOperatingHours.is24by7hours();
            }
        }
        return isOpen;
    }
    /**
     * Ordering is possible only when the payload marks the store both online and open and its
     * location features have RO enabled; missing features mean false.
     */
    public boolean isStoreOpen() {
        if (isOnline && isOpen)
            return locationFeatures != null && locationFeatures.isROEnabled();

        return false;
    }
    public String getAboutToStoreCloseTime() {
        return aboutToStoreCloseTime;
    }
    public String getCountryDialingCode() {
        return countryDialingCode;
    }
    public List<Disclaimers> getDisclaimers() {
        return disclaimers;
    }
    public Distance getDistance() {
        return distance;
    }
    public String getFormattedNumberOrderConfirmation() {
        return PhoneNumberFormatter.formatPhoneNumber(telephoneNumber, Locale.US.getCountry(), getStoreCountry());
    }
    public String getFormattedVatId() {
        return StringUtils.isNullOrEmpty(vatId) ? "-" : vatId;
    }
    public List<HolidayHour> getHolidayHours() {
        return holidayHours;
    }
    public IndividualOrderSettings getIndividualOrderSettings() {
        return individualOrderSettings;
    }
    public boolean getIsLocationOperating() {
        return isLocationOperating;
    }
    public boolean getIsTempClosed() {
        return isTempClosed;
    }
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }
    public double getLatitude() {
        return latitude;
    }
    public LocationFeatures getLocationFeatures() {
        // Returns a new empty LocationFeatures when none was set, without storing it, so changes
        // made to that object are not kept.
        return locationFeatures == null ? new LocationFeatures() : locationFeatures;
    }
    public LocationHours getLocationHours() {
        return locationHours;
    }
    public String getLocationId() {
        return locationId;
    }
    public String getLocationTimeZone() {
        return locationTimeZone;
    }
    public String getLocationType() {
        return locationType;
    }
    public double getLongitude() {
        return longitude;
    }
    public List<String> getOfferPLUs() {
        return offerPLUs;
    }
    /**
     * Returns a colour resource id: black when the store is open 24 hours or online, orange
     * otherwise.
     */
    public int getOpenColor(Context pContext) {
        if (isStoreOpen(pContext) || isOnline)
            return R.color.black;
        return R.color.orange_1;
    }
    public int getOrderHandlingCapacity() {
        return orderHandlingCapacity;
    }
    public int getOrderProductivityThreshold() {
        return orderProductivityThreshold;
    }
    public int getOrderSidesThreshold() {
        return orderSidesThreshold;
    }
    public List<String> getPaymentBrandsAccepted() {
        return paymentBrandsAccepted;
    }
    public PosCapabilities getPosCapabilities() {
        // Like getLocationFeatures, a missing value gives a fresh, unstored PosCapabilities.
        return posCapabilities == null? new PosCapabilities() :posCapabilities;
    }
    public PublicAttributes getPublicAttributes() {
        return publicAttributes;
    }
    public StoreCurrency getStoreCurrency() {
        return storeCurrency;
    }
    public boolean getStoreLocator() {
        return storeLocator;
    }
    public boolean getSubwayPOS() {
        return subwayPOS;
    }
    public String getUtcOffset() {
        return utcOffset;
    }
    public String getVatId() {
        return vatId;
    }
    public String getVtId() {
        // Falls back to "0" when vtId is null or empty.
        return StringUtils.isNullOrEmpty(vtId) ? "0" : vtId;
    }
    /**
     * Compares without case, so "de" and "DE" both count; a store with no address gives "" and is
     * not German.
     */
    public boolean isGermanCountry() {
        return getStoreCountry().equalsIgnoreCase("DE");
    }
    public boolean isOnline() {
        return isOnline;
    }
    public boolean isOpen() {
        return isOpen;
    }
    public void setAddress(Address address) {
        this.address = address;
    }
    public void setCountryDialingCode(String countryDialingCode) {
        this.countryDialingCode = countryDialingCode;
    }
    public void setDisclaimers(List<Disclaimers> disclaimers) {
        this.disclaimers = disclaimers;
    }
    public void setDistance(Distance distance) {
        this.distance = distance;
    }
    public void setHolidayHours(List<HolidayHour> holidayHours) {
        this.holidayHours = holidayHours;
    }
    public void setIndividualOrderSettings(IndividualOrderSettings individualOrderSettings) {
        this.individualOrderSettings = individualOrderSettings;
    }
    public void setIsLocationOperating(boolean isLocationOperating) {
        this.isLocationOperating = isLocationOperating;
    }
    public void setIsTempClosed(boolean isTempClosed) {
        this.isTempClosed = isTempClosed;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public void setLegalEntityName(String legalEntityName) {
        this.legalEntityName = legalEntityName;
    }
    public void setLocationFeatures(LocationFeatures locationFeatures) {
        this.locationFeatures = locationFeatures;
    }
    public void setLocationHours(LocationHours locationHours) {
        this.locationHours = locationHours;
    }
    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }
    public void setLocationTimeZone(String locationTimeZone) {
        this.locationTimeZone = locationTimeZone;
    }
    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    public void setOfferPLUs(List<String> offerPLUs) {
        this.offerPLUs = offerPLUs;
    }
    /**
     * Only the online flag changes here; isOpen has no setter and keeps its parsed value.
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }
    /**
     * Boxes into the Integer field, so after this call getOrderCutOffTime can no longer meet a
     * null value.
     */
    public void setOrderCutOffTime(int orderCutOffTime) {
        this.orderCutOffTime = orderCutOffTime;
    }
    public void setOrderHandlingCapacity(int orderHandlingCapacity) {
        this.orderHandlingCapacity = orderHandlingCapacity;
    }
    public void setOrderProductivityThreshold(int orderProductivityThreshold) {
        this.orderProductivityThreshold = orderProductivityThreshold;
    }
    public void setOrderSidesThreshold(int orderSidesThreshold) {
        this.orderSidesThreshold = orderSidesThreshold;
    }
    public void setPaymentBrandsAccepted(List<String> paymentBrandsAccepted) {
        this.paymentBrandsAccepted = paymentBrandsAccepted;
    }
    public void setPosCapabilities(PosCapabilities posCapabilities) {
        this.posCapabilities = posCapabilities;
    }
    public void setPublicAttributes(PublicAttributes publicAttributes) {
        this.publicAttributes = publicAttributes;
    }
    public void setStoreLocator(boolean storeLocator) {
        this.storeLocator = storeLocator;
    }
    public void setSubwayPOS(boolean subwayPOS) {
        this.subwayPOS = subwayPOS;
    }
    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }
    public void setUtcOffset(String utcOffset) {
        this.utcOffset = utcOffset;
    }
    public void setVatId(String vatId) {
        this.vatId = vatId;
    }
    public void setVtId(String vtId) {
        this.vtId = vtId;
    }
}
