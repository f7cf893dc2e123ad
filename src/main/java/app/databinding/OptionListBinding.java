/*
 * Binds an option row of title, subtitle, detail and badge labels, leading and trailing icons, a
 * chevron and two LinearLayout rows. It holds primary, secondary and tertiary strings, each with
 * an abstract setter for the subclass and a concrete getter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class OptionListBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Start null; the getters below return them as stored, so they read null until something sets
     * them.
     */
    public String mTertiaryText;

    public final TextView detailLabel;

    public String mPrimaryText;

    public final ImageView leadingIcon;

    public final LinearLayout firstRow;

    public final TextView subtitleLabel;

    public final TextView badgeLabel;

    public final LinearLayout secondRow;

    public final ImageView chevron;

    public String mSecondaryText;

    public final ImageView trailingIcon;

    public final TextView titleLabel;


    /**
     * Four TextViews and three ImageViews are interleaved, so callers must follow this exact
     * order.
     */
    public OptionListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleLabel, ImageView leadingIcon, LinearLayout firstRow, LinearLayout secondRow, TextView subtitleLabel, TextView detailLabel, ImageView trailingIcon, TextView badgeLabel, ImageView chevron) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.leadingIcon = leadingIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.subtitleLabel = subtitleLabel;
        this.detailLabel = detailLabel;
        this.trailingIcon = trailingIcon;
        this.badgeLabel = badgeLabel;
        this.chevron = chevron;

    }

    public abstract void setTertiaryText(String tertiaryText);

    public abstract void setPrimaryText(String primaryText);

    public abstract void setSecondaryText(String secondaryText);

    /**
     * Returns the field as last written, not text read back from a view.
     */
    public String getTertiaryText() {
        return mTertiaryText;
    }

    public String getPrimaryText() {
        return mPrimaryText;
    }

    public String getSecondaryText() {
        return mSecondaryText;
    }
}
