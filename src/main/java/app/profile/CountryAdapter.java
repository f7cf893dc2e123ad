/*
 * Shows country names in a spinner with one data-bound row layout for both the closed spinner and
 * its dropdown; both view methods hand off to one binder that inflates or reuses a row and sets
 * its label.
 */
package app.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.gallavex.mobile.emea.tuki.R;

import java.util.List;

import app.databinding.CountryFlagBinding;

/**
 * The profile's country spinner: each country name in the flag row layout, closed and dropped
 * down alike.
 */
public class CountryAdapter extends ArrayAdapter<String> {

    public CountryAdapter(Context context, List<String> countries) {
        super(context, R.layout.account_country_spinner_item, countries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    private View bindRow(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its binding, so only a null convertView inflates a new
        // one, not attached to parent, which the spinner does itself.
        CountryFlagBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.account_country_spinner_item, parent, false)
                : DataBindingUtil.getBinding(convertView);
        binding.label.setText(getItem(position));
        // Flushes any pending binding expressions now rather than on the next frame, before the
        // row is returned.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
