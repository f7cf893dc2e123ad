package storehours;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * A store's opening hours for the coming week, one row a day: the weekday's name and the hours
 * the store gives for that date. Key 0 of the map is today, key 6 six days ahead.
 */
public class StoreHoursAdapter extends RecyclerView.Adapter<StoreHoursAdapter.DayHolder> {

    private final Map<Integer, String> hoursByDayOffset;

    public StoreHoursAdapter(Map<Integer, String> hoursByDayOffset) {
        this.hoursByDayOffset = hoursByDayOffset;
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new DayHolder(view);
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        Calendar day = new GregorianCalendar();
        day.add(Calendar.DATE, position);
        holder.dayText.setText(new SimpleDateFormat("EEEE").format(day.getTime()));
        // The store gives "<day> @<hours>"; the row names the day itself, so it shows what follows the "@".
        String hours = hoursByDayOffset.get(position);
        holder.hoursText.setText(hours == null ? null : hours.substring(hours.indexOf('@') + 1).trim());
    }

    @Override
    public int getItemCount() {
        return hoursByDayOffset.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView dayText;
        final TextView hoursText;

        DayHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(android.R.id.text1);
            hoursText = itemView.findViewById(android.R.id.text2);
        }
    }
}
