/*
 * Wraps pickup time slots for one date and formats each slot as a display line with its distance
 * from now. getPickupTimes returns the first results entry, or null when there is none.
 * PickupTimes.getDisplayStrings does the formatting through Time.getDateTime and Time.getTime.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.common.transfer.BasicRoResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Time;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.annotations.SerializedName;

public class OrderPickUpTimesResponse extends
        BasicRoResponse<OrderPickUpTimesResponse.PickupTimes> {

    public PickupTimes getPickupTimes() {
        if (results != null && !results.isEmpty()) {
            return results.get(0);
        }

        return null;
    }

    public class PickupTimes {

        @SerializedName("date")
        public String date;

        @SerializedName("timeSlots")
        public List<Time> times;

        /**
         * Splits the absolute gap between now and each slot into whole hours and leftover minutes.
         * Example: 95 minutes gives 1 hour and 35 minutes and the plural pattern with hours; 20
         * minutes gives hours 0 and the shorter pattern. Nothing is caught here, so an exception
         * from any slot reaches the caller. Null times yield an empty list.
         */
        public List<String> getDisplayStrings(final Context context) {
            List<String> displayStrings = new ArrayList<>();

            if (times == null) {
                return displayStrings;
            }

            for (Time time : times) {
                long timeDiff = Math.abs(new Date().getTime() - time.getDateTime(date).getTime());

                TimeUnit timeUnit = TimeUnit.MILLISECONDS;

                int hours = (int) timeUnit.toHours(timeDiff);
                int minutes = (int) timeUnit.toMinutes(timeDiff) - (int) TimeUnit.HOURS.toMinutes(hours);
                final String quantityString =
                        context.getResources().getQuantityString(R.plurals.checkout_times_list_item_minutes, minutes, minutes);

                if (hours == 0) {
                    displayStrings.add(context.getResources().getString(R.string.checkout_times_list_item,
                            time.getTime(date),
                            quantityString));
                } else {
                    displayStrings.add(context.getResources().getQuantityString(R.plurals.checkout_times_list_item,
                            hours,
                            time.getTime(date),
                            hours,
                            quantityString));
                }
            }

            return displayStrings;
        }
    }
}
