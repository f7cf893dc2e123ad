/*
 * Builds a label-and-dropdown row for a setting chosen from a list. The stored value is the
 * selected index, not the option itself, and each pick writes the new position into value before
 * the listener receives the option at that position.
 */
package n5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

/**
 * A settings entry that picks one of its options; the listener hears each pick.
 */
public class DashboardContract extends OffersAdapter<Integer> {
    public interface OnOptionSelected {
        void onSelected(Object option);
    }

    public final List<?> options;
    public final OnOptionSelected listener;

    public DashboardContract(String title, List<?> options, int selectedIndex, OnOptionSelected listener) {
        super(title, selectedIndex);
        this.options = options;
        this.listener = listener;
    }

    @Override
    public View createView(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView label = new TextView(parent.getContext());
        label.setText(title);
        Spinner spinner = new Spinner(parent.getContext());
        ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(parent.getContext(), android.R.layout.simple_spinner_item, options.toArray());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // selectedIndex must lie within the option list. The spinner can report this initial
        // selection through onItemSelected, so the listener may fire once with the starting
        // option.
        spinner.setSelection(value);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                value = position;
                // For options ["S","M","L"] and a tap on the third row, value becomes 2 and the
                // listener gets "L".
                listener.onSelected(options.get(position));
            }

            // Clearing the selection leaves value at its last index and does not notify the
            // listener.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        row.addView(label);
        row.addView(spinner);
        return row;
    }
}
