/*
 * Builds a vertical column for one panel: a heading with the panel's title, then each entry's own
 * view in list order. Each entry receives the column itself as its parent and builds with the
 * column's context. The column is returned without being attached, so the caller adds it.
 */
package n5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A titled panel of settings entries, shown one under the other.
 */
public class SettingsPanel {
    public final String title;
    public final List<OffersAdapter<?>> entries;

    public SettingsPanel(String title, List<OffersAdapter<?>> entries) {
        this.title = title;
        this.entries = entries;
    }

    public String getTitle() {
        return title;
    }

    public List<OffersAdapter<?>> getEntries() {
        return entries;
    }

    public View createView(ViewGroup parent) {
        LinearLayout panel = new LinearLayout(parent.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        TextView heading = new TextView(parent.getContext());
        heading.setText(title);
        panel.addView(heading);
        for (OffersAdapter<?> entry : entries) {
            panel.addView(entry.createView(panel));
        }
        return panel;
    }
}
