/*
 * Extends the store detail response with distance, today's hours, bag tax and an open flag, and
 * derives open state, display strings, colors and address text from them. Open state flows through
 * isStoreOpen: the 24-hour check comes first, then the server's isOpen flag, then a parse of
 * today's hours text. That parse also writes isOpen, so later calls reuse its result instead of
 * reading the clock again. Day lookups index the inherited openHours list, and most hours methods
 * read the "open - close" form, splitting on " - ".
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.content.Context;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.StoreDetailResponse;

import java.util.Calendar;
import java.util.Locale;

import app.util.DateUtils;
import app.util.LocaleResources;
import app.util.StringUtils;

import com.google.gson.annotations.SerializedName;

public class Store extends StoreDetailResponse
{

    /**
     * Closing hour at or above which isOpenLate reports true; it is compared with the raw hour
     * digits, with no AM/PM adjustment.
     */
    private static final short OPEN_LATE_THRESHOLD = 10;

    public static final int NO_STORE_ID = Integer.MIN_VALUE;

    public Float distanceInMetersFromUser;

    @SerializedName("todayHours")
    public String todayHours;

    @SerializedName("hasBagTax")
    public boolean hasBagTax;

    /**
     * Whether the store is open, when the server says so; null otherwise, and then filled from
     * today's hours by isStoreOpenBasedOnHours.
     */
    @SerializedName("isOpen")
    public Boolean isOpen;

    private String calorieDisclaimer;

    public Store()
    {
        super();
    }

    /**
     * Builds a minimal store from an id and coordinates; only storeId and a new Location holding
     * latitude and longitude are set, and every other field keeps its default.
     */
    public Store(final String storeId, final double latitude, final double longitude)
    {
        this.storeId = storeId;
        this.location = new Location();
        this.location.latitude = latitude;
        this.location.longitude = longitude;
    }

    public String getCalorieDisclaimer()
    {
        return calorieDisclaimer;
    }

    /**
     * Empty hours return false without touching isOpen, and hours with no " - " count as open.
     * Otherwise both sides are parsed to fractional 24-hour values and compared with the device
     * clock. For "7:00 AM - 10:00 PM" at 14:30, opening is 7.0 and closing is 10 + 12 = 22.0; now
     * is 14.5, so 7.0 < 14.5 < 22.0 gives true. The bounds are strict, so exactly at the opening
     * or closing time the store reads as closed. Any side that fails to parse sets isOpen to
     * false.
     */
    private boolean isStoreOpenBasedOnHours()
    {
        //isOpen value determined by manually parsing today's hours
        String hours = getStoreTimeForToday();

        if(TextUtils.isEmpty(hours))
        {
            return false;
        }
        else if (hours.contains(" - "))
        {
            String closingHours = "";
            String openingHours = "";//These should reflect opening and closing hours
            try
            {
                closingHours = hours.substring(hours.indexOf(" - ") + 3);
                openingHours = hours.substring(0, hours.indexOf(" - "));

                // Markers are read before stripping, because stripAMandPMAndSpaces removes them.
                boolean openingAM = (openingHours.contains("AM") || openingHours.contains("am"));
                boolean openingPM = (openingHours.contains("PM") || openingHours.contains("pm"));
                boolean closingPM = (closingHours.contains("PM") || closingHours.contains("pm"));

                closingHours = stripAMandPMAndSpaces(closingHours);
                openingHours = stripAMandPMAndSpaces(openingHours);


                // A side without a colon is a bare hour, so "9 PM" gives hour 9 and minute 0.
                double closingHoursHour = closingHours.contains(":")
                        ? Integer.parseInt(closingHours.substring(0, closingHours.indexOf(":")))
                        : Integer.parseInt(closingHours);
                double closingHoursMinute = closingHours.contains(":")
                        ? Integer.parseInt(closingHours.substring(closingHours.indexOf(":") + 1))
                        : 0;

                double openingHoursHour = openingHours.contains(":")
                        ? Integer.parseInt(openingHours.substring(0, openingHours.indexOf(":")))
                        : Integer.parseInt(openingHours);
                double openingHoursMinute = openingHours.contains(":")
                        ? Integer.parseInt(openingHours.substring(openingHours.indexOf(":") + 1))
                        : 0;

                // PM adds 12 only below 12, so 12 PM stays 12 while 9 PM becomes 21.
                closingHoursHour += (closingPM && closingHoursHour < 12) ? 12 : 0;
                openingHoursHour += (openingPM && openingHoursHour < 12) ? 12 : 0;

                // An opening "12 AM" becomes 0, and a closing 12 without a PM marker, such as "12
                // AM" or a bare "12", also becomes 0.
                openingHoursHour = (openingAM && openingHoursHour == 12) ? 0 : openingHoursHour;
                closingHoursHour = (closingPM == false && closingHoursHour == 12) ? 0 : closingHoursHour;

                //Time now
                int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);

                double now = currentHour + (currentMinute / 60.0);

                // The minute values are doubles, so dividing by 60 keeps the fraction: 9:30
                // becomes 9.5.
                boolean inRange = (openingHoursHour + openingHoursMinute / 60 < now && now < closingHoursHour + closingHoursMinute / 60);

                isOpen = (inRange) ? true : false;

                return inRange;
            }
            catch (NumberFormatException e)
            {
                isOpen = false;
            }
        } else {
            isOpen = true;
        }
        return isOpen;
    }

    /**
     * Removes every space and every occurrence of the first marker found, checked in the order PM,
     * pm, AM, am; "10:00 PM" becomes "10:00". With no marker, only spaces are removed.
     */
    private String stripAMandPMAndSpaces(String str)
    {
        String marker = "";
        if (str.contains("PM"))
            marker = "PM";
        else if (str.contains("pm"))
            marker = "pm";
        else if (str.contains("AM"))
            marker = "AM";
        else if (str.contains("am"))
            marker = "am";
        return str.replace(" ", "").replace(marker, "");
    }

    public boolean hasDetails()
    {
        // Requires location to be non-null; true only when a phone number is present.
        return !TextUtils.isEmpty(location.phone);
    }

    public String getFullAddressForCartSummary()
    {
        String fullAddress = "";
        if (location == null)
        {
            return fullAddress;
        }

        if (!StringUtils.isNullOrEmpty(location.address3))
        {
            fullAddress = String.format(Locale.US,
                    "%s\n%s\n%s, %s %s",
                    StringUtils.isNullOrEmpty(location.address1) ? "" : location.address1,
                    "<b>" + location.address3 + "</b> ",
                    StringUtils.isNullOrEmpty(location.city) ? "" : location.city,
                    StringUtils.isNullOrEmpty(location.stateProv) ? "" : location.stateProv,
                    StringUtils.isNullOrEmpty(location.postalCode) ? "" : location.postalCode);
        }
        else
        {
            fullAddress = String.format(Locale.US,
                    "%s\n%s, %s %s",
                    StringUtils.isNullOrEmpty(location.address1) ? "" : location.address1,
                    StringUtils.isNullOrEmpty(location.city) ? "" : location.city,
                    StringUtils.isNullOrEmpty(location.stateProv) ? "" : location.stateProv,
                    StringUtils.isNullOrEmpty(location.postalCode) ? "" : location.postalCode);
        }

        return fullAddress;
    }

    /**
     * Returns a color resource id, not a color value: black when open, orange otherwise.
     */
    public int getOpenColor(Context context)
    {
        return isStoreOpen(context) ? R.color.black : R.color.orange_1;
    }

    /**
     * Returns a string resource id. It picks the "open until" text when today's hours hold a
     * range, plain open text when they do not, and closed text otherwise; getOpenStringTime
     * supplies the matching time.
     */
    public int getOpenString(Context context)
    {
        if (isStoreOpen(context) == true)
        {
            //Return back open until times
            String s = getStoreTimeForToday();
            if (s.contains(" - "))
            {
                return R.string.storefinder_card_open_until;
            }
            else
            {
                return R.string.storefinder_card_open;
            }
        }
        else
        {
            return R.string.storefinder_closed_now;
        }
    }

    //Closing time for today while the store is open, otherwise an empty string
    public final String getOpenStringTime(Context context)
    {
        String s = "";
        if (isStoreOpen(context) == true)
        {
            //Return back open until times
            s = getStoreTimeForToday();
            if (s.contains(" - "))
            {
                // Keeps the text after " - ", so "7:00 AM - 10:00 PM" yields "10:00 PM"; without a
                // range, the whole hours text is returned.
                s = s.substring(s.indexOf(" - ") + 3);
            }
        }
        return s;
    }

    public String getStoreCountry()
    {
        if (location == null)
            return "";
        return location.country;
    }

    public boolean hasValidAddressLine3()
    {
        return location == null ? false : !StringUtils.isNullOrEmpty(location.getAddressLine3());
    }

    public boolean hasValidAddressLine3ForAccessibilty()
    {
        return location == null ? false : !StringUtils.isNullOrEmpty(location.getAddressLine3().trim());
    }

    /**
     * The open24Hours flag comes from the response. Otherwise today's hours text is matched
     * against the 24-hour string resource through LocaleResources.equalsEitherLocale.
     */
    public boolean isOpen24Hours(Context context)
    {
        if (open24Hours)
        {
            return true;
        }
        String storeHours = getStoreTimeForToday();
        return LocaleResources.equalsEitherLocale(
                context,
                R.string.api_value_storelocator24hours,
                storeHours);
    }

    /**
     * Takes a zero-based index into openHours, unlike the one-based day used by
     * getStoreTimeForToday. Ranges are compacted, so "7:00 AM - 10:00 PM" becomes
     * "7:00am-10:00pm"; text without " - " is returned unchanged.
     */
    public String getStoreTimeForDay(int day)
    {
        String hoursString = openHours.get(day).time;
        if (hoursString.contains(" - "))
        {
            hoursString = hoursString.replace(" - ", "-").replace(" PM", "pm").replace(" AM", "am");
        }
        return hoursString;
    }

    public String getStoreTimeForToday()
    {
        int day = DateUtils.getStoreDayOfWeek(this);
        // DateUtils.getStoreDayOfWeek gives a one-based day, hence the - 1 when indexing
        // openHours.
        return openHours.get(day - 1).time;
    }

    /**
     * Uses the device calendar, not DateUtils, with Monday=1 … Saturday=6 and Sunday mapped to 7,
     * so openHours is taken as Monday-first. Hours without a dash count as late. Otherwise only the
     * hour of the closing part is kept, with every non-digit and non-dot character dropped, so
     * "10:00 PM" parses as 10, and the result is compared with OPEN_LATE_THRESHOLD.
     */
    public boolean isOpenLate()
    {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        day = (day == 1) ? 7 : day - 1; //Change Sunday to a 7 instead of a 1

        DayHours todayHours = openHours.get(day - 1);

        if (todayHours.time.contains("-") == false)
        {
            return true;
        }
        else
        {
            String hours = todayHours.time;

            String closingHours = "";

            String[] times = hours.split("-");

            // A trailing dash such as "9 AM-" splits into one element, because split drops
            // trailing empty strings, and so gives false. For "7 AM-9 PM" the closing digits are
            // 9, below the threshold, which also gives false.
            if (times.length > 1)
            {
                closingHours = times[1].split(":")[0].replaceAll("[^\\d.]", "");
                return (Integer.parseInt(closingHours) < OPEN_LATE_THRESHOLD) ? false : true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Reads the closing text from getOpenStringTime, so a closed store (empty text) counts as
     * closed for the rest of today. The closing text must be a whole hour with an optional " AM"
     * or " PM" suffix, since anything else makes Integer.parseInt throw NumberFormatException.
     */
    public boolean isStoreClosedRemainderOfToday(Context context)
    {
        String closingTimeString = getOpenStringTime(context);

        if (TextUtils.isEmpty(closingTimeString)) return true;

        boolean isPMTime = closingTimeString.contains("PM");
        closingTimeString = closingTimeString.replace(" AM", "").replace(" PM", "");

        int closingTime = Integer.parseInt(closingTimeString);
        // 12 PM stays 12 and AM hours stay as they are, while 9 PM becomes 21.
        closingTime = (closingTime >= 12 || !isPMTime) ? closingTime : 12 + closingTime;
        int currentTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        //Closed once the current hour has reached the closing hour
        return currentTime >= closingTime && currentTime < 24;
    }

    public boolean isStoreOpen(Context context)
    {
        // Equivalent to isOpen24Hours(context) || (isOpen != null ? isOpen :
        // isStoreOpenBasedOnHours()).
        return !(isOpen24Hours(context) == false
                && ((isOpen != null) ? !isOpen : !isStoreOpenBasedOnHours()));
    }

    public void setCalorieDisclaimer(String calorieDisclaimer)
    {
        this.calorieDisclaimer = calorieDisclaimer;
    }
}
