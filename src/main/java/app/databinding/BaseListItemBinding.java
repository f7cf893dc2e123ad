/*
 * Holds the views of a list item layout (a card, a row, a container, two images and three text
 * views) in final fields set once by the constructor. Subclasses implement the abstract setters
 * for the click listener, label, subtitle and checked values, while the plain getters here read
 * the public fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseListItemBinding extends ViewDataBinding {
    /**
     * The getters return these public fields as stored, so they reflect a setter call only when
     * the implementing subclass writes the value into them.
     */
    public String checked;
    public String subtitle;
    public boolean label;

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setLabel(String checked);

    public abstract void setSubtitle(String subtitle);

    public abstract void setChecked(boolean label);

    public final LinearLayout container;
    public final ImageView icon;
    public final ImageView image;
    public final TextView titleText;
    public final CardView card;
    public final RelativeLayout row;
    public final TextView labelText;
    public final TextView subtitleText;
    public View.OnClickListener clickListener;

    /**
     * Views are assigned by argument position, and titleText, labelText and subtitleText are all
     * TextViews, so swapping two of them still compiles but binds the wrong text.
     */
    public BaseListItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, ImageView icon, ImageView image, TextView titleText, CardView card, RelativeLayout row, TextView labelText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.image = image;
        this.titleText = titleText;
        this.card = card;
        this.row = row;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
    }

    public String getChecked() {
        return checked;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean getLabel() {
        return label;
    }
}
