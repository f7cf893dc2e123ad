/*
 * Builds a switch row for an on/off setting, starting from the entry's value. Each toggle first
 * stores the new state in value and then notifies the listener, so getValue already returns the
 * new state while the listener runs.
 */
package n5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * A settings entry that turns an option on or off; the listener hears each change.
 */
public class AppVersionCallback extends OffersAdapter<Boolean> {
    public final CompoundButton.OnCheckedChangeListener listener;

    public AppVersionCallback(String title, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        super(title, checked);
        this.listener = listener;
    }

    @Override
    public View createView(ViewGroup parent) {
        Switch toggle = new Switch(parent.getContext());
        toggle.setText(title);
        toggle.setChecked(value);
        toggle.setOnCheckedChangeListener((button, checked) -> {
            value = checked;
            listener.onCheckedChanged(button, checked);
        });
        return toggle;
    }
}
