/*
 * Stores a seek bar, a card, a divider and texts for title, value, min and max. It declares
 * seventeen abstract setters for label, progress, range, step, unit, hint, tag, subtitle and
 * several display flags. Public fields hold values of matching meaning, and four getters read
 * isChecked, selectedItem, maxValue and value. The setters are abstract, so these fields change
 * only through direct assignment or the implementing subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardView;

public abstract class SeekBarBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatSeekBar seekBar;
    public final TextView titleText;
    public final androidx.cardview.widget.CardView cardView;
    public final TextView valueText;
    public final View dividerView;
    public final TextView minText;
    public final TextView maxText;

    /**
     * The five TextViews in this list are matched to fields only by their position.
     */
    public SeekBarBinding(Object bindingComponent, View view, int bindingIndex, androidx.appcompat.widget.AppCompatSeekBar seekBar, TextView titleText, androidx.cardview.widget.CardView cardView, TextView valueText, View dividerView, TextView minText, TextView maxText) {
        super(bindingComponent, view, bindingIndex);
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.cardView = cardView;
        this.valueText = valueText;
        this.dividerView = dividerView;
        this.minText = minText;
        this.maxText = maxText;
    }

    /**
     * None of these setters has a body here, so a call such as setMaxValue(100) leaves the
     * maxValue field unchanged unless the subclass stores it.
     */
    public abstract void setLabel(String label);
    public abstract void setProgress(int progress);
    public abstract void setValue(String value);
    public abstract void setCheckedState(boolean isChecked);
    public abstract void setHighlighted(boolean isHighlighted);
    public abstract void setExpanded(boolean isExpanded);
    public abstract void setAnimated(boolean isAnimated);
    /**
     * Takes a DashboardView.TokenState, which is stored in selectedItem only if the implementation
     * does so.
     */
    public abstract void setSelectedItem(DashboardView.TokenState selectedItem);
    public abstract void setTag(String tag);
    public abstract void setMaxValue(int maxValue);
    public abstract void setSubtitle(String subtitle);
    public abstract void setEnabledState(boolean isEnabled);
    public abstract void setVisible(boolean isVisible);
    public abstract void setMinValue(int minValue);
    public abstract void setUnit(String unit);
    /**
     * The field paired with setHintText is named hint, not hintText.
     */
    public abstract void setHintText(String hintText);
    public abstract void setStep(int step);

    /**
     * isChecked defaults to false, selectedItem and value to null, and maxValue to 0.
     */
    public boolean isChecked;
    public DashboardView.TokenState selectedItem;
    public int maxValue;
    public String value;

    public boolean isChecked() {
        return isChecked;
    }

    public DashboardView.TokenState getSelectedItem() {
        return selectedItem;
    }

    /**
     * Returns the stored field, not the seek bar's own maximum. Before maxValue is assigned, this
     * returns 0.
     */
    public int getMaxValue() {
        return maxValue;
    }

    public String getValue() {
        return value;
    }

    /**
     * The remaining fields have the same defaults: null for strings, 0 for ints and false for
     * booleans.
     */
    public String label;
    public int progress;
    public String subtitle;
    public boolean isEnabled;
    public boolean isVisible;
    public int minValue;
    public String unit;
    public String hint;
    public int step;
    public String tag;
    public boolean isHighlighted;
    public boolean isExpanded;
    public boolean isAnimated;
}
